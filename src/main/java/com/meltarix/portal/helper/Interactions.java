/*
 * Static helpers that build intents and start other screens from a given activity: login for
 * adding an account, the about screen, folder management for one folder, and the mail viewer. Each
 * method starts its target at once on the passed activity, and only the mail viewer is started for
 * a result.
 */
package com.meltarix.portal.helper;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;
import com.meltarix.portal.ui.preferences.AboutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Interactions {

    /** Extra key telling whether {@link MailViewActivity} was opened from the inbox. */
    public static final String EXTRA_OPENED_FROM_INBOX = "opened_from_inbox";

    private Interactions() {
    }

    public static void startCreateNewAccount(
        final Activity contextActivity, final Source currentSource, final Intent returnIntent) {
        Intent intent = LoginActivity.getIntent(contextActivity, currentSource);
        intent.putExtra("return_intent", returnIntent);
        contextActivity.startActivity(intent);
    }

    public static void startAboutScreen(final Activity contextActivity) {
        Intent intent = new Intent(contextActivity, AboutActivity.class);
        contextActivity.startActivity(intent);
    }

    public static void startFolderManagementForExpireDayChange(final Activity contextActivity, final long accountId,
                                                               final long folderId) {
        Intent intent = new Intent(contextActivity, FolderManagementActivity.class);
        intent.putExtra(FolderManagementActivity.ACCOUNT_ID, accountId);
        intent.putExtra(FolderManagementActivity.EDIT_FOLDER_ID, folderId);

        contextActivity.startActivity(intent);
    }

    /**
     * Has two modes. When refinedMailsToShow is null, the viewer gets the folder, the query and
     * the filters to work from. Otherwise it gets the explicit mail uuids and the search flag, and
     * folderId, query and mailFilters are ignored. notComingFromSearch is sent only in the second
     * mode.
     */
    public static void startViewMessage(final Activity contextActivity, final long accountId, final long folderId,
        final long mailId, final String query, final Set<MailFilter> mailFilters,
        final List<String> refinedMailsToShow, final boolean notComingFromSearch) {
        Intent intent;
        if (refinedMailsToShow == null) {
            intent = new Intent(contextActivity, MailViewActivity.class);
            intent.putExtra("MailViewActivity.FolderId", folderId);
            intent.putExtra("MailViewActivity.AccountId", accountId);
            intent.putExtra("MailViewActivity.ClickedMailId", mailId);
            intent.putExtra("MailViewActivity.Query", query);

            // Filters travel as their enum names; a null set yields an empty list, so the filters
            // extra is always present in this mode.
            ArrayList<String> filterArray = new ArrayList<>();
            if (mailFilters != null) {
                for (MailFilter mailFilter : mailFilters) {
                    filterArray.add(mailFilter.name());
                }
            }

            intent.putStringArrayListExtra("MailViewActivity.Filters", filterArray);
        } else {
            intent = new Intent(contextActivity, MailViewActivity.class);
            intent.putExtra("MailViewActivity.AccountId", accountId);
            intent.putExtra("MailViewActivity.ClickedMailId", mailId);
            // The list is copied into an ArrayList because putStringArrayListExtra requires that
            // type.
            intent.putStringArrayListExtra("MailViewActivity.Uuids", new ArrayList<>(refinedMailsToShow));
            intent.putExtra("MailViewActivity.NOT_COMING_FROM_SEARCH_KEY", notComingFromSearch);
        }

        // request code for viewing mails
        contextActivity.startActivityForResult(intent, 1234);
    }
}
