package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig;
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackupFolderCacheFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideDirectoriesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideEventBusNotificationsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileModuleFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideFileNotificationManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideHostApiFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideNetworkUtilsFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvidePresenterProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideResourceHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideUpsellingPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository_Factory;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer_Factory;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Component that wires every binding as a Provider field, all assigned once in initialize. Three
 * caching rules are mixed here. A DoubleCheck provider builds its object on the first get() under
 * a lock and returns that same object afterwards, so the whole component shares one instance. A
 * SingleCheck provider also caches after the first get() but takes no lock, so two threads racing
 * on the first call can each build one. A bare factory builds a new object on every get().
 * Changing how a field is wrapped changes how many instances exist, not just performance.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

  private Provider<AbTestingConfig> abTestingConfigProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private Provider<AutoBackupAdvertisingMediaStore>
      autoBackupAdvertisingMediaStoreProvider;

  private Provider<AutoBackupAdvertisingNotification>
      autoBackupAdvertisingNotificationProvider;

  private Provider<AutoBackupAdvertisingPreferences>
      autoBackupAdvertisingPreferencesProvider;

  private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<AutoUploadStore> autoUploadStoreProvider;

  private Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private Provider<AutobackupConfig> autobackupConfigProvider;

  private Provider<BackupFolderListFinishedEventBus>
      backupFolderListFinishedEventBusProvider;

  private Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private Provider<CloudPclProvider> cloudPclProvider;

  private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

  private Provider<ContainerEvents> containerEventsProvider;

  private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

  private Provider<DeveloperPreferences> developerPreferencesProvider;

  private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

  private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  /**
   * Holds the auto-upload resuming Enqueuer. enqueuerProvider2 holds a different Enqueuer type;
   * the suffix only keeps the two field names apart.
   */
  private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

  private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

  private Provider<ExperimentalFeaturesConfig>
      experimentalFeaturesConfigProvider;

  private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private Provider<ExternalShareContextProvider> externalShareContextProvider;

  private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

  private Provider<ExternalShareViewModelFactory>
      externalShareViewModelFactoryProvider;

  private Provider<FaqCommandProvider> faqCommandProvider;

  private Provider<FaqConfig> faqConfigProvider;

  private Provider<Installation> installationProvider;

  private Provider<LocalPclValidator> localPclValidatorProvider;

  private Provider<MediaObserverExecutor> mediaObserverExecutorProvider;

  private Provider<MediaObservingServiceController>
      mediaObservingServiceControllerProvider;

  private Provider<MediaStoreHelper> mediaStoreHelperProvider;

  private Provider<MonitoringConfig> monitoringConfigProvider;

  private Provider<MonitoringContextProvider> monitoringContextProvider;

  private Provider<MonitoringLogStore> monitoringLogStoreProvider;

  private Provider<NetworkResponseInconsistencyDetector>
      networkResponseInconsistencyDetectorProvider;

  private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

  private Provider<PackageInformation> packageInformationProvider;

  private Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

  /**
   * Root input for most bindings below. Nearly every factory in initialize takes this provider, so
   * it has to be assigned before any of them.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<Directories> provideDirectoriesProvider;

  private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

  private Provider<FileModule> provideFileModuleProvider;

  private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<NetworkUtils> provideNetworkUtilsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<PCLProvider> providePCLProvider;

  private Provider<PresenterProvider> providePresenterProvider;

  private Provider<ResourceHelper> provideResourceHelperProvider;

  /**
   * Only stores providers; no object is built here. Factory create() and the DoubleCheck and
   * SingleCheck wrappers just capture the providers passed in, and construction waits for the
   * first get(). Because each create() captures the field's value at the moment it is called, a
   * provider must be assigned above every line that passes it on. Moving a line above its inputs
   * would hand null to that factory. The order below follows the dependency graph for that reason.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final TrackerModule trackerModuleParam,
      final SmartDriveModule smartDriveModuleParam) {
    // Needs only the module, so it can come first. It is then shared as one instance by the
    // auto-upload manager, the advertising notification, quota and transfer notifications, and the
    // upselling performer.
    this.provideTrackerHelperProvider =
        DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory
            .create(trackerModuleParam));
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory
            .create(applicationModuleParam));
    // Must precede the tracker store on the next statement, which is built from these shared
    // preferences.
    this.provideSharedPreferencesProvider = DoubleCheck
        .provider(ApplicationModule_ProvideSharedPreferencesFactory
            .create(applicationModuleParam));
    this.provideTrackerStoreProvider = DoubleCheck
        .provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam,
            provideSharedPreferencesProvider));
    // Unscoped, so each consumer gets its own TrafficControlConfig. It must be assigned before the
    // account manager below and before the app settings command provider, which both take it.
    this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
    this.provideOkHttpClientProvider = DoubleCheck
        .provider(ApplicationModule_ProvideOkHttpClientFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    // One account manager for the whole component. Over twenty bindings below take this same
    // provider, so they all see one instance. That requires the context, traffic config and OkHttp
    // client providers to exist already.
    this.provideOnlineStorageAccountManagerProvider = DoubleCheck
        .provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory
            .create(applicationModuleParam, provideApplicationContextProvider,
                trafficControlConfigProvider, provideOkHttpClientProvider));
    // The sync database accessor on the next statement and the transfer queue helper further down
    // both take this provider. Because it is DoubleCheck, both work on one shared database helper
    // instance.
    this.provideTransferDatabaseHelperProvider = DoubleCheck
        .provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory
            .create(smartDriveModuleParam, provideApplicationContextProvider));
    this.provideSyncDatabaseAccessorProvider =
        DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory
            .create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
    this.autoBackupAdvertisingPreferencesProvider =
        AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
    this.provideCommandExecutorProvider = DoubleCheck
        .provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
    // Unscoped: the transfer queue helper, the auto-upload manager and the UI state each receive
    // their own AutoUploadStore object. State that must be seen by all of them cannot live in
    // fields of a single store instance.
    this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
    this.provideTransferServiceExecutorProvider = DoubleCheck
        .provider(ApplicationModule_ProvideTransferServiceExecutorFactory
            .create(applicationModuleParam));
    // Needs the database helper, context, auto-upload store and transfer service executor, so all
    // four are assigned above.
    this.providerTransferQueueHelperProvider = DoubleCheck
        .provider(ApplicationModule_ProviderTransferQueueHelperFactory
            .create(applicationModuleParam, provideTransferDatabaseHelperProvider,
                provideApplicationContextProvider, autoUploadStoreProvider,
                provideTransferServiceExecutorProvider));
    this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory
        .create(provideApplicationContextProvider);
    this.developerPreferencesProvider =
        DeveloperPreferences_Factory.create(provideApplicationContextProvider);
    // Takes developer preferences, so it must stay after the statement that assigns them.
    this.autobackupConfigProvider = AutobackupConfig_Factory
        .create(provideApplicationContextProvider, developerPreferencesProvider);
    this.enqueuerProvider =
        AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck: cached after the first get(), but concurrent first calls may each construct
    // one, so construction has to tolerate running more than once.
    this.androidPermissionsProvider =
        SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
    this.singleEventStoragePermissionRevokedEventBusProvider =
        DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
    // Takes fifteen inputs, all assigned above, in the positional order its factory expects.
    // CurrentTime_Factory.create() is passed directly and is unscoped, so this manager gets its
    // own clock object rather than sharing one. The storage-permission event bus is DoubleCheck,
    // so the manager and any other holder of that provider see the same bus.
    this.autoUploadManagerProvider = DoubleCheck.provider(AutoUploadManager_Factory.create(
        provideApplicationContextProvider, provideTrackerStoreProvider,
        provideOnlineStorageAccountManagerProvider, provideSyncDatabaseAccessorProvider,
        autoBackupAdvertisingPreferencesProvider, provideCommandExecutorProvider,
        providerTransferQueueHelperProvider, autoUploadStoreProvider, CurrentTime_Factory.create(),
        mediaObservingServiceControllerProvider, autobackupConfigProvider,
        enqueuerProvider, androidPermissionsProvider,
        singleEventStoragePermissionRevokedEventBusProvider, provideTrackerHelperProvider));
    this.provideBackupFolderCacheProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBackupFolderCacheFactory
            .create(applicationModuleParam));
    // One proxy, cached without a lock, passed to the backup notification manager, the advertising
    // notification, quota and transfer notification builders.
    this.notificationManagerProxyProvider = SingleCheck
        .provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
    // Must come after the proxy above, which it receives as its second input.
    this.backupNotificationManagerProvider = SingleCheck.provider(
        BackupNotificationManager_Factory.create(provideApplicationContextProvider,
            notificationManagerProxyProvider));
    this.provideMainThreadHandlerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory
            .create(applicationModuleParam));
    this.provideDirectoriesProvider = DoubleCheck
        .provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
    this.provideHostApiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHostApiFactory.create(applicationModuleParam));
    this.providePresenterProvider = DoubleCheck
        .provider(ApplicationModule_ProvidePresenterProviderFactory.create(applicationModuleParam));
    this.provideCrashReporterProvider = DoubleCheck
        .provider(ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam));
    this.provideFileNotificationManagerProvider = DoubleCheck.provider(
        ApplicationModule_ProvideFileNotificationManagerFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    this.packageInformationProvider = PackageInformation_Factory.create(provideApplicationContextProvider);
    this.crashTrackingConfigProvider =
        CrashTrackingConfig_Factory.create(provideApplicationContextProvider);
    this.provideNetworkUtilsProvider = DoubleCheck.provider(
        ApplicationModule_ProvideNetworkUtilsFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    // Unscoped: a new advertising notification is built whenever its consumer asks. Its tracker
    // helper and notification proxy are still the shared cached instances.
    this.autoBackupAdvertisingNotificationProvider =
        AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider,
            provideTrackerHelperProvider, notificationManagerProxyProvider);
    // Unscoped helper, assigned here because the advertising media store on the next statement
    // takes it.
    this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
    this.autoBackupAdvertisingMediaStoreProvider =
        AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider,
            mediaStoreHelperProvider);
    // Depends on the auto-upload manager, the network utils and the two unscoped advertising
    // helpers above, so it must stay below all of them. Being DoubleCheck, it builds those
    // unscoped helpers only once, on its own first get().
    this.autoBackupAdvertisingProvider = DoubleCheck
        .provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider,
            provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider,
            autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
    // Unscoped log store. MonitoringConfig, usage monitoring and timeline inconsistency monitoring
    // each obtain their own instance from it.
    this.monitoringLogStoreProvider =
        MonitoringLogStore_Factory.create(provideApplicationContextProvider);
    this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider,
        monitoringLogStoreProvider);
    this.registrationConfigProvider =
        RegistrationConfig_Factory.create(provideApplicationContextProvider);
    this.upsellingConfigProvider = UpsellingConfig_Factory
        .create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
    this.experimentalFeaturesConfigProvider = ExperimentalFeaturesConfig_Factory.create(provideApplicationContextProvider);
    this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
    this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider);
    // Gets a fresh CurrentTime and a fresh QuotaRepository, since both factories are unscoped.
    // Only the host API and the account manager are shared.
    this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory
        .create(attentionMessageStoreProvider, provideHostApiProvider,
            CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
    this.abTestingConfigProvider = AbTestingConfig_Factory.create(provideApplicationContextProvider);
    // PreferencesToRxJavaConverter and BucketProvider are passed as new unscoped factories. Every
    // AppSettingsPreferences gets its own converter and bucket provider.
    this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory
        .create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(),
            BucketProvider_Factory.create());
    // Takes sixteen providers in the positional order its factory defines, all assigned above.
    // This line has to stay below the last of them, the app settings preferences. It is
    // DoubleCheck, so it calls get() on those providers only when it is first built, and unscoped
    // inputs such as the configs are then created once for it.
    this.applyAppSettingsCommandProvider = DoubleCheck.provider(ApplyAppSettingsCommandProvider_Factory
            .create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider,
                    packageInformationProvider, crashTrackingConfigProvider, autoBackupAdvertisingProvider,
                    monitoringConfigProvider, registrationConfigProvider, autobackupConfigProvider,
                    upsellingConfigProvider, trafficControlConfigProvider, experimentalFeaturesConfigProvider,
                    attentionMessagesManagerProvider, developerPreferencesProvider, provideOkHttpClientProvider,
                    abTestingConfigProvider, appSettingsPreferencesProvider));
    this.provideResourceHelperProvider = DoubleCheck
        .provider(ApplicationModule_ProvideResourceHelperFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    // Database provider must exist before the timeline store on the next statement captures it.
    this.timelineItemDatabaseProvider =
        DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
    // One timeline store, shared later by the timeline persisted data source. It is built from the
    // single account manager and the single timeline database provider.
    this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory
            .create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider,
                    timelineItemDatabaseProvider));
    this.videoCacheProvider =
        DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
    this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
    // Cached without a lock and passed to the external share view model factory. Its inputs, the
    // transfer service executor and the account manager, are both DoubleCheck.
    this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider,
        provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider));
    // One PCL provider per component, later wrapped by the unscoped CloudPclProvider.
    this.providePCLProvider = DoubleCheck.provider(
        SmartDriveModule_ProvidePCLProviderFactory
            .create(smartDriveModuleParam, provideApplicationContextProvider));
    // Unscoped chain: every ExternalShareNetworkRequest built on the next statement gets a new
    // rest API builder. Both are built from the shared OkHttp client.
    this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory
        .create(provideApplicationContextProvider, provideOkHttpClientProvider);
    this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory
        .create(externalShareRestApiBuilderProvider);
    // These DoubleCheck buses and the context provider are each one instance. The view model
    // factory, the connected shares repository, ContainerEvents and the download URL repository
    // all receive these same objects, so events posted through one reach the others.
    this.externalShareContextProvider =
        DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
    this.externalShareAlteredEventBusProvider = DoubleCheck
        .provider(ExternalShareAlteredEventBus_Factory.create());
    this.resourceNameDialogEventBusProvider = DoubleCheck
        .provider(ResourceNameDialogEventBus_Factory.create());
    this.confirmationDialogEventBusProvider =
        DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
    // UserInfoDbAccessor must be assigned before the repository on the next statement, which wraps
    // it.
    this.userInfoDbAccessorProvider = UserInfoDbAccessor_Factory.create(provideApplicationContextProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoDbAccessorProvider,
        provideOnlineStorageAccountManagerProvider);
    // ShareExpirityDecider is a new unscoped factory here. The altered-event bus is the same
    // DoubleCheck instance the view model factory receives below.
    this.connectedSharesRepositoryProvider = ConnectedSharesRepository_Factory.create(
        provideOnlineStorageAccountManagerProvider, ShareExpirityDecider_Factory.create(),
        externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
    // FileUtilsWrapper, ResourceHelperWrapper and the download service launcher are fresh unscoped
    // factories. Only the network utils and the account manager are shared.
    this.resourceOpenerDeciderProvider = ResourceOpenerDecider_Factory.create(provideApplicationContextProvider,
        provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider,
        FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(),
        DownloadService_DownloadServiceLauncher_Factory.create());
    // Nine inputs, all assigned above, the last being the resource opener decider. The factory is
    // SingleCheck, so racing first calls may build two, each getting the same shared buses.
    this.externalShareViewModelFactoryProvider = SingleCheck
        .provider(ExternalShareViewModelFactory_Factory.create(externalShareNetworkRequestProvider,
            transferHelperProvider, externalShareContextProvider, ResourceListSorter_Factory.create(),
            externalShareAlteredEventBusProvider, resourceNameDialogEventBusProvider,
            confirmationDialogEventBusProvider, connectedSharesRepositoryProvider, resourceOpenerDeciderProvider));
    this.provideEventBusNotificationsProvider = DoubleCheck
        .provider(ApplicationModule_ProvideEventBusNotificationsFactory
            .create(applicationModuleParam));
    this.provideUpsellingPreferencesProvider = DoubleCheck
        .provider(ApplicationModule_ProvideUpsellingPreferencesFactory
            .create(applicationModuleParam));
    // Unscoped label builder over the upselling config. It must precede the quota notification
    // builder on the next statement.
    this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider,
        upsellingConfigProvider);
    // Quota notifications share the file notification manager, the notification proxy and the
    // tracker helper with the transfer notifications below.
    this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(
        provideApplicationContextProvider, provideFileNotificationManagerProvider,
        notificationManagerProxyProvider, provideTrackerHelperProvider, upsellingLabelBuilderProvider));
    this.timelineAlteredEventBusProvider = DoubleCheck
        .provider(TimelineAlteredEventBus_Factory.create());
    // Unscoped, so each consumer gets its own ContainerEvents. Its resource name bus and timeline
    // altered bus are the shared DoubleCheck instances. A new EventBusToRxJavaConverter is created
    // per ContainerEvents.
    this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider,
        resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(),
        timelineAlteredEventBusProvider);
    // Must come after containerEventsProvider and the auto-upload manager. The UI state is
    // DoubleCheck, so it captures one ContainerEvents for its lifetime.
    this.autoUploadUiStateProvider =
        DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider,
            autoUploadManagerProvider, providerTransferQueueHelperProvider,
            provideOnlineStorageAccountManagerProvider, containerEventsProvider));
    this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
    // Built from the unscoped app settings preferences, so each Installation gets its own
    // preferences object.
    this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
    // Unscoped context provider. Usage monitoring and timeline inconsistency monitoring each build
    // their own context, Installation and PackageInformation.
    this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider,
        installationProvider);
    this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(
        provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider,
        monitoringLogStoreProvider));
    // Unscoped builder passed into the cached transfer notification manager on the next statement.
    // That manager is SingleCheck, so it usually receives one builder.
    this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(
        provideApplicationContextProvider, provideFileNotificationManagerProvider,
        notificationManagerProxyProvider);
    this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(
        provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider,
        provideTrackerHelperProvider, transferNotificationBuilderProvider));
    this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
    this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
    // Seven inputs, with developer preferences, OkHttp and app settings preferences shared with
    // the app settings command provider.
    this.faqCommandProvider = DoubleCheck.provider(FaqCommandProvider_Factory.create(
        provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider,
        packageInformationProvider, faqConfigProvider, developerPreferencesProvider,
        provideOkHttpClientProvider, appSettingsPreferencesProvider));
    this.provideFileModuleProvider = DoubleCheck
            .provider(ApplicationModule_ProvideFileModuleFactory
                    .create(applicationModuleParam));
    this.provideContentResolverProvider = DoubleCheck
        .provider(ApplicationModule_ProvideContentResolverFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    // Second Enqueuer field, unrelated to enqueuerProvider apart from the name. Needs the account
    // manager assigned above.
    this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(
        provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
    // One TimeTracker wrapping its own CurrentTime. The timeline loading time tracker below
    // receives this same instance.
    this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
    this.onlineStorageIntentResolverProvider =
        SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
    this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(
        provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider,
        externalShareContextProvider));
    this.mediaObserverExecutorProvider =
        DoubleCheck.provider(MediaObserverExecutor_Factory.create());
    this.resourceRepositoryProvider = ResourceRepository_Factory.create(provideOnlineStorageAccountManagerProvider,
        provideApplicationContextProvider, provideResourceHelperProvider);
    // Unscoped, with new CustomTabsLauncher and OTTJumpHandler each time. The account manager,
    // OkHttp client, upselling config and tracker helper are shared.
    this.upsellingPerformerProvider = UpsellingPerformer_Factory.create(CustomTabsLauncher_Factory.create(),
        provideOnlineStorageAccountManagerProvider, provideOkHttpClientProvider,
        provideApplicationContextProvider, OTTJumpHandler_Factory.create(), upsellingConfigProvider,
        provideTrackerHelperProvider);
    // Chain must stay in this order: PclIapActionExecutor feeds LocalPclValidator, which feeds
    // CloudPclProvider. All three are unscoped, so every CloudPclProvider builds a fresh executor,
    // validator and upselling performer. The PCL provider underneath stays shared.
    this.pclIapActionExecutorProvider = PclIapActionExecutor_Factory.create(upsellingPerformerProvider);
    this.localPclValidatorProvider = LocalPclValidator_Factory.create(pclIapActionExecutorProvider);
    this.cloudPclProvider = CloudPclProvider_Factory.create(providePCLProvider, localPclValidatorProvider);
    this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
    this.searchRepositoryProvider = SearchRepository_Factory.create(provideOnlineStorageAccountManagerProvider,
        DailyAggregationResponseConverter_Factory.create());
    // Must follow the TimeTracker assignment, whose provider it captures.
    this.timeLineLoadingTimeTrackerProvider =
        DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
    // Unscoped monitoring, rebuilt for every inconsistency detector created on the next statement.
    this.timelineInconsistencyMonitoringProvider = TimelineInconsistencyMonitoring_Factory.create(
        provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider,
        monitoringLogStoreProvider);
    this.networkResponseInconsistencyDetectorProvider =
        NetworkResponseInconsistencyDetector_Factory.create(timelineInconsistencyMonitoringProvider);
    // Final wiring step. It must come after the search repository, the timeline store, the loading
    // time tracker and the inconsistency detector. Each data source gets fresh converters and a
    // fresh search repository and detector, but shares the one timeline store and loading time
    // tracker.
    this.timelinePersistedDataSourceProvider = TimelinePersistedDataSource_Factory.create(searchRepositoryProvider,
        DailyAggregationConverter_Factory.create(), TimelineStoreItemToTimelineItemConverter_Factory.create(),
        timelineStoreProvider, timeLineLoadingTimeTrackerProvider, networkResponseInconsistencyDetectorProvider);
  }
}
