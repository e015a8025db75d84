package com.meltarix.portal

import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.ui.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsWithHostActivityResumed() {
        assertTrue(RuntimeEnvironment.getApplication() is MailApplication)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
