/*
 * Holds the Context it is built with and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context

class OnboardingStore(private val context: Context)
