/*
 * Checks what the app does when it receives the package-replaced broadcast: appUpdated sends it to
 * the app's own package and lets it be handled before the asserts. Each test starts from a fresh
 * WorkManager, so any unique work it finds can only come from that update. The last two tests call
 * the version-history and version-code helpers directly. The stored history is a comma-separated
 * list of version codes, in which each dotted version part takes two decimal digits.
 */
package com.meltarix.portal.receiver

import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.MailTestData
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.service.ContactSyncMigrationService
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-update migrations, as the manifest's receiver runs them, and the version history. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = MailServerSupport.freshWorkManager()

    private fun appUpdated() {
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        // The always-true condition makes waitUntil return at its first check; the asserts after
        // appUpdated rely on the broadcast having been handled by then.
        MailTestData.waitUntil { true }
    }

    private fun work(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun updateRunsTheMigrations() {
        val account = MailTestData.account("anna@web.de")
        val preferences = ComponentProvider.getApplicationComponent().preferences
        // A notified date in the future, which the update resets to 0.
        account.lastNotifiedInternalDate = System.currentTimeMillis() + 100_000
        account.save(preferences)

        appUpdated()

        assertEquals(0L, preferences.getAccount(account.uuid)!!.lastNotifiedInternalDate)
        // With no stored history, the update records 0 as the previous version, ahead of the
        // current code 70502.
        assertEquals("0,70502", context.getSharedPreferences("app_versions", 0).getString("version_history", null))
        // Coming from version 0, the update starts the contact sync migration service.
        assertEquals(ContactSyncMigrationService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        // Outbox sync and the smart-inbox permission reload are unique work named by the account's
        // id, one per account.
        assertEquals(WorkInfo.State.ENQUEUED, work("outbox_sync_${account.id}").single().state)
        assertEquals(1, work("smart_inbox_permissions_reload.${account.id}").size)
        assertEquals(true, context.getSharedPreferences("com.meltarix.android.reset_folders_etag", 0).getBoolean("reset_done_6.16", false))
    }

    @Test
    fun otherBroadcastsChangeNothingAndAnUpdateFromPast57DoesNotMigrateContacts() {
        // Boot completed is sent to the same package but leaves the version history unset.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        MailTestData.waitUntil { true }
        val versions = context.getSharedPreferences("app_versions", 0)
        assertNull(versions.getString("version_history", null))

        versions.edit().putString("version_history", "70400").commit()
        appUpdated()
        // Two updates to the same version add 70502 only once.
        appUpdated()
        assertEquals("70400,70502", versions.getString("version_history", null))
        // 70400 lies above 50700, the code of 5.7, so no contact migration service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun versionHistoryKeepsTheLastTenCodesAndNamesWithoutBlanks() {
        val prefs = context.getSharedPreferences("app_versions", 0)
        // Twelve stored codes, more than the ten that are kept.
        prefs.edit().putString("version_history", (1..12).joinToString(",")).commit()
        val history = PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context)
        assertEquals(12, history.previousVersion())
        assertEquals(70502, history.currentVersion())
        // The current code is appended and the oldest codes, 1 to 3, are dropped, so ten remain: 4
        // to 12, then 70502.
        assertEquals((4..12).joinToString(",") + ",70502", prefs.getString("version_history", null))
        assertEquals("7.5.2", history.versionHistory())
        // A second read returns the same version name, so reading again does not repeat it.
        assertEquals("7.5.2", PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context).versionHistory())
    }

    @Test
    fun versionCodes() {
        val helper = ApplicationHelper()
        // Each part takes two digits, so 7*10000 + 5*100 + 2 = 70502. A missing part counts as 0,
        // and a suffix after a dash is dropped, so 6.16-beta gives 61600.
        assertEquals(70502, helper.generateVersionCodeInt("7.5.2"))
        assertEquals(50700, helper.generateVersionCodeInt("5.7"))
        assertEquals(61600, helper.generateVersionCodeInt("6.16-beta"))
    }
}
