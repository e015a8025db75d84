/*
 * Holds an onboarding and a tracker as lateinit fields that its members injector sets; reading
 * either before that throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class AttentionMessageOnboardingFragment : Fragment() {
    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var tracker: Tracker
}
