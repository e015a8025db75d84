package com.meltarix.portal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider as StorageComponentProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.servers.mail.MailServer
import com.meltarix.portal.servers.storage.StorageServer
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host's part, here: starts MailApplication and HostActivity as a phone would and saves what
 * the screen shows to target/host.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HostLauncher {

    @Test
    fun launch() {
        // Mail: the stand-in mail server on a free port, the app's setting pointed at it, the known
        // account signed in through the app's sign-in; the picture waits for its synced inbox.
        val mailServer = MailServer()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(MailCommunicatorProvider.BASE_URL_KEY, "http://127.0.0.1:${mailServer.start(0)}/").commit()
        // Online storage: the stand-in storage server is the app's storage server; it keeps the
        // storage of the accounts signed in.
        val storageServer = StorageServer()
        DeveloperPreferences(RuntimeEnvironment.getApplication()).restFsServerUrl = storageServer.url
        ComponentProvider.getApplicationComponent().mailLoginAdapter.login("anna.berger@meltarix.com", "berger-2024")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        StorageComponentProvider.getApplicationComponent().onlineStorageAccountManager.listOfAccounts
            .forEach { storageServer.addAccount(it.accountId.id) }
        val mailDeadline = System.currentTimeMillis() + 20_000
        while (activity.findViewById<ViewGroup?>(R.id.mail_list_view)?.childCount.let { it == null || it == 0 } &&
            System.currentTimeMillis() < mailDeadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        mailServer.stop()
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/host.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("HostLauncher: saved ${file.absolutePath}")
    }
}
