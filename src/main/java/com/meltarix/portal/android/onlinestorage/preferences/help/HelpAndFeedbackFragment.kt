/*
 * A Fragment whose five lateinit fields are filled by field injection. Reading any of them before
 * injection throws UninitializedPropertyAccessException, so injection must run before the fields
 * are used.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import javax.inject.Inject

class HelpAndFeedbackFragment : Fragment() {
    @Inject
    lateinit var faqConfig: FaqConfig

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var feedbackMailComposer: FeedbackMailComposer

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher
}
