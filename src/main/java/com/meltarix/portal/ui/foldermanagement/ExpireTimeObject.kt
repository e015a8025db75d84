/*
 * One selectable expiry option: a day count and its display label.
 */
package com.meltarix.portal.ui.foldermanagement

data class ExpireTimeObject(
    val days: Int,
    val prettyPrintString: String,
)
