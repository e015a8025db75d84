package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.utils.HostHelper

/** A storage fragment adds its options only while it is the one shown. */
object OptionsMenuGuardian {
    @JvmStatic
    fun isAllowedToAddOptionsMenu(fragment: Fragment, isAllInOne: Boolean): Boolean =
        fragment.isAdded && (!isAllInOne || HostHelper.isCloudTabSelected(fragment.activity))
}
