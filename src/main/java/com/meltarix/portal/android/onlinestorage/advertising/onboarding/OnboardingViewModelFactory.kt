/*
 * Holds the Onboarding it is built with and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

class OnboardingViewModelFactory(private val onboarding: Onboarding)
