package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ForceUpdateFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TargetResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TrashListFragment;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter_Factory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator_Factory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the live application graph. Provider fields are assigned once during
 * initialization and then only read. Getters backed by a provider return whatever that provider
 * yields. Getters that call a constructor directly build a new object on every call, so callers
 * must not rely on getting the same instance back.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<CloudPclProvider> cloudPclProvider;

    private Provider<Handler> provideMainThreadHandlerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<PresenterProvider> providePresenterProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<TimelineStoreProvider> timelineStoreProvider;

    private Provider<ResourceRepository> resourceRepositoryProvider;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<VideoCacheProvider> videoCacheProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<TransferHelper> transferHelperProvider;

    private Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

    private Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

    private Provider<NetworkResponseInconsistencyDetector>
            networkResponseInconsistencyDetectorProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

    private Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider;

    private Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider;

    private Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

    private Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;

    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    private Provider<TimelineDataSource> timelineDataSourceProvider;

    private Provider<ContainerEvents> containerEventsProvider;

    private Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

    private Provider<ExplorerRepository> explorerRepositoryProvider;

    private Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

    private Provider<ResourceListPclHelper> resourceListPclHelperProvider;

    private Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

    /**
     * Precondition: every provider field read here must already be assigned before this runs.
     * Factory.create captures the Provider reference it is given at that moment. A field that is
     * still null would be captured as null and only fail later, on the first get(). The
     * assignments below are ordered so each provider is set before any later factory reads it.
     */
    private void initialize2(final ApplicationModule applicationModule,
            final TrackerModule trackerModule, final SmartDriveModule smartDriveModule) {

        // This provider is not wrapped in SingleCheck, so nothing here caches its result. It must
        // stay above the timeline wrapper factory, which captures it.
        this.timelineMemoryDataSourceProvider =
                TimelineMemoryDataSource_Factory.create(
                        this.networkResponseInconsistencyDetectorProvider,
                        this.searchRepositoryProvider,
                        DailyAggregationConverter_Factory.create(),
                        this.timelineInconsistencyMonitoringProvider);

        // This has to be assigned before the spotlight provider below, which captures this field.
        this.timelineSearchSpotlightStoreProvider =
                TimelineSearchSpotlightStore_Factory.create(this.provideApplicationContextProvider);

        // CurrentTime_Factory.create() is passed inline rather than through a field because no
        // other binding here shares it.
        this.timelineSearchSpotlightProvider =
                TimelineSearchSpotlight_Factory.create(
                        this.timelineSearchSpotlightStoreProvider,
                        CurrentTime_Factory.create(),
                        this.provideOnlineStorageAccountManagerProvider,
                        this.userInfoRepositoryProvider);

        // SingleCheck memoizes the first result of the wrapped factory, and later get() calls
        // return that same object. It uses simple lazy initialization rather than a lock, so two
        // threads racing on the very first get() can each build one. Every provider captured here,
        // including the memory data source and spotlight providers above, must be assigned before
        // this line.
        this.timelineViewModelFactoryWrapperProvider =
                SingleCheck.provider(
                        TimelineViewModelFactoryWrapper_Factory.create(
                                this.resourceRepositoryProvider,
                                this.cloudPclProvider,
                                this.containerEventsProvider,
                                this.transferHelperProvider,
                                this.timelineSearchEventBusProvider,
                                this.timelinePersistedDataSourceProvider,
                                this.timelineMemoryDataSourceProvider,
                                this.provideOnlineStorageAccountManagerProvider,
                                this.userInfoRepositoryProvider,
                                this.timelineSearchSpotlightProvider,
                                this.resourceOpenerDeciderProvider));

        // The converter is named by its full package because a second class named
        // DailyAggregationConverter_Factory, from the timeline paged-list package, is already
        // imported and used above. Swapping the two would feed the stable timeline the other
        // converter.
        this.timelineDataSourceProvider =
                TimelineDataSource_Factory.create(
                        this.searchRepositoryProvider,
                        com.meltarix.portal.android.onlinestorage.search.stabletimeline
                                .pagedlist.DailyAggregationConverter_Factory.create(),
                        this.timelineInconsistencyMonitoringProvider);

        // This is memoized like the wrapper above, but built from the stable timeline data source,
        // so it has to come after that assignment. The two view model factories are separate
        // cached objects.
        this.timelineViewModelFactoryProvider =
                SingleCheck.provider(
                        TimelineViewModelFactory_Factory.create(
                                this.resourceRepositoryProvider,
                                this.cloudPclProvider,
                                this.containerEventsProvider,
                                this.transferHelperProvider,
                                this.timelineDataSourceProvider,
                                this.provideOnlineStorageAccountManagerProvider,
                                this.userInfoRepositoryProvider,
                                this.resourceOpenerDeciderProvider));

        // This must be assigned before the explorer repository below, which captures it.
        this.contentObserverToRxJavaConverterProvider =
                ContentObserverToRxJavaConverter_Factory.create(this.provideApplicationContextProvider);

        // The repository provider is not memoized here. Its only consumer in this block is the
        // explorer view model factory, which is memoized, so that factory keeps whatever
        // repository it was built with.
        this.explorerRepositoryProvider =
                ExplorerRepository_Factory.create(
                        this.provideOnlineStorageAccountManagerProvider,
                        this.provideResourceHelperProvider,
                        this.contentObserverToRxJavaConverterProvider,
                        ResourceListSorter_Factory.create());

        // The device performance indicator and the PCL helper below both feed the explorer view
        // model factory, so both must be set before it.
        this.devicePerformanceIndicatorProvider =
                DevicePerformanceIndicator_Factory.create(this.provideApplicationContextProvider);

        this.resourceListPclHelperProvider =
                ResourceListPclHelper_Factory.create(this.cloudPclProvider);

        // This is the last assignment because it captures the three providers just set above it.
        // FolderContentStateMachine_Factory.create() is passed inline. Once the first get()
        // returns, later calls reuse that factory and its captured dependencies.
        this.explorerViewModelFactoryProvider =
                SingleCheck.provider(
                        ExplorerViewModelFactory_Factory.create(
                                this.explorerRepositoryProvider,
                                this.provideOnlineStorageAccountManagerProvider,
                                this.containerEventsProvider,
                                this.devicePerformanceIndicatorProvider,
                                FolderContentStateMachine_Factory.create(),
                                this.resourceRepositoryProvider,
                                this.transferHelperProvider,
                                this.androidPermissionsProvider,
                                this.provideTrackerHelperProvider,
                                this.provideApplicationContextProvider,
                                this.resourceOpenerDeciderProvider,
                                this.resourceListPclHelperProvider));
    }

    @Override
    public Tracker getTracker() {
        return provideTrackerHelperProvider.get();
    }

    @Override
    public AutoUploadManager getAutoUploadManager() {
        return autoUploadManagerProvider.get();
    }

    /**
     * This builds a new enabler on every call. Each provider's get() runs at call time, so scoped
     * bindings supply their shared objects and unscoped ones supply fresh objects.
     * getBackupFolderHelperTools() is also invoked again on each call.
     */
    @Override
    public AutoUploadEnabler getAutoUploadEnabler() {
        return new AutoUploadEnabler(
                androidPermissionsProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                providerTransferQueueHelperProvider.get(),
                autoUploadManagerProvider.get(),
                provideBackupFolderCacheProvider.get(),
                provideSyncDatabaseAccessorProvider.get(),
                getBackupFolderHelperTools());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    @Override
    public TransferQueueHelper getTransferQueueHelper() {
        return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
        return provideMainThreadHandlerProvider.get();
    }

    @Override
    public OnlineStorageAccountManager getOnlineStorageAccountManager() {
        return provideOnlineStorageAccountManagerProvider.get();
    }

    @Override
    public Directories getDirectories() {
        return provideDirectoriesProvider.get();
    }

    @Override
    public HostApi getHostApi() {
        return provideHostApiProvider.get();
    }

    @Override
    public PresenterProvider getPresenterProvider() {
        return providePresenterProvider.get();
    }

    @Override
    public CrashReporter getCrashReporter() {
        return provideCrashReporterProvider.get();
    }

    @Override
    public Context getContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * This creates a new preferences object, converter and bucket provider on every call. Two
     * callers therefore never share one AppSettingsPreferences instance through this getter.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
        return new AppSettingsPreferences(
                provideApplicationContextProvider.get(),
                new PreferencesToRxJavaConverter(),
                new BucketProvider());
    }

    /**
     * This creates a new config object on every call, each bound to the application context from
     * its provider.
     */
    @Override
    public TrafficControlConfig getTrafficControlConfig() {
        return new TrafficControlConfig(provideApplicationContextProvider.get());
    }

    @Override
    public FileNotificationManager getFileNotificationManager() {
        return provideFileNotificationManagerProvider.get();
    }

    /**
     * This creates a new launcher on every call, with no dependencies from the graph.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
        return new CustomTabsLauncher();
    }

    /**
     * This builds a new executor on every call through the factory's static newInstance, with no
     * provider in between. The HTTP client comes from its provider, and getSessionController() is
     * invoked on each call.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
        return QuotaNetworkExecutor_Factory.newInstance(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(),
                getSessionController());
    }

    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
        return applyAppSettingsCommandProvider.get();
    }

    /**
     * This creates a new config object on every call, bound to the application context.
     */
    @Override
    public RegistrationConfig getRegistrationConfig() {
        return new RegistrationConfig(provideApplicationContextProvider.get());
    }

    @Override
    public ResourceHelper getResourceHelper() {
        return provideResourceHelperProvider.get();
    }

    /**
     * This creates a new cleaner on every call. All nine dependencies are resolved at call time,
     * so the cleaner gets whatever objects the graph currently yields for the timeline stores,
     * databases, video cache and account manager.
     */
    @Override
    public ModuleDataCleaner getModuleDataCleaner() {
        return new ModuleDataCleaner(
                provideApplicationContextProvider.get(),
                timelineStoreProvider.get(),
                timelineItemDatabaseProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                autoUploadManagerProvider.get(),
                provideSyncDatabaseAccessorProvider.get(),
                provideTransferDatabaseHelperProvider.get(),
                videoCacheProvider.get(),
                getCloudCoreDataCleaner());
    }

    /**
     * This creates a new preferences object on every call, bound to the application context.
     */
    @Override
    public DeveloperPreferences getDeveloperPreferences() {
        return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Each inject overload only forwards to its matching private helper, which performs the member
     * injection for that type.
     */
    @Override
    public void inject(final BackupFolderListActivity backupFolderListActivity) {
        injectBackupFolderListActivity(backupFolderListActivity);
    }

    @Override
    public void inject(final BackupFolderListPresenter backupFolderListPresenter) {
        injectBackupFolderListPresenter(backupFolderListPresenter);
    }

    @Override
    public void inject(final MediaUploader mediaUploader) {
        injectMediaUploader(mediaUploader);
    }

    @Override
    public void inject(final BaseFileListActivity baseFileListActivity) {
        injectBaseFileListActivity(baseFileListActivity);
    }

    @Override
    public void inject(final TargetOperationActivity targetOperationActivity) {
        injectTargetOperationActivity(targetOperationActivity);
    }

    @Override
    public void inject(final PrepareFilesToUploadFragment prepareFilesToUploadFragment) {
        injectPrepareFilesToUploadFragment(prepareFilesToUploadFragment);
    }

    /**
     * Java picks among the inject overloads by the argument's declared type at compile time. A
     * fragment held through a reference of a more general listed type therefore selects that
     * type's overload and helper, not this one.
     */
    @Override
    public void inject(final ResourceListFragment fragment) {
        injectResourceListFragment(fragment);
    }

    @Override
    public void inject(final ExternalShareFragment fragment) {
        injectExternalShareFragment(fragment);
    }

    @Override
    public void inject(final ResourceGridViewHolder holder) {
        injectResourceGridViewHolder(holder);
    }

    /**
     * This overload is chosen only when the argument's static type is BaseResourceListFragment.
     * Callers holding a more specific listed fragment type reach that type's own overload instead.
     */
    @Override
    public void inject(final BaseResourceListFragment fragment) {
        injectBaseResourceListFragment(fragment);
    }

    @Override
    public void inject(final TrashListFragment fragment) {
        injectTrashListFragment(fragment);
    }

    @Override
    public void inject(final TargetResourceListFragment fragment) {
        injectTargetResourceListFragment(fragment);
    }

    @Override
    public void inject(final ImagePreviewFragment fragment) {
        injectImagePreviewFragment(fragment);
    }

    @Override
    public void inject(final ForceUpdateFragment forceUpdateFragment) {
        injectForceUpdateFragment(forceUpdateFragment);
    }

    @Override
    public void inject(final BootReceiver bootReceiver) {
        injectBootReceiver(bootReceiver);
    }

    @Override
    public void inject(final UploadItem uploadItem) {
        injectUploadItem(uploadItem);
    }

    /**
     * Unlike the other overloads, this parameter is not declared final. That makes no difference
     * to the call, which only forwards the argument to its helper.
     */
    @Override
    public void inject(AutouploadPreferenceFragment autouploadPreferenceFragment) {
        injectAutouploadPreferenceFragment(autouploadPreferenceFragment);
    }
}
