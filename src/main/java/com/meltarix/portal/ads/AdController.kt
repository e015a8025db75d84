package com.meltarix.portal.ads

/** The app's advertising state. */
object AdController {

    /** Ad-free is a purchase; the billing stand-in answers unpaid, so ads stay allowed. */
    @JvmStatic
    fun isAdfree(): Boolean = false
}
