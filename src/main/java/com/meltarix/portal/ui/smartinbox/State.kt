/*
 * Models the four states of a permission checkbox and derives from each state whether the checkbox
 * or a progress bar shows and whether the checkbox is ticked and enabled.
 */
package com.meltarix.portal.ui.smartinbox

import android.view.View

sealed class State {
    object Unchecked : State()
    object Checked : State()
    object Disabled : State()
    object Loading : State()
    companion object {
        /**
         * UNKNOWN and INVALID both map to Unchecked; no permission status ever maps to Loading or
         * Disabled.
         */
        fun fromPermissionStatus(permissionStatus: PermissionStatus): State = when (permissionStatus) {
            PermissionStatus.UNKNOWN, PermissionStatus.INVALID -> Unchecked
            PermissionStatus.VALID -> Checked
        }
    }

    val checkBoxVisibility: Int
        get() = when (this) {
            Loading -> View.INVISIBLE
            else -> View.VISIBLE
        }

    val progressBarVisibility: Int
        get() = when (this) {
            Loading -> View.VISIBLE
            else -> View.INVISIBLE
        }

    val checkBoxChecked: Boolean
        get() = when (checkBoxVisibility == View.VISIBLE && this is Checked) {
            true -> true
            false -> false
        }

    val checkBoxEnabled: Boolean
        get() = when (checkBoxVisibility == View.VISIBLE && this !is Disabled) {
            true -> true
            false -> false
        }
}
