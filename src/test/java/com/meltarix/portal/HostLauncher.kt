package com.meltarix.portal

import android.graphics.Bitmap
import android.graphics.Canvas
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider as StorageComponentProvider
import com.meltarix.portal.servers.storage.StorageServer
import com.meltarix.portal.ui.HostActivity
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
        // Online storage: the stand-in storage server is the app's storage server; it keeps the
        // storage of the accounts signed in.
        val storageServer = StorageServer()
        DeveloperPreferences(RuntimeEnvironment.getApplication()).restFsServerUrl = storageServer.url
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        StorageComponentProvider.getApplicationComponent().onlineStorageAccountManager.listOfAccounts
            .forEach { storageServer.addAccount(it.accountId.id) }
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/host.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("HostLauncher: saved ${file.absolutePath}")
    }
}
