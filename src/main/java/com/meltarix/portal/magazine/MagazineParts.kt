package com.meltarix.portal.magazine

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver

/** The news module's handler of account events; the module handles none. */
class AccountEventHandler : AccountEvents

/** The news module's intent resolver; the module resolves no intents. */
class MagazineIntentResolver : IntentResolver

/** The news module's fragments: its tab holds a plain fragment (the module is never enabled). */
object MagazineModuleFragmentsProvider {
    @JvmStatic
    fun getFragments(): Fragments = object : Fragments {
        override fun getMainFragment(): Fragment = Fragment()
    }
}
