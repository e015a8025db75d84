/*
 * Declares only a lateinit HostApi field, which its members injector sets before use.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import javax.inject.Inject

class ForceUpdateFragment : Fragment() {
    @Inject
    lateinit var hostApi: HostApi
}
