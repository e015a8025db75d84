/*
 * Robolectric tests of app start. The first test checks that the application is MailApplication
 * and that HostActivity reaches RESUMED. The second test checks that a "theme" value of "2",
 * stored before the app's own onCreate runs, becomes the default night mode and reaches the
 * activity's configuration.
 */
package com.meltarix.portal

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import com.meltarix.portal.sync.AppWorkRule
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.ui.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val appWork = AppWorkRule()

    @Test
    fun appStartsWithHostActivityResumed() {
        assertTrue(RuntimeEnvironment.getApplication() is MailApplication)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    @Test
    @Config(application = NightThemeApplication::class)
    fun theStoredNightThemeIsAppliedAtStart() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, so the UI type bits
        // do not affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, host.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        host.pause().stop().destroy()
    }

    /** The app on a device where the setting `theme` is stored as forced night ("2"). */
    class NightThemeApplication : MailApplication() {
        override fun onCreate() {
            // Writing before super.onCreate means the app's startup already reads "2". commit
            // writes synchronously, where apply could still be pending when startup reads the
            // value.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("theme", "2").commit()
            super.onCreate()
        }
    }
}
