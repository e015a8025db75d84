package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.ResourceExplorerProvider;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated component that wires the live application's dependencies.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * These providers have no initializer and are used in the get methods below without a null
     * check, so all of them must be assigned before any private get method runs. Whether a
     * provider hands out one shared instance or a new one on each get() is decided by the
     * provider, not by this class.
     */
    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;
    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;
    private Provider<ResourceHelper> provideResourceHelperProvider;
    private Provider<Tracker> provideTrackerHelperProvider;
    private Provider<TrackerStore> provideTrackerStoreProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;
    private Provider<FaqCommandProvider> faqCommandProvider;
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;
    private Provider<HostApi> provideHostApiProvider;
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
    private Provider<NetworkUtils> provideNetworkUtilsProvider;
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;
    private Provider<PCLProvider> providePCLProvider;
    /**
     * The modules are final and stay for the component's whole life. Their provider methods are
     * static factory calls that take the module as the first argument, so
     * getCloudCoreDataCleaner() and getCocosPCLConfiguration() read them on every call.
     */
    private final ApplicationModule applicationModule;
    private final SmartDriveModule smartDriveModule;

    /**
     * A new cleaner is made on each call through the SmartDriveModule provider method, using the
     * current application context.
     */
    private CloudCoreDataCleaner getCloudCoreDataCleaner() {
        return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(
                smartDriveModule, provideApplicationContextProvider.get());
    }

    /**
     * getMediaStoreHelper() is called here and again in getUploadRepository(). The two users share
     * a helper only if that method returns the same instance.
     */
    private BackupTrackingHelper getBackupTrackingHelper() {
        return new BackupTrackingHelper(
                provideOnlineStorageAccountManagerProvider.get(),
                provideTrackerHelperProvider.get(),
                provideTrackerStoreProvider.get(),
                getMediaStoreHelper());
    }

    private NavigationStore getNavigationStore() {
        return new NavigationStore(provideApplicationContextProvider.get());
    }

    /**
     * The LoginHelper is built through its factory's newInstance rather than a constructor. It
     * takes a new NavigationStore on every call.
     */
    private LoginHelper getLoginHelper() {
        return LoginHelper_Factory.newInstance(
                provideHostApiProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                getNavigationStore());
    }

    private CloudSnackbar getCloudSnackbar() {
        return new CloudSnackbar(provideApplicationContextProvider.get());
    }

    private FileImportHelper.FilePropertiesResolver getFilePropertiesResolver() {
        return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
    }

    /**
     * The helper and its FilePropertiesResolver each receive their own CurrentTime instance.
     */
    private FileImportHelper getFileImportHelper() {
        return new FileImportHelper(new CurrentTime(), getFilePropertiesResolver());
    }

    private PowerManagerHelper getPowerManagerHelper() {
        return new PowerManagerHelper(provideApplicationContextProvider.get());
    }

    private DevicePerformanceIndicator getDevicePerformanceIndicator() {
        return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
    }

    /**
     * The CloudSnackbar is new per call and is not shared with ResourceOpener.
     */
    private ExceptionHelper getExceptionHelper() {
        return new ExceptionHelper(
                getCloudSnackbar(),
                provideOnlineStorageAccountManagerProvider.get(),
                provideHostApiProvider.get());
    }

    /**
     * FileUtilsWrapper, ResourceHelperWrapper and DownloadServiceLauncher are created inline and
     * are never shared with other objects.
     */
    private ResourceOpenerDecider getResourceOpenerDecider() {
        return new ResourceOpenerDecider(
                provideApplicationContextProvider.get(),
                provideNetworkUtilsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                new FileUtilsWrapper(),
                new ResourceHelperWrapper(),
                new DownloadService.DownloadServiceLauncher());
    }

    private ResourceOpener getResourceOpener() {
        return new ResourceOpener(getCloudSnackbar(), provideTrackerHelperProvider.get());
    }

    private UpsellingConfig getUpsellingConfig() {
        return new UpsellingConfig(
                provideApplicationContextProvider.get(),
                getDeveloperPreferences(),
                provideHostApiProvider.get());
    }

    /**
     * Arguments are positional and must follow the UpsellingPerformer constructor's parameter
     * order.
     */
    private UpsellingPerformer getUpsellingPerformer() {
        return new UpsellingPerformer(
                new CustomTabsLauncher(),
                provideOnlineStorageAccountManagerProvider.get(),
                provideOkHttpClientProvider.get(),
                provideApplicationContextProvider.get(),
                new OTTJumpHandler(),
                getUpsellingConfig(),
                provideTrackerHelperProvider.get());
    }

    private PclIapActionExecutor getPclIapActionExecutor() {
        return new PclIapActionExecutor(getUpsellingPerformer());
    }

    private LocalPclValidator getLocalPclValidator() {
        return new LocalPclValidator(getPclIapActionExecutor());
    }

    /**
     * Each call constructs the full chain CloudPclProvider, LocalPclValidator,
     * PclIapActionExecutor, UpsellingPerformer, UpsellingConfig. Only the PCLProvider can be
     * shared with PclDisplayer, through providePCLProvider.
     */
    private CloudPclProvider getCloudPclProvider() {
        return new CloudPclProvider(providePCLProvider.get(), getLocalPclValidator());
    }

    private ResourceListPclHelper getResourceListPclHelper() {
        return new ResourceListPclHelper(getCloudPclProvider());
    }

    private UpsellingLabelBuilder getUpsellingLabelBuilder() {
        return new UpsellingLabelBuilder(
                provideApplicationContextProvider.get(),
                getUpsellingConfig());
    }

    /**
     * This executor also gets two independent UpsellingConfig objects, one through
     * getPclIapActionExecutor() and getUpsellingPerformer(), the other through
     * getUpsellingLabelBuilder(). Its CustomTabsLauncher and OTTJumpHandler are new instances, not
     * the ones inside its UpsellingPerformer.
     */
    private OnlineStoragePclActionExecutor getOnlineStoragePclActionExecutor() {
        return new OnlineStoragePclActionExecutor(
                provideApplicationContextProvider.get(),
                provideTrackerHelperProvider.get(),
                new CustomTabsLauncher(),
                new OTTJumpHandler(),
                getPclIapActionExecutor(),
                provideOkHttpClientProvider.get(),
                getUpsellingLabelBuilder());
    }

    /**
     * PclDisplayer shares the PCLProvider from providePCLProvider with CloudPclProvider.
     */
    private PclDisplayer getPclDisplayer() {
        return new PclDisplayer(
                providePCLProvider.get(),
                provideHostApiProvider.get());
    }

    private ShareLabelsProvider getShareLabelsProvider() {
        return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }

    private PackageInformation getPackageInformation() {
        return new PackageInformation(provideApplicationContextProvider.get());
    }

    /**
     * QuotaHelper ends up with two separate UpsellingConfig objects, because getUpsellingConfig()
     * builds a new one on every call. One is passed in directly and the other sits inside the
     * UpsellingLabelBuilder, so state held by one is not seen by the other.
     */
    private QuotaHelper getQuotaHelper() {
        return QuotaHelper_Factory.newInstance(
                provideApplicationContextProvider.get(),
                provideUpsellingPreferencesProvider.get(),
                getUpsellingConfig(),
                quotaNotificationBuilderProvider.get(),
                provideHostApiProvider.get(),
                provideTrackerHelperProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                getUpsellingLabelBuilder());
    }

    private ExternalShareRestApiBuilder getExternalShareRestApiBuilder() {
        return new ExternalShareRestApiBuilder(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get());
    }

    private ExternalShareNetworkRequest getExternalShareNetworkRequest() {
        return new ExternalShareNetworkRequest(getExternalShareRestApiBuilder());
    }

    private BackupFolderManager getBackupFolderManager() {
        return new BackupFolderManager(
                provideApplicationContextProvider.get(),
                provideBackupFolderCacheProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * The BackupFolderManager is new on each call. Its cache comes from
     * provideBackupFolderCacheProvider, so cached backup-folder state carries across managers only
     * through that provider.
     */
    private UploadRepository getUploadRepository() {
        return new UploadRepository(
                provideOnlineStorageAccountManagerProvider.get(),
                externalShareAlteredEventBusProvider.get(),
                getExternalShareNetworkRequest(),
                getBackupFolderManager(),
                getMediaStoreHelper());
    }

    private LocalPclEnqueuer getLocalPclEnqueuer() {
        return new LocalPclEnqueuer(provideApplicationContextProvider.get());
    }

    private FolderManagerOpener getFolderManagerOpener() {
        return new FolderManagerOpener(provideApplicationContextProvider.get());
    }

    private DevelopmentConfig getDevelopmentConfig() {
        return new DevelopmentConfig(provideApplicationContextProvider.get());
    }

    private ExperimentalFeaturesConfig getExperimentalFeaturesConfig() {
        return new ExperimentalFeaturesConfig(provideApplicationContextProvider.get());
    }

    /**
     * A new manager is built on each call. ModuleNotificationManager and
     * WritableSharePushDataHandler therefore hold different ShareNotificationsManager objects and
     * share only what notificationManagerProxyProvider returns.
     */
    private ShareNotificationsManager getShareNotificationsManager() {
        return new ShareNotificationsManager(
                provideApplicationContextProvider.get(),
                provideTrackerHelperProvider.get(),
                notificationManagerProxyProvider.get());
    }

    private ResourceRepository getResourceRepository() {
        return new ResourceRepository(
                provideOnlineStorageAccountManagerProvider.get(),
                provideApplicationContextProvider.get(),
                provideResourceHelperProvider.get());
    }

    private WritableSharePushDataHandler getWritableSharePushDataHandler() {
        return new WritableSharePushDataHandler(
                getShareNotificationsManager(),
                provideOnlineStorageAccountManagerProvider.get(),
                getResourceRepository());
    }

    private PushMessageHandler getPushMessageHandler() {
        return new PushMessageHandler(getWritableSharePushDataHandler());
    }

    private TimelineSearchSpotlightStore getTimelineSearchSpotlightStore() {
        return new TimelineSearchSpotlightStore(provideApplicationContextProvider.get());
    }

    private AttentionMessageStore getAttentionMessageStore() {
        return new AttentionMessageStore(provideApplicationContextProvider.get());
    }

    private OnboardingStore getOnboardingStore() {
        return new OnboardingStore(provideApplicationContextProvider.get());
    }

    private AutoBackupAdvertisingPreferences getAutoBackupAdvertisingPreferences() {
        return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }

    /**
     * The PCL configuration is assembled by the ApplicationModule from account, package, developer
     * and app-settings data gathered at call time.
     */
    private CocosPCLConfiguration getCocosPCLConfiguration() {
        return ApplicationModule_PclConfigurationFactory.pclConfiguration(
                applicationModule,
                provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                getPackageInformation(),
                getDeveloperPreferences(),
                getAppSettingsPreferences());
    }

    /**
     * Every call rebuilds the whole push-handling chain (PushMessageHandler,
     * WritableSharePushDataHandler, ShareNotificationsManager, ResourceRepository) and a new
     * CocosPCLConfiguration. getDeveloperPreferences() and getAppSettingsPreferences() are called
     * twice here, once directly and once inside getCocosPCLConfiguration(), so they yield the same
     * object only if those methods return a shared one.
     */
    private DeveloperActions getDeveloperActions() {
        return new DeveloperActions(
                provideApplicationContextProvider.get(),
                getDeveloperPreferences(),
                getDevelopmentConfig(),
                getExperimentalFeaturesConfig(),
                faqCommandProvider.get(),
                getPushMessageHandler(),
                autoBackupAdvertisingProvider.get(),
                backupNotificationManagerProvider.get(),
                getTimelineSearchSpotlightStore(),
                getAttentionMessageStore(),
                getOnboardingStore(),
                getAutoBackupAdvertisingPreferences(),
                getCocosPCLConfiguration(),
                applyAppSettingsCommandProvider.get(),
                quotaNotificationBuilderProvider.get(),
                provideHostApiProvider.get(),
                getAppSettingsPreferences());
    }

    private DayAndNightModeHelper getDayAndNightModeHelper() {
        return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    private ResourceExplorerProvider getResourceExplorerProvider() {
        return new ResourceExplorerProvider(getDeveloperPreferences());
    }

    private ExifDataManager getExifDataManager() {
        return new ExifDataManager(
                provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * The ResourceRepository and ExifDataManager are new per call. The detail view model and other
     * screens see the same rename and timeline event buses only if their providers return one
     * shared bus.
     */
    private MediaDetailViewModelFactory getMediaDetailViewModelFactory() {
        return new MediaDetailViewModelFactory(
                getResourceRepository(),
                getExifDataManager(),
                resourceNameDialogEventBusProvider.get(),
                timelineAlteredEventBusProvider.get());
    }

    /**
     * The session controller comes from getSessionController(), the same source
     * getPushNetworkExecutor() uses.
     */
    private ShareUrlConstructor getShareUrlConstructor() {
        return new ShareUrlConstructor(
                getSessionController(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    private RepositoryHelper getRepositoryHelper() {
        return new RepositoryHelper(
                provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    private SharesRepository getSharesRepository() {
        return new SharesRepository(
                provideResourceHelperProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                provideApplicationContextProvider.get(),
                getRepositoryHelper());
    }

    /**
     * This ShareExpirityDecider is a new instance, separate from the one held by
     * ShareLabelsProvider.
     */
    private ShareDetailViewModelFactory getShareDetailViewModelFactory() {
        return new ShareDetailViewModelFactory(
                provideTrackerHelperProvider.get(),
                getShareUrlConstructor(),
                getSharesRepository(),
                new ShareExpirityDecider(),
                confirmationDialogEventBusProvider.get(),
                getAppSettingsPreferences());
    }

    private ModuleNotificationManager getModuleNotificationManager() {
        return new ModuleNotificationManager(
                provideFileNotificationManagerProvider.get(),
                getShareNotificationsManager());
    }

    private PushNetworkExecutor getPushNetworkExecutor() {
        return PushNetworkExecutor_Factory.newInstance(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(),
                getSessionController());
    }
}
