/*
 * Holds the OnboardingStore it is given and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

class Onboarding(private val onboardingStore: OnboardingStore)
