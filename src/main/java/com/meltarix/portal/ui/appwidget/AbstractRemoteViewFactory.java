/*
 * Fills a home-screen widget's list with mail rows read from a database cursor and leaves the row
 * layout to subclasses through getFilledRemoteViews. The widget id is parsed from the intent's
 * data URI at construction. onDataSetChanged reloads that widget's configuration and swaps in a
 * new cursor, chosen by account and folder type, with the unified inbox as the fallback. getViewAt
 * positions the shared cursor and reads its columns to set icons, colours and a click intent. The
 * protected helpers read from that same current row, so they give meaningful results only while
 * the cursor is positioned on a row. onDestroy closes the cursor and drops the context.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base class to fill the widget listview.
 */
public abstract class AbstractRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Shared by all the row methods. It is null until the first successful onDataSetChanged and
     * again after onDestroy, and getCount and getViewAt both treat null as an empty list.
     */
    protected BetterCursor cursor = null;
    protected AppWidgetConfiguration configuration;
    private final int appWidgetId;
    private Context context;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailTimeFormatter mailTimeFormatter;

    AbstractRemoteViewFactory(Intent intent, Context context) {
        this.context = context;
        ComponentProvider.getApplicationComponent().inject(this);
        // The scheme-specific part of the intent data must be a decimal widget id: "42" gives
        // appWidgetId 42, while a non-numeric part throws NumberFormatException.
        this.appWidgetId = Integer.parseInt(intent.getData().getSchemeSpecificPart());
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        // The previous cursor is closed before any reload. If building the new one throws, the
        // field still points at that closed cursor, which getViewAt rejects through its isClosed
        // check.
        Io.closeQuietly(cursor);

        configuration = new AppWidgetController().getConfig(appWidgetId);
        // Clearing the calling identity makes the provider queries below run under this app's own
        // identity rather than that of the remote process that invoked the factory. The returned
        // token is used afterwards to restore the caller's identity.
        final long identityToken = Binder.clearCallingIdentity();
        try {
            cursor = new BetterCursor(getDataForConfiguration());
        } catch (IllegalArgumentException ilex) {
            Timber.d(ilex, "No cursor received for config");
        }
        Binder.restoreCallingIdentity(identityToken);
    }

    private Cursor getDataForConfiguration() {
        if (configuration == null) {
            Timber.d("AppWidgetConfiguration is null, as fallback we load unifiedInbox");
        } else if (configuration.getAccountId() != -100L) {
            // folder type 9 is the favorites view
            if (configuration.getFolderType() == FolderTypes.FOLDER_TYPE_FAVORITES) {
                return mailProviderClient.getFavoritesCursorForAccount(configuration.getAccountId());
            } else {
                MailFolder folder = folderRepository.getMailFolderForWidget(
                        configuration.getAccountId(), configuration.getRemoteFolderUid(), configuration.getFolderType());
                if (folder == null) {
                    // Returns null when no matching folder is found for the configured account,
                    // remote folder uid and folder type.
                    return null;
                } else {
                    return mailProviderClient.getMailsForFolder(folder.getId(), configuration.getAccountId());
                }
            }
        }
        // Use unified inbox as fallback
        return mailProviderClient.getInboxMailsWithoutAds();
    }

    @Override
    public void onDestroy() {
        Io.closeQuietly(cursor);
        context = null;
        cursor = null;
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public RemoteViews getViewAt(final int position) {
        // An INVALID_POSITION, a missing or closed cursor, or a position the cursor cannot move to
        // all yield null instead of a row.
        if (position == AdapterView.INVALID_POSITION || cursor == null
                || cursor.isClosed() || !cursor.moveToPosition(position)) {
            return null;
        }

        // The subclass fills the layout first. The visibility, priority, star and colour calls
        // below then overwrite the matching views on that same RemoteViews object.
        final RemoteViews views = getFilledRemoteViews();

        // Each flag column is read from the row just positioned: true shows the icon, and false
        // hides it with GONE so it takes no space.
        setViewVisibility(views, R.id.imgAnsweredIcon, "isAnswered");
        setViewVisibility(views, R.id.imgForwardedIcon, "isForwarded");
        setViewVisibility(views, R.id.imgAttachmentIcon, "hasNonInlineAttachments");
        setViewVisibility(views, R.id.pgpIcon, hasMailPGP());

        final int priority = cursor.getInt("priority");
        setPriority(views, priority);

        views.setImageViewResource(R.id.imgStarredIcon, cursor.getBoolean("isStarred") ?
                R.drawable.ic_star_selected : R.drawable.ic_star_unselected);
        setUnread(views, cursor.getBoolean("isUnread"));

        final Intent fillInIntent = getMailViewIntent();
        views.setOnClickFillInIntent(R.id.content_of_mailitem, fillInIntent);

        return views;
    }

    protected abstract RemoteViews getFilledRemoteViews();

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(final int position) {
        // Returns the mail's _id, which keeps ids tied to mails across reloads as hasStableIds
        // declares. If the position cannot be reached, the position itself is used as the id.
        if (cursor.moveToPosition(position)) {
            return cursor.getLong("_id");
        } else {
            return position;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private void setViewVisibility(final RemoteViews views, final int id, final String dbColumnName) {
        setViewVisibility(views, id, cursor.getBoolean(dbColumnName));
    }

    private void setViewVisibility(final RemoteViews views, final int id, final boolean isVisible) {
        views.setViewVisibility(id, isVisible ? View.VISIBLE : View.GONE);
    }

    // priority values: 1 = high, 3 = normal, 5 = low
    private void setPriority(final RemoteViews views, final int priority) {
        switch (priority) {
            case 1:
                views.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_important_widget);
                views.setViewVisibility(R.id.priorityIcon, View.VISIBLE);
                break;

            case 3:
                views.setViewVisibility(R.id.priorityIcon, View.GONE);
                break;

            case 5:
                views.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_unimportant_widget);
                views.setViewVisibility(R.id.priorityIcon, View.VISIBLE);
                break;

            // Any other value changes neither the image nor the visibility of priorityIcon, which
            // keeps whatever state getFilledRemoteViews gave it.
            default:
                break;
        }
    }

    private int getColor(int resID) {
        return ContextCompat.getColor(context, resID);
    }

    private void setUnread(final RemoteViews views, final boolean isUnread) {
        if (isUnread) {
            views.setTextColor(R.id.txtSubject, getColor(R.color.widgetColorSubjectUnread));
            views.setTextColor(R.id.txtDate, getColor(R.color.widgetColorDateUnread));
        } else {
            views.setTextColor(R.id.txtSubject, getColor(R.color.widgetColorSubjectRead));
            views.setTextColor(R.id.txtDate, getColor(R.color.widgetColorDateRead));
        }
    }

    boolean hasMailPGP() {
        // The mail counts as PGP whenever StringUtils.isEmpty rejects the pgpType column of the
        // current row.
        return !StringUtils.isEmpty(cursor.getString("pgpType"));
    }

    protected String getDate() {
        final long internalDate = cursor.getLong("internalDate");
        // Formats relative to the current time, so the same mail can show a different date text
        // after a later reload.
        return mailTimeFormatter.format(internalDate, System.currentTimeMillis());
    }

    protected String getSubject() {
        final String subject = cursor.getString("subject");
        // TextUtils.isEmpty covers both a null and a zero-length subject, and either one is
        // replaced by the localized no-subject string.
        return TextUtils.isEmpty(subject) ? context.getString(R.string.general_no_subject) : subject;
    }

    /**
     * Carries the row's mail, account and folder ids under the MailViewActivity extra keys.
     * setOnClickFillInIntent attaches it as a fill-in intent for the clicked list item.
     */
    private Intent getMailViewIntent() {
        final long mailId = cursor.getLong("_id");
        final long folderId = cursor.getLong("folderId");
        final long accountId = cursor.getLong("account_id");
        final Intent mailIntent = new Intent(Intent.ACTION_VIEW, null, context, MailViewActivity.class);
        mailIntent.putExtra("MailViewActivity.ClickedMailId", mailId);
        mailIntent.putExtra("MailViewActivity.AccountId", accountId);
        mailIntent.putExtra("MailViewActivity.FolderId", folderId);
        return mailIntent;
    }
}
