/*
 * An AppCompatActivity with one member, a Tracker set by members injection.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class OnboardingActivity : AppCompatActivity() {
    @Inject
    lateinit var tracker: Tracker
}
