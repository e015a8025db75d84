/*
 * Refreshes the inbox-type folders of every available account for the combined inbox. Online, it
 * visits each account: it enqueues a folder-list request, then enqueues a refresh for each stored
 * folder whose type is inbox or unknown. Offline, it clears the unified inbox refreshing flag and
 * posts a toast on the main thread. Push triggering plays no part here, and no deferred retry is
 * scheduled.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import java.util.List;

import de.web.mobile.android.mail.R;

public class UnifiedInboxRefresher implements MailRefresher {

    private final Context context;
    private final FolderRepository folderRepository;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final Preferences preferences;

    public UnifiedInboxRefresher(Context context,
                                 Preferences preferences,
                                 FolderRepository folderRepository,
                                 PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 ConnectivityManagerWrapper connectivityManagerWrapper) {
        // avoid leaks
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        if (hasNetworkConnection()) {
            return triggerRefreshOfAllAccounts();
        } else {
            handleNoConnection();
        }
        // Reached only offline, so the offline path always returns false.
        return false;
    }

    boolean triggerRefreshOfAllAccounts() {
        // Becomes true once any matching folder in any account is enqueued. With no accounts, or
        // no inbox or unknown folders, the result is false.
        boolean isRefreshing = false;
        for (Account account : preferences.getAvailableAccounts()) {
            final long accountId = account.getId();
            persistentCommandEnqueuer.listFolders(accountId, true);
            String accountUuid = account.getUuid();
            // Folders are looked up by the account's UUID, while commands use its numeric id. The
            // sort order only affects the order in which refreshes are enqueued.
            List<MailFolder> folderList = folderRepository.getAllFoldersSortedBySortingPath(accountUuid, true);

            for (MailFolder folder : folderList) {
                int type = folder.getType();

                // only folder types 0 and 6 belong to the unified inbox
                if (type == FolderTypes.FOLDER_TYPE_INBOX || type == FolderTypes.FOLDER_TYPE_UNKNOWN) {
                    long folderId = folder.getId();
                    persistentCommandEnqueuer.refreshFolder(accountId, folderId);
                    isRefreshing = true;
                }
            }
        }

        return isRefreshing;
    }

    private void handleNoConnection() {
        // The flag is cleared before the context check, so it is reset even when no toast can be
        // shown.
        folderRepository.updateUnifiedInboxRefreshing(false);

        if (context != null) {
            // Posting to the main looper lets the toast be shown while refresh runs on another
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }
}
