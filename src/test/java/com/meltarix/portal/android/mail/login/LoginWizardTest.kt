/*
 * Signs a new account in through LoginActivity, follows the intent it starts into
 * LoginWizardActivity, and checks what the wizard's auto-upload step does to that account's files
 * on a StorageServer. The class rule's mail server and setUp point the app at both servers, then
 * build a temporary external storage with a DCIM Camera folder that holds one image and one text
 * file. Each test calls signInAndOpenWizard, which also adds the new account's id to the storage
 * server, and then drives the wizard's buttons. Page changes and uploads finish asynchronously, so
 * results are polled with waitUntil, and tearDown closes the storage server.
 */
package com.meltarix.portal.android.mail.login

import android.Manifest
import android.os.Environment
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.servers.storage.StorageServer
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files

/** The login wizard after a new account signs in: the storage module's auto-upload step, then the mail's last page. */
@RunWith(RobolectricTestRunner::class)
class LoginWizardTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 builds a new test instance for each test, so each test gets its own StorageServer,
     * which tearDown closes.
     */
    private val storage = StorageServer()
    /**
     * Set in setUp. Tests later add photos to this folder or delete it.
     */
    private lateinit var camera: File

    @Before
    fun setUp() {
        // The mail server is a class rule shared by all tests, so this points the app at it again
        // before each test.
        mailServer.pointAppAtServer()
        // The storage module reads its server address from DeveloperPreferences, so it must be set
        // before the login opens the wizard.
        DeveloperPreferences(app).restFsServerUrl = storage.url
        val external = Files.createTempDirectory("external")
        // One temporary directory serves as both the external root and the public directory, so
        // DCIM and Pictures both resolve inside it.
        ShadowEnvironment.setExternalStorageDirectory(external)
        ShadowEnvironment.setExternalStoragePublicDirectory(external)
        // Environment resolves DCIM through the shadowed directory set just above, so this line
        // must come after those two calls.
        camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        File(camera, "IMG_0001.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // A file that is not media. The first test shows that only the jpg reaches the server.
        File(camera, "notes.txt").writeText("not a photo")
    }

    @After
    fun tearDown() = storage.close()

    /** Signs in on the login screen and opens the wizard it starts for the new account. */
    private fun signInAndOpenWizard(): Pair<LoginWizardActivity, String> {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.loginEmail).setText(MailServerSupport.EMAIL)
        login.findViewById<EditText>(R.id.loginPassword).setText(MailServerSupport.PASSWORD)
        login.findViewById<Button>(R.id.loginButton).performClick()
        // The login runs asynchronously. The activity finishes once it has started the wizard, and
        // only then is the next started activity recorded.
        waitUntil { login.isFinishing }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(LoginWizardActivity::class.java.name, intent.component!!.className)
        // The wizard receives the new account's UUID as an extra, and the test uses that same id
        // to look up files on the server.
        val accountUuid = intent.getStringExtra("LoginWizardActivity.accountUuid")!!
        // The account is added to the storage server before the wizard is built, so the backup has
        // an account to write into.
        storage.addAccount(accountUuid)
        return Robolectric.buildActivity(LoginWizardActivity::class.java, intent).setup().get() to accountUuid
    }

    private fun LoginWizardActivity.headline() = findViewById<TextView>(R.id.loginWizardFragmentHeadlineTextView).text.toString()

    private fun LoginWizardActivity.activate() = findViewById<Button>(R.id.loginWizardActivateButton).performClick()

    @Test
    fun acceptingTheAutoUploadStepBacksUpTheCameraFolderAndLaterPhotosIntoTheAccountsStorage() {
        // Granting the media read permissions up front lets activation start the backup. The last
        // test shows the permission request that appears without them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val (wizard, account) = signInAndOpenWizard()
        waitUntil { wizard.headline() == app.getString(R.string.cloud_login_wizard_autoupload_headline) }
        assertEquals(app.getString(R.string.cloud_login_wizard_autoupload_activate), wizard.findViewById<Button>(R.id.loginWizardActivateButton).text)

        wizard.activate()
        waitUntil { wizard.headline() == app.getString(R.string.login_wizard_success_headline) }
        // The Camera folder can appear on the server before its file does, so the check first
        // finds the folder and then the image inside it.
        waitUntil { storage.find(account, ROOT, "Camera")?.let { storage.find(account, it.id, "IMG_0001.jpg") } != null }
        val backup = storage.find(account, ROOT, "Camera")
        assertEquals(listOf("IMG_0001.jpg"), storage.names(account, backup.id))
        // Bytes are mapped to ints for the comparison, because lists of Int compare by content
        // while arrays do not.
        assertEquals(listOf(1, 2, 3), storage.find(account, backup.id, "IMG_0001.jpg").bytes.map { it.toInt() })

        // A photo taken later: the camera saves it and the media store tells of it.
        File(camera, "IMG_0002.jpg").writeBytes(byteArrayOf(4))
        // Notifying the images content URI plays the part of the media store reporting the new
        // photo, which the test expects to lead to an upload into the same folder.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        waitUntil { storage.find(account, backup.id, "IMG_0002.jpg") != null }

        // On the success page the activate button closes the wizard, and LoginWizardStorage then
        // holds a positive lastShown.
        wizard.activate()
        waitUntil { wizard.isFinishing }
        assertTrue(LoginWizardStorage(app).lastShown > 0)
    }

    @Test
    fun withoutACameraFolderTheUserChoosesTheFoldersToBackUpIntoTheNewSecondAccountsStorage() {
        // An existing first account makes the account signed in below the second one on the
        // device.
        MailTestData.account("first@meltarix.com")
        // Removing the Camera folder makes activation start the folder chooser instead of a direct
        // backup.
        camera.deleteRecursively()
        val screenshots = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots").apply { mkdirs() }
        File(screenshots, "shot.png").writeBytes(byteArrayOf(7))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val (wizard, account) = signInAndOpenWizard()
        waitUntil { wizard.headline() == app.getString(R.string.cloud_login_wizard_autoupload_headline) }
        wizard.activate()
        // The chooser is started through the application, so its intent is read from the
        // application's shadow rather than the wizard's.
        val choice = shadowOf(app).nextStartedActivity
        assertEquals(BackupFolderListActivity::class.java.name, choice.component!!.className)

        val folders = Robolectric.buildActivity(BackupFolderListActivity::class.java, choice).setup().get()
        val list = folders.findViewById<ListView>(android.R.id.list)
        // Only Screenshots is offered, since it is the only picture folder on the device in this
        // test.
        assertEquals(listOf("Screenshots"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        list.setItemChecked(0, true)
        // button1 confirms the checked folder. The wizard then moves to its success page and
        // uploads the folder's file.
        folders.findViewById<Button>(android.R.id.button1).performClick()
        waitUntil { wizard.headline() == app.getString(R.string.login_wizard_success_headline) }
        waitUntil { storage.find(account, ROOT, "Screenshots")?.let { storage.find(account, it.id, "shot.png") } != null }
    }

    @Test
    fun withoutTheStoragePermissionNothingIsBackedUpAndSkippingGoesOn() {
        // No permissions are granted here, unlike in the other two tests.
        val (wizard, account) = signInAndOpenWizard()
        waitUntil { wizard.headline() == app.getString(R.string.cloud_login_wizard_autoupload_headline) }
        wizard.activate()
        val request = shadowOf(wizard).lastRequestedPermission
        // The request asks for both media permissions, in this order.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions.toList())
        // While the request is open, the wizard stays on the auto-upload step.
        assertEquals(app.getString(R.string.cloud_login_wizard_autoupload_headline), wizard.headline())

        wizard.findViewById<Button>(R.id.loginWizardSkipButton).performClick()
        waitUntil { wizard.headline() == app.getString(R.string.login_wizard_success_headline) }
        // Skipping creates no Camera folder on the server.
        assertNull(storage.find(account, ROOT, "Camera"))
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
