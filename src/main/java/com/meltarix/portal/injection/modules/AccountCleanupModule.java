/*
 * Supplies the dependency graph with an AccountDataCleaner. Its single provider method receives
 * every collaborator, including the account's uuid String, from the graph and hands them
 * positionally to the cleaner's constructor. The module keeps no state of its own, so all wiring
 * happens through the parameters.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDeletionHelper;
import com.meltarix.portal.commands.login.OAuth2LoginController;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.magazine.preferences.MagazinePreferenceManager;
import com.meltarix.portal.magazine.preferences.MagazinePushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.ui.attachment.AttachmentRepo;

import java.util.Set;

import dagger.Module;
import dagger.Provides;

/**
 * The cleaner of the account whose uuid the {@link com.meltarix.portal.injection.AccountCleanupComponent} was made for.
 */
@Module
public class AccountCleanupModule {

    /**
     * With no scope annotation, Dagger calls this method again on each request, so every injection
     * point gets a new cleaner for the same uuid.
     */
    @Provides
    public AccountDataCleaner provideAccountDataCleaner(Context context, Preferences preferences, String uuid,
            Set<AccountDataHolder> accountDataHolders, RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor,
            MagazinePushAccountManager magazinePushAccountManager, MagazinePreferenceManager magazinePreferenceManager,
            NotificationManagerCompat notificationManagerCompat, NotificationChannelManager notificationChannelManager,
            OAuth2LoginController oAuth2LoginController, AccountDeletionHelper accountDeletionHelper,
            AccountDataCleanerPostWorker.Enqueuer accountDataCleanerPostWorkerEnqueuer, IdentityRepo identityRepo,
            FolderRepository folderRepository, MailRepository mailRepository, AttachmentRepo attachmentRepo) {
        // The constructor takes its arguments by position in the same order as the parameters
        // above, so a new dependency must be added in both lists at matching places.
        return new AccountDataCleaner(context, preferences, uuid, accountDataHolders, restNonPersistedCommandsExecutor,
                magazinePushAccountManager, magazinePreferenceManager, notificationManagerCompat, notificationChannelManager,
                oAuth2LoginController, accountDeletionHelper, accountDataCleanerPostWorkerEnqueuer, identityRepo,
                folderRepository, mailRepository, attachmentRepo);
    }
}
