/*
 * Builds RestUiController objects for a Dagger object graph from ten providers. Seven dependencies
 * are resolved on each get() call. Three, the module tracker, folder management repo and mail
 * database, are wrapped with DoubleCheck.lazy, so the controller receives Lazy handles and those
 * objects are not created until the controller first asks for them. newInstance performs the
 * construction, and create is the static entry the graph uses for wiring.
 */
package com.meltarix.portal.adapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new controller along with a fresh set of Lazy handles. No controller state
 * is held between calls.
 */
public final class RestUiController_Factory implements Factory<RestUiController> {
  /**
   * The tracker is kept as a plain provider here; it becomes lazy only inside get(), when it is
   * wrapped.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<FolderProviderClient> folderProviderClientProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<AttachmentProviderClient> attachmentProviderClientProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<FolderListPersister> folderListPersisterProvider;

  private final Provider<FolderManagementRepo> folderManagementRepoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<LocalStateFolderMigrator> folderMigratorProvider;

  /**
   * Stores the providers without resolving or checking any of them.
   */
  public RestUiController_Factory(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AttachmentProviderClient> attachmentProviderClientProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalStateFolderMigrator> folderMigratorProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.folderProviderClientProvider = folderProviderClientProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.attachmentProviderClientProvider = attachmentProviderClientProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.folderListPersisterProvider = folderListPersisterProvider;
    this.folderManagementRepoProvider = folderManagementRepoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.folderMigratorProvider = folderMigratorProvider;
  }

  @Override
  public RestUiController get() {
    // DoubleCheck.lazy wraps a provider in a handle that calls it at most once and then returns
    // the cached value, using double-checked locking for thread safety. A new handle is made per
    // get() call, so two controllers with an unscoped mailDatabaseProvider would each trigger one
    // provider call on first use, two in total. Failures in the three lazy providers therefore
    // surface later, at first use inside the controller, rather than from this get().
    return newInstance(DoubleCheck.lazy(trackerHelperProvider), mailProviderClientProvider.get(), folderProviderClientProvider.get(), inboxAdDbInserterProvider.get(), attachmentProviderClientProvider.get(), mailApplicationProvider.get(), folderListPersisterProvider.get(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(mailDatabaseProvider), folderMigratorProvider.get());
  }

  /**
   * Forwards the ten providers unchanged and in the same order to the constructor.
   */
  public static RestUiController_Factory create(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AttachmentProviderClient> attachmentProviderClientProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<FolderListPersister> folderListPersisterProvider,
      Provider<FolderManagementRepo> folderManagementRepoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalStateFolderMigrator> folderMigratorProvider) {
    return new RestUiController_Factory(trackerHelperProvider, mailProviderClientProvider, folderProviderClientProvider, inboxAdDbInserterProvider, attachmentProviderClientProvider, mailApplicationProvider, folderListPersisterProvider, folderManagementRepoProvider, mailDatabaseProvider, folderMigratorProvider);
  }

  /**
   * Callers building a controller directly must pass Lazy handles for the tracker, folder
   * management repo and database, for example by wrapping their providers with DoubleCheck.lazy as
   * get() does.
   */
  public static RestUiController newInstance(Lazy<MailModuleTracker> trackerHelper,
      MailProviderClient mailProviderClient, FolderProviderClient folderProviderClient,
      InboxAdDbInserter inboxAdDbInserter, AttachmentProviderClient attachmentProviderClient,
      MailApplication mailApplication, FolderListPersister folderListPersister,
      Lazy<FolderManagementRepo> folderManagementRepo, Lazy<MailDatabase> mailDatabase,
      LocalStateFolderMigrator folderMigrator) {
    return new RestUiController(trackerHelper, mailProviderClient, folderProviderClient, inboxAdDbInserter, attachmentProviderClient, mailApplication, folderListPersister, folderManagementRepo, mailDatabase, folderMigrator);
  }
}
