/*
 * A Fragment with one member, a view-model factory set by members injection.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import androidx.fragment.app.Fragment
import javax.inject.Inject

class OnboardingFragment : Fragment() {
    @Inject
    lateinit var onboardingViewModelFactory: OnboardingViewModelFactory
}
