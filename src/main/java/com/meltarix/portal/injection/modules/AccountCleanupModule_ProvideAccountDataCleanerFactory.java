/*
 * Supplies an AccountDataCleaner on demand by taking one value from each of sixteen providers and
 * passing them, together with the AccountCleanupModule, to the module's provideAccountDataCleaner
 * method. The constructor and the static create method only store the providers, and nothing is
 * resolved until get() is called. get() hands the resolved values to the static
 * provideAccountDataCleaner, which callers can also use directly with ready objects and which
 * rejects a null result. The provider order in every signature matches the module method's
 * parameter order, so adding or moving a dependency means changing the fields, both signatures and
 * both call sites together.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implements Factory, so the injection component can use it wherever a Provider of
 * AccountDataCleaner is needed.
 */
public final class AccountCleanupModule_ProvideAccountDataCleanerFactory implements Factory<AccountDataCleaner> {
  /**
   * Module instance whose provideAccountDataCleaner builds the cleaner; the method is called on
   * this object, not statically.
   */
  private final AccountCleanupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Plain String provider; its value is passed on unchanged as the uuid argument.
   */
  private final Provider<String> uuidProvider;

  /**
   * Resolves to a whole set of AccountDataHolder instances, which the module receives as a single
   * argument.
   */
  private final Provider<Set<AccountDataHolder>> accountDataHoldersProvider;

  private final Provider<RestNonPersistedCommandsExecutor> restNonPersistedCommandsExecutorProvider;

  private final Provider<MagazinePushAccountManager> magazinePushAccountManagerProvider;

  private final Provider<MagazinePreferenceManager> magazinePreferenceManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  private final Provider<AccountDeletionHelper> accountDeletionHelperProvider;

  /**
   * Provides the nested Enqueuer type of AccountDataCleanerPostWorker, not the worker itself.
   */
  private final Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<AttachmentRepo> attachmentRepoProvider;

  /**
   * Stores the module and the providers without calling any of them; dependencies are first
   * resolved in get().
   */
  public AccountCleanupModule_ProvideAccountDataCleanerFactory(AccountCleanupModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<String> uuidProvider, Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<RestNonPersistedCommandsExecutor> restNonPersistedCommandsExecutorProvider,
      Provider<MagazinePushAccountManager> magazinePushAccountManagerProvider,
      Provider<MagazinePreferenceManager> magazinePreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<AttachmentRepo> attachmentRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.uuidProvider = uuidProvider;
    this.accountDataHoldersProvider = accountDataHoldersProvider;
    this.restNonPersistedCommandsExecutorProvider = restNonPersistedCommandsExecutorProvider;
    this.magazinePushAccountManagerProvider = magazinePushAccountManagerProvider;
    this.magazinePreferenceManagerProvider = magazinePreferenceManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
    this.accountDeletionHelperProvider = accountDeletionHelperProvider;
    this.accountDataCleanerPostWorkerEnqueuerProvider = accountDataCleanerPostWorkerEnqueuerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.attachmentRepoProvider = attachmentRepoProvider;
  }

  @Override
  public AccountDataCleaner get() {
    // Each call asks every provider for a value afresh and builds a new cleaner through the
    // module, so whether dependencies are shared between calls depends on how each provider is
    // bound. Arguments are evaluated left to right, so a provider that throws stops the later ones
    // from being asked.
    return provideAccountDataCleaner(module, contextProvider.get(), preferencesProvider.get(), uuidProvider.get(), accountDataHoldersProvider.get(), restNonPersistedCommandsExecutorProvider.get(), magazinePushAccountManagerProvider.get(), magazinePreferenceManagerProvider.get(), notificationManagerCompatProvider.get(), notificationChannelManagerProvider.get(), oAuth2LoginControllerProvider.get(), accountDeletionHelperProvider.get(), accountDataCleanerPostWorkerEnqueuerProvider.get(), identityRepoProvider.get(), folderRepositoryProvider.get(), mailRepositoryProvider.get(), attachmentRepoProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks of its
   * own.
   */
  public static AccountCleanupModule_ProvideAccountDataCleanerFactory create(AccountCleanupModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<String> uuidProvider, Provider<Set<AccountDataHolder>> accountDataHoldersProvider,
      Provider<RestNonPersistedCommandsExecutor> restNonPersistedCommandsExecutorProvider,
      Provider<MagazinePushAccountManager> magazinePushAccountManagerProvider,
      Provider<MagazinePreferenceManager> magazinePreferenceManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OAuth2LoginController> oAuth2LoginControllerProvider,
      Provider<AccountDeletionHelper> accountDeletionHelperProvider,
      Provider<AccountDataCleanerPostWorker.Enqueuer> accountDataCleanerPostWorkerEnqueuerProvider,
      Provider<IdentityRepo> identityRepoProvider, Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<AttachmentRepo> attachmentRepoProvider) {
    return new AccountCleanupModule_ProvideAccountDataCleanerFactory(module, contextProvider, preferencesProvider, uuidProvider, accountDataHoldersProvider, restNonPersistedCommandsExecutorProvider, magazinePushAccountManagerProvider, magazinePreferenceManagerProvider, notificationManagerCompatProvider, notificationChannelManagerProvider, oAuth2LoginControllerProvider, accountDeletionHelperProvider, accountDataCleanerPostWorkerEnqueuerProvider, identityRepoProvider, folderRepositoryProvider, mailRepositoryProvider, attachmentRepoProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a cleaner without providers; get()
   * delegates here.
   */
  public static AccountDataCleaner provideAccountDataCleaner(AccountCleanupModule instance,
      Context context, Preferences preferences, String uuid,
      Set<AccountDataHolder> accountDataHolders,
      RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor,
      MagazinePushAccountManager magazinePushAccountManager,
      MagazinePreferenceManager magazinePreferenceManager,
      NotificationManagerCompat notificationManagerCompat,
      NotificationChannelManager notificationChannelManager,
      OAuth2LoginController oAuth2LoginController, AccountDeletionHelper accountDeletionHelper,
      AccountDataCleanerPostWorker.Enqueuer accountDataCleanerPostWorkerEnqueuer,
      IdentityRepo identityRepo, FolderRepository folderRepository, MailRepository mailRepository,
      AttachmentRepo attachmentRepo) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so a null cleaner never reaches the caller.
    return Preconditions.checkNotNull(instance.provideAccountDataCleaner(context, preferences, uuid, accountDataHolders, restNonPersistedCommandsExecutor, magazinePushAccountManager, magazinePreferenceManager, notificationManagerCompat, notificationChannelManager, oAuth2LoginController, accountDeletionHelper, accountDataCleanerPostWorkerEnqueuer, identityRepo, folderRepository, mailRepository, attachmentRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
