/*
 * Builds the widget's RemoteViewsFactory from MailWidgetService for a widget id, and reads its
 * rows by inflating each RemoteViews into a FrameLayout. Each test starts with one account and its
 * inbox. The first test creates a widget through the shadow AppWidgetManager. The second stores
 * configurations in AppWidgetDatabase and asks for rows by the configured ids.
 */
package com.meltarix.portal.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget's mail list. */
@RunWith(RobolectricTestRunner::class)
class MailWidgetTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var account: Account
    /**
     * The inbox folder's id, set in setUp.
     */
    private var inbox = 0L

    @Before
    fun setUp() {
        account = MailTestData.account("anna@web.de")
        inbox = MailTestData.folder(account, "INBOX", 0)
    }

    /**
     * The widget id travels as the scheme-specific part of a "widget:" URI in the intent's data.
     * onCreate and then onDataSetChanged run before count or getViewAt are read.
     */
    private fun rows(widgetId: Int): RemoteViewsService.RemoteViewsFactory =
        Robolectric.setupService(MailWidgetService::class.java)
            .onGetViewFactory(Intent().setData(Uri.fromParts("widget", "$widgetId", null)))
            .apply { onCreate(); onDataSetChanged() }

    /** The rows' subjects; the list is closed after. */
    private fun RemoteViewsService.RemoteViewsFactory.subjects() =
        (0 until count).map { getViewAt(it).apply(context, FrameLayout(context)).findViewById<TextView>(R.id.txtSubject).text.toString() }
            .also { onDestroy() }

    @Test
    fun widgetListsTheNewestInboxMails() {
        MailTestData.mail(account, inbox, "m0", date = 1_000L, subject = "Older")
        // The newest mail has an empty subject and is unread and starred.
        MailTestData.mail(account, inbox, "m1", date = 2_000L, subject = "", unread = true, starred = true)
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = manager.createWidget(MailWidgetProvider::class.java, R.layout.widget_mail_list)
        val list = rows(widgetId)

        // Row 0 is the newest mail, which is unread, so its subject uses the unread color.
        val first = list.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals(ContextCompat.getColor(context, R.color.widgetColorSubjectUnread),
            first.findViewById<TextView>(R.id.txtSubject).currentTextColor)
        assertEquals(View.GONE, first.findViewById<View>(R.id.pgpIcon).visibility)
        // Rows come newest first, and the empty subject shows the no-subject string.
        assertEquals(listOf(context.getString(R.string.general_no_subject), "Older"), list.subjects())
    }

    @Test
    fun configuredFavoritesOrFolder() {
        val projects = MailTestData.folder(account, "Projekte", 1)
        MailTestData.mail(account, inbox, "m0", date = 1_000L, subject = "Plain")
        MailTestData.mail(account, projects, "m1", date = 2_000L, subject = "Star", starred = true)
        val widgets = AppWidgetDatabase(context)
        // The three configurations differ in their third and fourth values. The test expects
        // widget 7 to list only the starred mail, widget 8 the mail in the Projekte folder, and
        // widget 9, which names a folder that does not exist, nothing.
        widgets.putConfiguration(AppWidgetConfiguration(7, account.id.toInt(), 9, "", false))
        widgets.putConfiguration(AppWidgetConfiguration(8, account.id.toInt(), 1, "r-Projekte", false))
        widgets.putConfiguration(AppWidgetConfiguration(9, account.id.toInt(), 1, "r-Gone", false))

        assertEquals(listOf("Star"), rows(7).subjects())
        assertEquals(listOf("Star"), rows(8).subjects())
        assertEquals(listOf<String>(), rows(9).subjects())
    }
}
