package com.meltarix.portal.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.servers.mail.MailServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The stand-in mail server of a test class (a ClassRule), and the app pointed at it and signed in. */
class MailServerSupport : ExternalResource() {
    lateinit var server: MailServer
    private var port = 0

    override fun before() {
        server = MailServer()
        port = server.start(0)
    }

    override fun after() = server.stop()

    /** Points the app's base-URL setting at the server. */
    fun pointAppAtServer() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(MailCommunicatorProvider.BASE_URL_KEY, "http://127.0.0.1:$port/").commit()
    }

    companion object {
        const val EMAIL = "anna.berger@meltarix.com"
        const val PASSWORD = "berger-2024"

        val component get() = ComponentProvider.getApplicationComponent()

        /** Signs in through the app's sign-in code and waits until the inbox's first sync is stored. */
        fun signIn(): Account {
            val account = component.preferences.getAccount(component.mailLoginAdapter.login(EMAIL, PASSWORD))!!
            try {
                waitFor { folder(account, 0).etag != null && !isRefreshing(folder(account, 0).id) }
            } catch (e: IllegalStateException) {
                val inbox = folder(account, 0)
                throw IllegalStateException("inbox not synced: etag ${inbox.etag}, refreshing ${isRefreshing(inbox.id)}, " +
                    "account stored ${component.preferences.getAccount(account.id) != null}", e)
            }
            return account
        }

        fun folder(account: Account, type: Int) = component.folderRepository.getMailFolder(account.uuid, type)!!

        fun isRefreshing(folderId: Long) =
            com.meltarix.portal.MailTestData.database.folderDao().getFolder(folderId)!!.isRefreshing

        /** The remote uids stored in the folder. */
        fun uids(folderId: Long): Set<String> =
            component.mailRepository.getRemoteMailUids(folderId, -1, false, true).toSet()

        private val connectivity get() = component.applicationContext.getSystemService(ConnectivityManager::class.java)

        /**
         * The device online, as WorkManager's network constraint wants it: connected and validated;
         * the callbacks registered while offline are told.
         */
        fun online() {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        }

        /**
         * A WorkManager of this test's application, with no work yet: Robolectric gives each test a
         * new application, while WorkManager keeps the first one it was started with. Its work is
         * cancelled, so that no retry of an earlier test runs into this one's app. One that this
         * app's start made stays: a second one on the same database would run the same work again
         * and put the first run's work back with a backoff that Robolectric's paused clock never ends.
         */
        fun freshWorkManager() {
            val instance = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }
            val workManager = instance.get(null) as WorkManagerImpl? ?: return
            workManager.cancelAllWork().result.get()
            if (workManager.applicationContext === RuntimeEnvironment.getApplication()) return
            instance.set(null, null)
            WorkManagerImpl.setDelegate(null)
        }

        fun offline() = shadowOf(connectivity).setActiveNetworkInfo(null)

        /** Idles the main looper until the condition holds, for at most a minute. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "condition not met in time" }
                Thread.sleep(20)
            }
        }
    }
}
