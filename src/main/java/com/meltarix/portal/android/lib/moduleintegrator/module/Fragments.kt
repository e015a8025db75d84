package com.meltarix.portal.android.lib.moduleintegrator.module

import androidx.fragment.app.Fragment

/** The fragments a module shows in the host. */
interface Fragments {
    /** The fragment of the module's tab. */
    fun getMainFragment(): Fragment
}
