/*
 * Opens MailViewActivity for mails in smart-category folders and checks the header fragment placed
 * above the mail. setUp stores anna with an inbox and a newsletter folder holding one newsletter
 * mail. mailView builds the activity for a mail id passed in the ClickedMailId extra, permission
 * writes anna's smart-inbox permission, and counter reads how often each header type was shown.
 * Two tests start from HostActivity instead: the mail list starts the mail view for a result, and
 * the test builds that activity from the started intent and hands its result back to the host to
 * see which folder the mail list opens. headerOf looks two fragment levels deep, because the
 * concrete header sits inside a container fragment.
 */
package com.meltarix.portal.smartinbox

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.view.MailListFragment
import com.meltarix.portal.ui.maillist.viewmodel.openMailView
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The smart-inbox header at the top of a smart-category mail in the mail view. */
@RunWith(RobolectricTestRunner::class)
class SmartInboxHeaderTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var account: Account
    private var inboxId = 0L
    private var newsletterId = 0L
    /**
     * Id of the newsletter mail, passed as the ClickedMailId extra.
     */
    private var newsletterMail = 0L

    @Before
    fun setUp() {
        account = MailTestData.account("anna@web.de")
        inboxId = MailTestData.folder(account, "INBOX", 0)
        newsletterId = MailTestData.folder(account, "Newsletter", 10)
        newsletterMail = MailTestData.mail(account, newsletterId, "n1", date = 1_000L, newsletter = true)
    }

    private fun mailView(mailId: Long): ActivityController<MailViewActivity> =
        Robolectric.buildActivity(MailViewActivity::class.java,
            Intent(context, MailViewActivity::class.java).putExtra("MailViewActivity.ClickedMailId", mailId)).setup()

    /**
     * A new instance on each access, so every poll reads the stored counts through a fresh
     * counter.
     */
    private val counter get() = SmartInboxViewCounter(context)

    private fun permission(state: PermissionStatus) =
        SmartInboxPermissionStore(context).writePermission(account.uuid, PermissionType.SI_SMART_INBOX, state)

    @Test
    fun categoryClickOpensTheCategoryInTheMailTab() {
        permission(PermissionStatus.VALID)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // openMailView is called only after the main fragment has added its child fragments.
        waitUntil { (host.getCurrentMainFragment() as? MainFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val request = Intent(host, MailViewActivity::class.java).putExtra("MailViewActivity.ClickedMailId", newsletterMail)
        openMailView(host, request)
        // Robolectric only records the activity the host started for a result, so the mail view is
        // built here from that intent.
        val view = Robolectric.buildActivity(MailViewActivity::class.java, shadowOf(host).peekNextStartedActivityForResult().intent).setup()
        waitUntil { view.get().findViewById<TextView>(R.id.labelTextView) != null }

        assertEquals("Newsletter", view.get().findViewById<TextView>(R.id.labelTextView).text.toString())
        // Showing the header counts one view of the newsletter header.
        waitUntil { counter.getCount(SmartHeaderType.NEWSLETTER) == 1 }
        view.get().findViewById<View>(R.id.labelTextViewClickArea).performClick()
        assertTrue(view.get().isFinishing)
        // A click on the label finishes the mail view with result code 6903.
        assertEquals(6903, shadowOf(view.get()).resultCode)

        // Delivering that result back to the host is what switches the mail list to the newsletter
        // folder.
        shadowOf(host).receiveResult(request, 6903, shadowOf(view.get()).resultIntent)
        val list = (host.getCurrentMainFragment() as MainFragment).childFragmentManager.findFragmentById(R.id.fragment_container) as MailListFragment
        waitUntil { list.getCurrentFolderId() == newsletterId }
    }

    @Test
    fun anInboxNewsletterOpenedFromTheNewslettersShowsTheNewsletterHeader() {
        // A newsletter lying in the inbox and dated later than n1, so the newsletter list shows
        // two mails.
        MailTestData.mail(account, inboxId, "i1", date = 2_000L, subject = "Weekly news", newsletter = true)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitUntil { (host.getCurrentMainFragment() as? MainFragment)?.getCurrentFolderId() == inboxId }
        val main = host.getCurrentMainFragment() as MainFragment
        main.folderSelectedListener!!.onFolderSelected(account.id, newsletterId, 10)
        val list = main.childFragmentManager.findFragmentById(R.id.fragment_container) as MailListFragment
        val rows = list.requireView().findViewById<RecyclerView>(R.id.mail_list_view)
        // Both the folder switch and the two rows, the inbox newsletter and n1, are awaited before
        // a row is clicked.
        waitUntil { list.getCurrentFolderId() == newsletterId && rows.childCount == 2 }
        (0 until rows.childCount).map { MailListItemBinding.bind(rows.getChildAt(it)) }
            .single { it.txtSubject.text.toString() == "Weekly news" }.root.performClick()
        var started: Intent? = null
        // The started intent is polled and captured, because it appears only after the row click
        // has been handled.
        waitUntil { shadowOf(host).nextStartedActivityForResult?.also { started = it.intent } != null }

        val view = Robolectric.buildActivity(MailViewActivity::class.java, started).setup().get()
        waitUntil { view.findViewById<TextView>(R.id.labelTextView) != null }
        // The header reads Newsletter even though the mail lies in the inbox.
        assertEquals("Newsletter", view.findViewById<TextView>(R.id.labelTextView).text.toString())
    }

    @Test
    fun withoutThePermissionTheLabelIsInactive() {
        permission(PermissionStatus.INVALID)
        val view = mailView(newsletterMail)
        // Without the permission the click area has no listener, so a click leaves the activity
        // running.
        waitUntil { view.get().findViewById<View>(R.id.labelTextViewClickArea)?.hasOnClickListeners() == false }
        view.get().findViewById<View>(R.id.labelTextViewClickArea).performClick()
        assertFalse(view.get().isFinishing)
    }

    @Test
    fun shownIsCountedOncePerVisiblePeriod() {
        val view = mailView(newsletterMail)
        waitUntil { counter.getCount(SmartHeaderType.NEWSLETTER) == 1 }
        // Pausing and resuming starts a new visible period, which counts the header a second time.
        view.pause().resume()
        waitUntil { counter.getCount(SmartHeaderType.NEWSLETTER) == 2 }
    }

    @Test
    fun headerByCategory() {
        val social = MailTestData.mail(account, MailTestData.folder(account, "Social", 14), "s1", date = 1_000L)
        // A mail in a type 11 folder, which gets no header fragment.
        val inbox = MailTestData.mail(account, MailTestData.folder(account, "Projekte", 11), "o1", date = 1_000L)
        val socialView = mailView(social).get()
        waitUntil { headerOf(socialView) != null }
        assertTrue(headerOf(socialView) is SocialMediaSmartInboxHeaderFragment)
        // findFragmentById returns null because no header was added for this mail.
        assertNull(mailView(inbox).get().supportFragmentManager.findFragmentById(R.id.mailViewSmartInboxHeader))
    }

    @Test
    fun teaserLinkOpensTheNewsletters() {
        // The teaser switch makes the newsletter header the teaser variant.
        context.getSharedPreferences("SmartInboxConfigBlock", 0).edit().putBoolean("newsletter_teaser", true).commit()
        val view = mailView(newsletterMail).get()
        waitUntil { headerOf(view) is NewsletterTeaserSmartViewFragment }
        view.findViewById<View>(R.id.smartInboxActionButton).performClick()
        // The action button finishes with newsletter folder type 10 in the result intent and the
        // same result code as the label click.
        assertEquals(10, shadowOf(view).resultIntent.getIntExtra("SmartViewFolderType", 0))
        assertEquals(6903, shadowOf(view).resultCode)
    }

    private fun headerOf(activity: MailViewActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.mailViewSmartInboxHeader)
            ?.childFragmentManager?.findFragmentById(R.id.smartInboxHeaderContainer)
}
