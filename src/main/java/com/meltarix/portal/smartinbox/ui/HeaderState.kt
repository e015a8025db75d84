/*
 * A closed set of header states: nothing, loading, a shipment count with link text, or a clickable
 * link with its text resource.
 */
package com.meltarix.portal.smartinbox.ui

import android.view.View
import androidx.annotation.StringRes

sealed class HeaderState {

    object Empty : HeaderState()

    object Loading : HeaderState()

    data class MultiShipment(
        val numberOfShipments: Int,
        @StringRes val linkTextRes: Int
    ) : HeaderState()

    data class Link(
        val onViewClickListener: View.OnClickListener,
        @StringRes val linkTextRes: Int
    ) : HeaderState()
}
