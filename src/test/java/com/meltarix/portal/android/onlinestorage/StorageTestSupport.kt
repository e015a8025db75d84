package com.meltarix.portal.android.onlinestorage

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.servers.storage.StorageServer
import com.meltarix.portal.ui.HostActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The storage stand-in server with the mail account signed in as the storage account, and the
 * storage tab as HostActivity shows it.
 */
class StorageTestSupport {
    val app = RuntimeEnvironment.getApplication()
    val server = StorageServer()
    val accountId: String = MailTestData.account("anna.berger@meltarix.com").uuid

    init {
        // A fresh bus, as at each start of the app: Robolectric empties the main looper between
        // tests, which would leave the default bus's main-thread deliveries of an earlier test stuck.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        DeveloperPreferences(app).restFsServerUrl = server.url
        server.addAccount(accountId)
        setOnline(true)
        // As on a device, the public Download folder lies in the one external storage (FileProvider's
        // external-path, whose roots FileProvider keeps for the process); Robolectric would give
        // each test other folders, and put the two apart.
        ShadowEnvironment.setExternalStorageDirectory(externalStorage)
        ShadowEnvironment.setExternalStoragePublicDirectory(externalStorage)
        externalStorage.resolve(Environment.DIRECTORY_DOWNLOADS).toFile().deleteRecursively()
    }

    /** The device's network reaches the internet (validated, as WorkManager's network constraint asks), or not. */
    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach(shadowOf(capabilities)::addCapability)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    lateinit var host: ActivityController<HostActivity>

    fun close() = server.close()

    /** Starts the app and selects the storage tab; returns the explorer once the root folder shows. */
    fun startStorageTab(): Pair<HostActivity, ExplorerFragment> {
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host.get()
        activity.findViewById<TabLayout>(de.web.mobile.android.mail.R.id.host_tabs).getTabAt(1)!!.select()
        waitUntil { activity.getCurrentMainFragment() is ExplorerFragment }
        val explorer = activity.getCurrentMainFragment() as ExplorerFragment
        waitUntil { explorer.isResumed }
        return activity to explorer
    }

    /** An app on the device that views files of the MIME type. */
    fun installViewer(mimeType: String) {
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.ViewActivity")
        val packageManager = shadowOf(app.packageManager)
        packageManager.addActivityIfNotPresent(viewer)
        packageManager.addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, mimeType).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Runs the services the app started, as the system would. */
    fun runStartedServices() {
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
    }
}

fun ExplorerFragment.list(): RecyclerView = requireView().findViewById(android.R.id.list)

/** The names the list shows. */
fun RecyclerView.names(): List<String> =
    (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.resource_name).text.toString() }

/** Waits until the list shows these names, in this order. */
fun RecyclerView.assertShows(vararg expected: String) {
    var actual = emptyList<String>()
    try {
        waitUntil {
            actual = names()
            actual == expected.toList() && adapter?.itemCount == expected.size
        }
    } catch (e: IllegalStateException) {
        assertEquals(expected.toList(), actual)
    }
}

fun RecyclerView.row(name: String): View =
    (0 until childCount).map(::getChildAt).first { it.findViewById<TextView>(R.id.resource_name).text == name }

/** Waits until a snackbar under root shows the text. */
fun assertSnackbar(root: View, @StringRes text: Int) {
    val expected = root.context.getString(text)
    var shown = emptyList<String>()
    try {
        waitUntil {
            shown = root.findAll().filterIsInstance<TextView>()
                .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { it.text.toString() }
            expected in shown
        }
    } catch (e: IllegalStateException) {
        assertEquals(expected, shown.lastOrNull())
    }
}

fun View.findAll(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).findAll() } else emptyList()

/** Types text into the name dialog shown in the fragment manager and confirms it. */
fun FragmentManager.answerNameDialog(text: String) {
    waitUntil { findFragmentByTag("ResourceNameDialogFragment") != null }
    val dialog = (findFragmentByTag("ResourceNameDialogFragment") as DialogFragment).dialog as AlertDialog
    dialog.window!!.decorView.findAll().filterIsInstance<android.widget.EditText>().first().setText(text)
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

fun Activity.startedForResult() = shadowOf(this).nextStartedActivityForResult

private val externalStorage = java.nio.file.Files.createTempDirectory("external-storage")
