package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Object graph behind LiveApplicationComponent. Each binding is held as a javax.inject.Provider
 * field, and get() on a field hands out that binding's instance. The constructor is private, so
 * instances come only from builder(). No field may be read until the constructor has finished both
 * initialize calls; before that every Provider field is still null.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * The Provider fields are not final because they are assigned inside initialize and
     * initialize2, not directly in the constructor.
     */
    private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<Installation> installationProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    private Provider<ExplorerRepository> explorerRepositoryProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<AbTestingConfig> abTestingConfigProvider;

    private Provider<AutobackupConfig> autobackupConfigProvider;

    private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    private Provider<FaqConfig> faqConfigProvider;

    private Provider<RegistrationConfig> registrationConfigProvider;

    private Provider<TrafficControlConfig> trafficControlConfigProvider;

    private Provider<UpsellingConfig> upsellingConfigProvider;

    private Provider<MonitoringConfig> monitoringConfigProvider;

    private Provider<ExperimentalFeaturesConfig> experimentalFeaturesConfigProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<CloudPclProvider> cloudPclProvider;

    private Provider<LocalPclValidator> localPclValidatorProvider;

    /**
     * This holds the library-level PCLProvider type, which is a different type from the
     * CloudPclProvider held in cloudPclProvider.
     */
    private Provider<PCLProvider> providePCLProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<AutoBackupAdvertisingMediaStore>
            autoBackupAdvertisingMediaStoreProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<MediaObserverExecutor> mediaObserverExecutorProvider;

    private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<ResourceRepository> resourceRepositoryProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus>
            singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    private Provider<UpsellingPerformer> upsellingPerformerProvider;

    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    private Provider<AttentionMessageStore> attentionMessageStoreProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

    /**
     * getMediaStoreHelper() below does not read this field. It builds its own instance, so code
     * using both may see two separate MediaStoreHelper objects.
     */
    private Provider<MediaStoreHelper> mediaStoreHelperProvider;

    private Provider<FileModule> provideFileModuleProvider;

    private Provider<BackupFolderListFinishedEventBus>
            backupFolderListFinishedEventBusProvider;

    private Provider<ContainerEvents> containerEventsProvider;

    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    private Provider<QuotaRepository> quotaRepositoryProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<PackageInformation> packageInformationProvider;

    private Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

    private Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;

    private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

    private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    private Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

    private Provider<TransferHelper> transferHelperProvider;

    private Provider<NetworkResponseInconsistencyDetector>
            networkResponseInconsistencyDetectorProvider;

    private Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

    private Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<TimelineDataSource> timelineDataSourceProvider;

    private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * Although the name says transfer service executor, the bound type is CancellableExecutor.
     * Callers must go by the type, not the name.
     */
    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

    private Provider<UsageMonitoring> usageMonitoringProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<AutoUploadStore> autoUploadStoreProvider;

    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    private Provider<MonitoringContextProvider> monitoringContextProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<MonitoringLogStore> monitoringLogStoreProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    private Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider;

    private Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider;

    private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    private Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

    private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<ResourceListPclHelper> resourceListPclHelperProvider;

    private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    private Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

    /**
     * Only the application and SmartDrive modules are kept as fields. The TrackerModule is used
     * during construction and is not stored.
     */
    private final ApplicationModule applicationModule;

    private final SmartDriveModule smartDriveModule;

    /**
     * The order inside this constructor matters. The module fields are assigned first, then
     * initialize, then initialize2. initialize2 runs only after initialize returns, so it can read
     * any Provider field that initialize has set. Swapping the two calls would leave those fields
     * null while initialize2 reads them.
     */
    private DaggerLiveApplicationComponent(ApplicationModule applicationModuleParam, TrackerModule trackerModuleParam,
            SmartDriveModule smartDriveModuleParam) {
    
        // Assigned before either initialize call, so anything running during initialization
        // already sees a non-null module field.
        this.smartDriveModule = smartDriveModuleParam;
    
        this.applicationModule = applicationModuleParam;
        // trackerModuleParam reaches only these two calls; nothing keeps it afterwards.
        initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam);
        // Must stay after initialize. Moving it earlier would let it read Provider fields that are
        // still null.
        initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam);
    }

    /**
     * Each call returns a new Builder, and the private constructor makes this the only way to
     * create the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new MediaStoreHelper on every call; nothing here caches it. It needs
     * provideApplicationContextProvider to be set, so it is only usable after the constructor has
     * completed.
     */
    private MediaStoreHelper getMediaStoreHelper() {
        return new MediaStoreHelper(provideApplicationContextProvider.get());
    }

    /**
     * Builds a new BackupFolderHelperTools on every call. The context, sync database accessor,
     * backup notification manager and permissions come from Provider fields, so whether those are
     * shared depends on how those providers were set up. The CameraFolderDetector and the
     * MediaStoreHelper, however, are always fresh objects for each result. Two calls therefore
     * never share them.
     */
    private BackupFolderHelperTools getBackupFolderHelperTools() {
        return new BackupFolderHelperTools(
                provideApplicationContextProvider.get(),
                provideSyncDatabaseAccessorProvider.get(),
                backupNotificationManagerProvider.get(),
                androidPermissionsProvider.get(),
                new CameraFolderDetector(),
                getMediaStoreHelper());
    }

    /**
     * Builds a new SessionController on every call, wrapping whatever the account manager provider
     * returns at that moment. SessionController state is not kept between calls.
     */
    private SessionController getSessionController() {
        return new SessionController(provideOnlineStorageAccountManagerProvider.get());
    }

}
