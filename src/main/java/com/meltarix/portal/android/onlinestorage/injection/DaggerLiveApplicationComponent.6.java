package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.DeleteAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.DeleteAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaBackupService;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaBackupService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;

import javax.inject.Provider;

/**
 * Object graph for the live application, built on javax.inject Providers in the style of Dagger.
 * Android creates activities, fragments, services and workers itself, so this class cannot
 * construct them; each inject method below instead fills the fields of an instance that already
 * exists and returns that same instance.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    /**
     * A field holds a Provider rather than a value, so every get() call asks the binding again.
     * Whether repeated calls return one shared object or a new one depends on how each binding is
     * scoped, not on anything in this class.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<AutoUploadManager> autoUploadManagerProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<UsageMonitoring> usageMonitoringProvider;

    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    private Provider<MediaObserverExecutor> mediaObserverExecutorProvider;

    private Provider<ResourceHelper> provideResourceHelperProvider;

    private Provider<Directories> provideDirectoriesProvider;

    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    /**
     * Fills both the fields declared on AccountStateAwareActivity and those declared on
     * AccountInfoActivity itself. Base-class members are set first, then the subclass's own, and
     * the other methods below follow the same order.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
        // This get() and the one two lines below are separate calls. Both fields end up with the
        // same account manager only if that binding returns one shared instance.
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        AccountInfoActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        // The getUpsellingPerformer() and getUpsellingLabelBuilder() results come from a fresh
        // call for each injection, so values are not cached in this class between targets.
        AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, getUpsellingPerformer());
        AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.
                get());
        // A new CustomTabsLauncher is built for every injection, so two activities never share
        // one. AboutPreferenceFragment gets its own separate instance in the same way.
        AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, getUpsellingLabelBuilder());
        return instance;
    }

    private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
        DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.
                get());
        DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
        UploadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.
                get());
        UploadQueueFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        UploadQueueFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        UploadQueueFragment_MembersInjector.injectUpsellingPerformer(instance, getUpsellingPerformer());
        UploadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        UploadQueueFragment_MembersInjector.injectUpsellingLabelBuilder(instance, getUpsellingLabelBuilder());
        return instance;
    }

    /**
     * GeneralPreferencesActivity receives only the account manager inherited from
     * AccountStateAwareActivity. Any field it declares itself is left untouched here.
     */
    private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * Covers a plain AccountStateAwareActivity, setting only its account manager. Subclasses with
     * their own fields use their dedicated methods instead, so those fields are not skipped.
     */
    private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Base-class account manager first, then the share detail fields. The view model factory and
     * labels provider are built per call, while the expiry decider below is always a new object.
     */
    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, getShareDetailViewModelFactory());
        ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        // A new ShareExpirityDecider is created for each target. ResourceViewHolder also gets its
        // own new one, so deciders are never shared between views.
        ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    /**
     * FileModule takes the widest set of dependencies in this class. Values from get() and from
     * the getX() calls are resolved once, here, and stored on the module. Later changes to a
     * binding do not reach a module that has already been injected.
     */
    private FileModule injectFileModule(FileModule instance) {
        FileModule_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        FileModule_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        FileModule_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        FileModule_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
        FileModule_MembersInjector.injectPushMessageHandler(instance, getPushMessageHandler());
        FileModule_MembersInjector.injectCloudPush(instance, getCloudPush());
        FileModule_MembersInjector.injectAttentionMessagesManager(instance, getAttentionMessagesManager());
        FileModule_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        FileModule_MembersInjector.injectSystemUpdateMigrator(instance, getSystemUpdateMigrator());
        FileModule_MembersInjector.injectCloudIapConfigProvider(instance, getCloudIapConfigProvider());
        FileModule_MembersInjector.injectObfuscatedIapUserIdWorkerEnqueuer(instance, enqueuerProvider2.
                get());
        FileModule_MembersInjector.injectAndroid11PermissionsMigrator(instance, getAndroid11PermissionsMigrator());
        FileModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
        return instance;
    }

    /**
     * FullRestFSClientImpl receives context, directories and resource helper through fields rather
     * than its constructor, so they stay unset until this method has run on the instance.
     */
    private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
        FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
        FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
        return instance;
    }

    /**
     * Like the other targets, SettingsFragment can use these fields only after this method has run
     * on it.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        SettingsFragment_MembersInjector.injectAutobackupConfig(instance, getAutobackupConfig());
        SettingsFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        SettingsFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
        SettingsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        return instance;
    }

    /**
     * All eleven SmartDriveFragment fields are filled in a single pass. A field added to the
     * fragment stays unset until it is also injected here.
     */
    private SmartDriveFragment injectSmartDriveFragment(SmartDriveFragment instance) {
        SmartDriveFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        SmartDriveFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        SmartDriveFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SmartDriveFragment_MembersInjector.injectNavigation(instance, getNavigation());
        SmartDriveFragment_MembersInjector.injectUsageMonitoring(instance, usageMonitoringProvider.get());
        SmartDriveFragment_MembersInjector.injectResourceExplorerProvider(instance, getResourceExplorerProvider());
        SmartDriveFragment_MembersInjector.injectExperimentalFeaturesConfig(instance, getExperimentalFeaturesConfig());
        SmartDriveFragment_MembersInjector.injectIntentResolver(instance, onlineStorageIntentResolverProvider.get());
        SmartDriveFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
        SmartDriveFragment_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
        SmartDriveFragment_MembersInjector.injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.
                get());
        return instance;
    }

    /**
     * The account manager, context, transfer queue helper, data cleaner and notification manager
     * are all set before the command is returned. The command therefore sees every dependency it
     * was given here as soon as it gets the instance back.
     */
    private DeleteAccountCommand injectDeleteAccountCommand(DeleteAccountCommand instance) {
        DeleteAccountCommand_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        DeleteAccountCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        DeleteAccountCommand_MembersInjector.injectHelper(instance, providerTransferQueueHelperProvider.get());
        DeleteAccountCommand_MembersInjector.injectModuleDataCleaner(instance, getModuleDataCleaner());
        DeleteAccountCommand_MembersInjector.injectModuleNotificationManager(instance, getModuleNotificationManager());
        return instance;
    }

    /**
     * The view holder's only injected member is a new ShareExpirityDecider, so each holder owns a
     * separate decider.
     */
    private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        return instance;
    }

    /**
     * Preferences come from the shared SharedPreferences binding, and the upselling config comes
     * from a new getUpsellingConfig() call each time.
     */
    private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
        UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, getUpsellingConfig());
        return instance;
    }

    /**
     * MediaDetailActivity, like GeneralPreferencesActivity, receives only the inherited account
     * manager.
     */
    private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * The tracker is declared on MediaPreviewBaseFragment, so it goes through that class's
     * injector and is set before the video-specific fields.
     */
    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
        MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
        VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        return instance;
    }

    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
        AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
        AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * MediaContentObserverJobService and MediaBackupService each get their own
     * getBackupFolderHelperTools() result, since the call is repeated for each injection.
     */
    private MediaContentObserverJobService injectMediaContentObserverJobService(MediaContentObserverJobService instance) {
        MediaContentObserverJobService_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.
                get());
        MediaContentObserverJobService_MembersInjector.injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.
                get());
        MediaContentObserverJobService_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.
                get());
        MediaContentObserverJobService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
        return instance;
    }

    private TargetOperationConflictResolutionDialogFragment injectTargetOperationConflictResolutionDialogFragment(TargetOperationConflictResolutionDialogFragment instance) {
        TargetOperationConflictResolutionDialogFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    private MediaBackupService injectMediaBackupService(MediaBackupService instance) {
        MediaBackupService_MembersInjector.injectAutoBackupAdvertisingContentObserver(instance, getAutoBackupAdvertisingContentObserver());
        MediaBackupService_MembersInjector.injectMediaObserverExecutor(instance, mediaObserverExecutorProvider.get());
        MediaBackupService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
        return instance;
    }

    private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
        // The worker's PCL configuration comes from getCocosPCLConfiguration(), called anew for
        // each worker injected.
        DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, getCocosPCLConfiguration());
        return instance;
    }

    private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
        AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * DeleteAccountConfirmationFragment needs only the account manager.
     * TargetOperationConflictResolutionDialogFragment is handled the same way above.
     */
    private DeleteAccountConfirmationFragment injectDeleteAccountConfirmationFragment(DeleteAccountConfirmationFragment instance) {
        DeleteAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }
}
