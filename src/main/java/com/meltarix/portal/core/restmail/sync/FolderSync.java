package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.account.Account;

/** Synchronizes one kind of folder with the mail server. */
public interface FolderSync {

    /** Runs before a sync; false means the sync should not run. */
    boolean preSync(Account account, long folderId);

    void sync(Account account, long folderId);

    /** Fetches the next older page of the folder. */
    void loadMore(Account account, long folderId);
}
