/*
 * Supplies MailSyncer instances to Dagger by holding one javax.inject.Provider per constructor
 * argument and resolving them all when get is called. The constructor and create only store
 * providers, so no dependency is resolved until get. Every get builds a new MailSyncer, which in
 * turn builds its own base and draft syncs. newInstance offers the same construction from values
 * that are already resolved.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MailSyncer_Factory implements Factory<MailSyncer> {
  /**
   * Each provider field matches one MailSyncer constructor parameter, in the order get passes
   * them; Provider.get is called only inside get.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Becomes MailSyncer's Context argument, which it forwards to both created syncs; DraftSync uses
   * it to build its SyncPreferences.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Feeds the tracker parameter despite its different field name.
   */
  private final Provider<Tracker> trackerHelperProvider;

  /**
   * Its value is passed straight through here; only newInstance takes this dependency as Object
   * and casts it.
   */
  private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The resolved manager serves both MailSyncer's one-inbox check and the base and draft syncs it
   * creates.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<MessageNotificationManager> messageNotificationManagerProvider;

  /**
   * Supplies the map whose entries are merged into MailSyncer's strategy map after the base and
   * draft entries, and may override them.
   */
  private final Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  /**
   * MailSyncer reads folder ids through this database only in its one-inbox branch.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<PushProblemTracker> problemTrackerProvider;

  /**
   * Matches MailSyncer's last parameter; the single resolved calculator is handed to both the base
   * and draft syncs.
   */
  private final Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory creates no
   * dependency.
   */
  public MailSyncer_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.draftOperationEnqueuerProvider = draftOperationEnqueuerProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.messageNotificationManagerProvider = messageNotificationManagerProvider;
    this.virtualFolderSyncsProvider = virtualFolderSyncsProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.problemTrackerProvider = problemTrackerProvider;
    this.syncChangeSetCalculatorProvider = syncChangeSetCalculatorProvider;
  }

  @Override
  public MailSyncer get() {
    // Queries every provider once per call, in the constructor's parameter order, so each
    // MailSyncer receives whatever the providers return at that moment. Whether two calls share an
    // instance depends on each provider, not on this factory.
    return new MailSyncer(folderRepositoryProvider.get(), mailRepositoryProvider.get(), applicationContextProvider.get(), trackerHelperProvider.get(), mailSyncExceptionHandlerProvider.get(), inboxAdDeleterProvider.get(), uimInboxAdLoaderProvider.get(), draftOperationEnqueuerProvider.get(), searchRequestExecutorProvider.get(), featureManagerProvider.get(), draftRepoProvider.get(), crashManagerProvider.get(), messageNotificationManagerProvider.get(), virtualFolderSyncsProvider.get(), mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(), restUiControllerProvider.get(), mailDatabaseProvider.get(), problemTrackerProvider.get(), syncChangeSetCalculatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same 21 providers in the same
   * order.
   */
  public static MailSyncer_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<MessageNotificationManager> messageNotificationManagerProvider,
      Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<PushProblemTracker> problemTrackerProvider,
      Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider) {
    return new MailSyncer_Factory(folderRepositoryProvider, mailRepositoryProvider, applicationContextProvider, trackerHelperProvider, mailSyncExceptionHandlerProvider, inboxAdDeleterProvider, uimInboxAdLoaderProvider, draftOperationEnqueuerProvider, searchRequestExecutorProvider, featureManagerProvider, draftRepoProvider, crashManagerProvider, messageNotificationManagerProvider, virtualFolderSyncsProvider, mailQuotaRepoProvider, commandFactoryProvider, textBodyDownloaderProvider, restUiControllerProvider, mailDatabaseProvider, problemTrackerProvider, syncChangeSetCalculatorProvider);
  }

  /**
   * Builds a MailSyncer directly from resolved values, with no providers involved. The exception
   * handler arrives typed as Object and is cast to MailSyncExceptionHandler, so any other type
   * fails with ClassCastException, while null passes the cast unchanged.
   */
  public static MailSyncer newInstance(FolderRepository folderRepository,
      MailRepository mailRepository, Context context, Tracker tracker,
      Object mailSyncExceptionHandler, InboxAdDeleter inboxAdDeleter,
      UimInboxAdLoader uimInboxAdLoader, DraftOperationEnqueuer draftOperationEnqueuer,
      SearchRequestExecutor searchRequestExecutor, FeatureManager featureManager,
      DraftRepo draftRepo, CrashManager crashManager,
      MessageNotificationManager messageNotificationManager,
      Map<String, BaseVirtualFolderSync> virtualFolderSyncs, MailQuotaRepo mailQuotaRepo,
      CommandFactory commandFactory, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, MailDatabase mailDatabase, PushProblemTracker problemTracker,
      SyncChangeSetCalculator syncChangeSetCalculator) {
    return new MailSyncer(folderRepository, mailRepository, context, tracker, (MailSyncExceptionHandler) mailSyncExceptionHandler, inboxAdDeleter, uimInboxAdLoader, draftOperationEnqueuer, searchRequestExecutor, featureManager, draftRepo, crashManager, messageNotificationManager, virtualFolderSyncs, mailQuotaRepo, commandFactory, textBodyDownloader, restUiController, mailDatabase, problemTracker, syncChangeSetCalculator);
  }
}
