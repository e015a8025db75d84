package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment

/** Where a list was scrolled to: the first visible item and its offset. */
data class ScrollPosition(val position: Int, val offset: Int)
