package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileActionsManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileActionsManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferService;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one javax.inject Provider per binding and fills the members of each target type from them.
 * Each inject method asks its providers with get() at the moment of injection, so whether two
 * targets share an object depends on the provider's scope, not on this class. Every inject method
 * returns the instance it was given, so callers can inject and use the object in one expression.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
    private Provider<AndroidPermissions> androidPermissionsProvider;
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;
    private Provider<AutoUploadManager> autoUploadManagerProvider;
    private Provider<AutoUploadUiState> autoUploadUiStateProvider;
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;
    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;
    private Provider<ExternalShareContextProvider> externalShareContextProvider;
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;
    private Provider<FileModule> provideFileModuleProvider;
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;
    private Provider<HostApi> provideHostApiProvider;
    private Provider<NetworkUtils> provideNetworkUtilsProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
    private Provider<ResourceHelper> provideResourceHelperProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<Tracker> provideTrackerHelperProvider;
    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;
    private Provider<TransferHelper> transferHelperProvider;
    private Provider<TransferNotificationManager> transferNotificationManagerProvider;
    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;
    private Provider<UsageMonitoring> usageMonitoringProvider;

    /**
     * Fills every injectable member of the presenter, mixing provider lookups with values built by
     * this component's own get methods. The backup initializer member receives the result of
     * getBackupFolderHelperTools(), the same method NotificationIntentHandlingService uses for its
     * backup folder helper tools member.
     */
    private AutouploadPreferencesPresenter injectAutouploadPreferencesPresenter(AutouploadPreferencesPresenter instance) {
        AutouploadPreferencesPresenter_MembersInjector.injectManager(instance, this.autoUploadManagerProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectAndroidPermissions(instance, this.androidPermissionsProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        AutouploadPreferencesPresenter_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
        AutouploadPreferencesPresenter_MembersInjector.injectBackupInitializer(instance, getBackupFolderHelperTools());
        AutouploadPreferencesPresenter_MembersInjector.injectLocalPclEnqueuer(instance, getLocalPclEnqueuer());
        // A fresh CustomTabsLauncher is created here for each injected presenter rather than taken
        // from a provider, so it is never shared with NavigationDrawerFragment or another
        // presenter.
        AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        return instance;
    }

    /**
     * Only three members are filled. Any other member of QueueWorkerService stays at its default
     * value after this call.
     */
    private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
        QueueWorkerService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        QueueWorkerService_MembersInjector.injectFileNotificationManager(instance, this.provideFileNotificationManagerProvider.get());
        return instance;
    }

    /**
     * Fills the members declared on TransferService. BulkUploadService and BulkDownloadService
     * repeat these same five calls below, so a member added here must also be added there, or the
     * subclasses will be left without it.
     */
    private TransferService injectTransferService(TransferService instance) {
        TransferService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        TransferService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        // The channel manager member is filled from the file notification manager provider, the
        // same provider that serves injectFileNotificationManager elsewhere.
        TransferService_MembersInjector.injectChannelManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadUiState(instance, this.autoUploadUiStateProvider.get());
        return instance;
    }

    /**
     * TransferService_MembersInjector accepts this instance, so BulkUploadService is a
     * TransferService. The inherited members are set first, then the members BulkUploadService
     * declares itself. Keep that order when adding members, so the base-class setup matches
     * injectTransferService.
     */
    private BulkUploadService injectBulkUploadService(BulkUploadService instance) {
        TransferService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        TransferService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        TransferService_MembersInjector.injectChannelManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadUiState(instance, this.autoUploadUiStateProvider.get());
        // The upload executor is specific to uploads. The download service below takes the
        // download executor in the same slot.
        BulkUploadService_MembersInjector.injectExecutor(instance, this.uploadServiceExecutorProvider.get());
        BulkUploadService_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        // Usage monitoring is injected only into BulkUploadService. BulkDownloadService receives
        // no UsageMonitoring here.
        BulkUploadService_MembersInjector.injectUsageMonitoring(instance, this.usageMonitoringProvider.get());
        BulkUploadService_MembersInjector.injectNotificationManager(instance, this.transferNotificationManagerProvider.get());
        return instance;
    }

    /**
     * Same inherited TransferService members as injectBulkUploadService, followed by the
     * download-specific executor, the queue helper and the notification manager.
     */
    private BulkDownloadService injectBulkDownloadService(BulkDownloadService instance) {
        TransferService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        TransferService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        TransferService_MembersInjector.injectChannelManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadUiState(instance, this.autoUploadUiStateProvider.get());
        BulkDownloadService_MembersInjector.injectExecutor(instance, this.downloadServiceExecutorProvider.get());
        BulkDownloadService_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        BulkDownloadService_MembersInjector.injectNotificationManager(instance, this.transferNotificationManagerProvider.get());
        return instance;
    }

    /**
     * Two of these members come from this component's get methods rather than providers.
     * getFolderManagerOpener() is also used for NavigationDrawerFragment, and
     * getBackupFolderHelperTools() is also used for AutouploadPreferencesPresenter.
     */
    private NotificationIntentHandlingService injectNotificationIntentHandlingService(NotificationIntentHandlingService instance) {
        NotificationIntentHandlingService_MembersInjector.injectBackupNotificationManager(instance, this.backupNotificationManagerProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectAutoBackupAdvertising(instance, this.autoBackupAdvertisingProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        NotificationIntentHandlingService_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        NotificationIntentHandlingService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
        return instance;
    }

    /**
     * The external share network request is obtained through getExternalShareNetworkRequest() on
     * every injection, the same way as for DownloadService.
     */
    private DownloadItem injectDownloadItem(DownloadItem instance) {
        DownloadItem_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
        DownloadItem_MembersInjector.injectEventBusNotifications(instance, this.provideEventBusNotificationsProvider.get());
        return instance;
    }

    /**
     * The builder receives the application context, not an Activity context, so it holds nothing
     * tied to a single screen's lifecycle.
     */
    private TransferNotificationBuilder injectTransferNotificationBuilder(TransferNotificationBuilder instance) {
        TransferNotificationBuilder_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, this.notificationManagerProxyProvider.get());
        return instance;
    }

    /**
     * Upload and download transfers take the same OkHttpClient provider. If that provider is
     * scoped, both share one client, along with its connection pool and configuration.
     */
    private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
        CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, this.provideOkHttpClientProvider.get());
        CGateUploadTransfer_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
        CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, this.provideOkHttpClientProvider.get());
        CGateDownloadTransfer_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * The debug settings module gets its actions and both preference objects from this component's
     * get methods, and its context from the provider.
     */
    private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
        AppSettingsModule_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        AppSettingsModule_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
        AppSettingsModule_MembersInjector.injectDeveloperPreferences(instance, getDeveloperPreferences());
        AppSettingsModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
        return instance;
    }

    /**
     * Takes both the external share network request and the external share context lookup. The
     * lookup is served by externalShareContextProvider, whose field name differs from the
     * provideXProvider pattern used by the other fields.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
        DownloadService_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        DownloadService_MembersInjector.injectEventBusNotifications(instance, this.provideEventBusNotificationsProvider.get());
        DownloadService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        DownloadService_MembersInjector.injectFileNotificationManager(instance, this.provideFileNotificationManagerProvider.get());
        DownloadService_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
        DownloadService_MembersInjector.injectExternalShareContextLookup(instance, this.externalShareContextProvider.get());
        return instance;
    }

    /**
     * Receives SharedPreferences directly from provideSharedPreferencesProvider. The day and night
     * mode helper comes from getDayAndNightModeHelper().
     */
    private GeneralPreferenceFragment injectGeneralPreferenceFragment(GeneralPreferenceFragment instance) {
        GeneralPreferenceFragment_MembersInjector.injectPreferences(instance, this.provideSharedPreferencesProvider.get());
        GeneralPreferenceFragment_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        GeneralPreferenceFragment_MembersInjector.injectHostApi(instance, this.provideHostApiProvider.get());
        GeneralPreferenceFragment_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        GeneralPreferenceFragment_MembersInjector.injectResourceHelper(instance, this.provideResourceHelperProvider.get());
        GeneralPreferenceFragment_MembersInjector.injectDayAndNightModeHelper(instance, getDayAndNightModeHelper());
        return instance;
    }

    /**
     * getCloudSnackbar() and getExceptionHelper() are also used for MediaDetailFragment. Each call
     * is made separately for each target that is injected.
     */
    private UiManager injectUiManager(UiManager instance) {
        UiManager_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        UiManager_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        UiManager_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        UiManager_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        return instance;
    }

    /**
     * Receives the command executor and the transfer helper, so file actions can run commands and
     * start transfers through the shared providers.
     */
    private FileActionsManager injectFileActionsManager(FileActionsManager instance) {
        FileActionsManager_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        FileActionsManager_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        FileActionsManager_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        FileActionsManager_MembersInjector.injectAndroidPermissions(instance, this.androidPermissionsProvider.get());
        FileActionsManager_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        FileActionsManager_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        FileActionsManager_MembersInjector.injectTransferHelper(instance, this.transferHelperProvider.get());
        return instance;
    }

    /**
     * Like the autoupload presenter, the drawer receives its own new CustomTabsLauncher instance
     * instead of one taken from a provider.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
        NavigationDrawerFragment_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        NavigationDrawerFragment_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        NavigationDrawerFragment_MembersInjector.injectFileModule(instance, this.provideFileModuleProvider.get());
        NavigationDrawerFragment_MembersInjector.injectHostApi(instance, this.provideHostApiProvider.get());
        NavigationDrawerFragment_MembersInjector.injectRxCommandExecutor(instance, this.provideCommandExecutorProvider.get());
        NavigationDrawerFragment_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        NavigationDrawerFragment_MembersInjector.injectResourceExplorerProvider(instance, getResourceExplorerProvider());
        NavigationDrawerFragment_MembersInjector.injectFolderManagerOpener(instance, getFolderManagerOpener());
        return instance;
    }

    /**
     * Only the account manager is injected. Every other member of ContentManager must be set by
     * its owner.
     */
    private ContentManager injectContentManager(ContentManager instance) {
        ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * ShareExpirityDecider is constructed directly with no arguments, so each fragment gets a
     * separate instance, while the view model factory and the share labels provider come from this
     * component's get methods.
     */
    private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
        MediaDetailFragment_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        MediaDetailFragment_MembersInjector.injectMediaDetailViewModelFactory(instance, getMediaDetailViewModelFactory());
        MediaDetailFragment_MembersInjector.injectTracker(instance, this.provideTrackerHelperProvider.get());
        MediaDetailFragment_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        MediaDetailFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        MediaDetailFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        MediaDetailFragment_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        MediaDetailFragment_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }
}
