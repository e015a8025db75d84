/*
 * Opens HostActivity and drives two debug-drawer controls, checking what each one writes to shared
 * preferences.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.widget.CompoundButton
import android.widget.EditText
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The host's debug drawer with the mail app's debug settings. */
@RunWith(RobolectricTestRunner::class)
class DebugDrawerTest {
    @get:Rule
    val appWork = AppWorkRule()

    @Test
    fun drawerSwitchesAndCocosBucketAreStored() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // One click turns the preference from its default of false to true.
        host.findViewById<CompoundButton>(R.id.debug_mail_list_module_switch).performClick()
        assertTrue(ComponentProvider.getApplicationComponent().preferences.preferences
            .getBoolean(AppSettingsModule.PREF_DEBUG_MAIL_LIST_MODULE, false))

        val bucket = host.findViewById<EditText>(R.id.debug_cocos_bucket_setting)
        val stored = host.getSharedPreferences("CocosBucketPreferences", Context.MODE_PRIVATE)
        // The bucket field stores its value as a float on each text change; 42.5 is within range,
        // so it is saved.
        bucket.setText("42.5")
        assertEquals(42.5f, stored.getFloat("CocosBucket", 0f))
        // 150 exceeds the maximum of 100, so the stored 42.5 is kept and a toast names the limit
        // instead.
        bucket.setText("150")
        assertEquals(42.5f, stored.getFloat("CocosBucket", 0f))
        assertEquals("Max number is 100.0", ShadowToast.getTextOfLatestToast())
    }
}
