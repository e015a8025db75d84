package com.meltarix.portal.android.onlinestorage.injection;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills the injectable fields of activities, fragments, dialogs, workers, a receiver and a view
 * holder. Each injectXxx method writes its fields onto the instance it is given and returns that
 * same instance. Callers must run it before the instance reads any of those fields. Each binding
 * is resolved anew on every call, either through a Provider's get() or a local getXxx() method.
 * Whether two injected objects share one instance therefore depends on how each provider is bound,
 * not on these methods.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * Every Provider field below must be assigned before any injectXxx method runs. An unassigned
     * one throws a NullPointerException on its first get().
     */
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;
    private Provider<Tracker> provideTrackerHelperProvider;
    private Provider<AndroidPermissions> androidPermissionsProvider;
    private Provider<HostApi> provideHostApiProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<VideoCacheProvider> videoCacheProvider;
    private Provider<AutoUploadUiState> autoUploadUiStateProvider;
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;
    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;
    private Provider<AutoUploadManager> autoUploadManagerProvider;
    private Provider<FaqCommandProvider> faqCommandProvider;
    private Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
    private Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    /**
     * Sets the command provider and the app-settings preferences that this worker uses.
     */
    private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
        AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
        AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
        return instance;
    }

    /**
     * The view-model factory, exception helper, performance indicator, opener decider and opener
     * are fetched through getXxx() methods on each injection. The account manager, host API and
     * tracker come from Provider fields.
     */
    private InternalSharesFragment injectInternalSharesFragment(InternalSharesFragment instance) {
        InternalSharesFragment_MembersInjector.injectInternalSharesViewModelFactory(instance, getInternalSharesViewModelFactory());
        InternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        InternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        InternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        InternalSharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        InternalSharesFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        InternalSharesFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
        InternalSharesFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    private SharesFragment injectSharesFragment(SharesFragment instance) {
        SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
        // The account manager is written into a field declared for account-state-aware activities,
        // so it goes through that injector rather than MediaBrowserActivity's own. The remaining
        // calls fill MediaBrowserActivity's own fields.
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
        MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, getResourceRepository());
        MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
        return instance;
    }

    /**
     * Thirteen fields are set in turn. The account manager, tracker, host API and permissions come
     * from Provider fields, and the remaining values come from getXxx() methods called at
     * injection time.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
        TimelineFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        TimelineFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        TimelineFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        TimelineFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
        TimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        TimelineFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        TimelineFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
        TimelineFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
        TimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        TimelineFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        TimelineFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        // TimelineFragment receives the factory wrapper, while StableTimelineFragment receives
        // TimelineViewModelFactory itself. The two fields are of different types and are not
        // interchangeable.
        TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapperProvider.get());
        TimelineFragment_MembersInjector.injectTimelineMonitoring(instance, getTimelineMonitoring());
        return instance;
    }

    /**
     * Nine fields are set. The account manager, tracker, permissions and host API come from
     * providers, and the rest come from getXxx() methods.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        SearchFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        SearchFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SearchFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchFragment_MembersInjector.injectSearchViewModelFactory(instance, getSearchViewModelFactory());
        SearchFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
        SearchFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        SearchFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        SearchFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    /**
     * SearchActivity sets its account manager and tracker fields directly through its own
     * injector.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
        // The event bus comes from a provider. The dialog and whoever listens on the bus see the
        // same object only if that provider returns a shared instance.
        ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
        return instance;
    }

    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
        // SharingPickerActivity receives only the account manager, set through the
        // account-state-aware activity injector.
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * Injects the log store, the remote logger config and the account manager used by this worker.
     */
    private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
        MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, getMonitoringLogStore());
        MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, getRemoteLoggerConfig());
        MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * The receiver's only injected dependency is the backup folders migrator.
     */
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(OnModuleAppUpdateReceiver instance) {
        OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, getBackupFoldersMigrator());
        return instance;
    }

    private ResourceBrowserActivity injectResourceBrowserActivity(ResourceBrowserActivity instance) {
        ResourceBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Fills two adapters, the tracker, the file handler, the view-model factory and the labels
     * provider.
     */
    private SharingPickerDialogFragment injectSharingPickerDialogFragment(SharingPickerDialogFragment instance) {
        // Two separate adapters are built here, one for the apps list and one for the binary apps
        // list. Each list keeps its own adapter state, so binding data to one never changes the
        // other. Passing a single shared instance to both would make the lists overwrite each
        // other.
        SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, getFileHandler());
        SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, getSharingPickerViewModelFactory());
        SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    /**
     * The FAQ config and feedback mail composer are fetched per injection, while the host API and
     * tracker come from providers.
     */
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
        HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, getFaqConfig());
        HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, getFeedbackMailComposer());
        // A new CustomTabsLauncher is created for each fragment injection rather than taken from a
        // provider.
        HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        return instance;
    }

    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
        FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
        return instance;
    }

    /**
     * Both the transfer queue helper and the auto-upload manager come from providers. Whether this
     * worker shares them with BackupDialog depends on those providers' bindings.
     */
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(UploadQueueRetryingWorker instance) {
        UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    private AutoUploadResumingWorker injectAutoUploadResumingWorker(AutoUploadResumingWorker instance) {
        AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Fills five fields. The icon setter is newly created here, while the UI state, queue helper,
     * upload manager and account manager come from providers.
     */
    private BackupDialog injectBackupDialog(BackupDialog instance) {
        BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        BackupDialog_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        // A new icon setter is created per dialog; nothing here shares it with other injections.
        BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
        BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        BackupDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(TimelineSectionWithStatusViewHolder instance) {
        // Each view holder gets its own new icon setter, but the AutoUploadUiState comes from the
        // shared provider. The provider's binding decides whether every holder observes the same
        // state.
        TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
        TimelineSectionWithStatusViewHolder_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        return instance;
    }

    /**
     * Most of these bindings are the same as TimelineFragment's. The difference is the factory and
     * the absence of a factory wrapper.
     */
    private StableTimelineFragment injectStableTimelineFragment(StableTimelineFragment instance) {
        StableTimelineFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        StableTimelineFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        StableTimelineFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        StableTimelineFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
        StableTimelineFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        StableTimelineFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        StableTimelineFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
        StableTimelineFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
        StableTimelineFragment_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        StableTimelineFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        StableTimelineFragment_MembersInjector.injectTimelineMonitoring(instance, getTimelineMonitoring());
        StableTimelineFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        // This fragment takes the factory directly from its provider, unlike TimelineFragment,
        // which takes the wrapper.
        StableTimelineFragment_MembersInjector.injectTimelineViewModelFactory(instance, timelineViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * The video cache and the HTTP client are both taken from providers at injection time.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
        VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
        VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }

    /**
     * Sets the tracker and the account manager on the sort order dialog.
     */
    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
        SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }
}
