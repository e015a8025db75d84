/*
 * Checks the magazine module's start and its attention message. startedModule builds the module
 * and calls onCreate with a fresh MailHostApi. The badge test then writes the module's shared
 * preferences directly and reads the result back through getAttentionMessage. Between them, the
 * app's module list and shouldModuleBeEnabled show that the module is not enabled as a tab.
 */
package com.meltarix.portal.magazine

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.modules.MailHostApi
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.sync.AppWorkRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news module: started by the app, never shown as a tab; its tab badge. */
@RunWith(RobolectricTestRunner::class)
class MagazineModuleTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app get() = RuntimeEnvironment.getApplication() as MailApplication

    private val account = HostAccount("uuid-anna")

    private fun startedModule() = MagazineModule().apply { onCreate(app, MailHostApi(), true) }

    @Test
    fun theAppStartsTheNewsModuleWithoutATab() {
        assertFalse(app.modulesManager.orderedEnabledModules.any { it.moduleType == ModuleType.MAGAZINE })
        assertFalse(startedModule().shouldModuleBeEnabled(app))
    }

    @Test
    fun badgeIsTheStoredBreakingNewsUntilShownOrATestBadgeInDebugMode() {
        val module = startedModule()
        assertNull(module.getAttentionMessage(account))
        // A stored breaking-news id and expiry come back as a LOW NEWS_TAB message carrying that
        // same id and expiry.
        app.getSharedPreferences("MagazinePreferences", Context.MODE_PRIVATE).edit()
            .putInt("breaking_news_id", 5).putLong("breaking_news_expiry", 99L).commit()
        assertEquals(AttentionMessage(AttentionMessage.Priority.LOW, AttentionMessage.Type.NEWS_TAB, 5, 99L),
            module.getAttentionMessage(account))
        // Once id 5 is reported as displayed, no message is returned for it.
        module.onAttentionMessageDisplayed(5)
        assertNull(module.getAttentionMessage(account))

        app.getSharedPreferences("AttentionMessagePreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("debug_news_badge_mode", true).commit()
        val test = module.getAttentionMessage(account)!!
        // In debug badge mode a test message is returned. Its expiry lies about 20 seconds ahead,
        // and the 1000 ms window allows for the time that passes between creating it and this
        // check.
        assertTrue(test.expiry - System.currentTimeMillis() in 19_000..20_000)
    }
}
