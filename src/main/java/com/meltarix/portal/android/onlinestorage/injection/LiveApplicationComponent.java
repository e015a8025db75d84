/*
 * Declares the graph the online-storage module draws on: getter methods hand out shared services
 * such as the HTTP client, account manager, main-thread handler and host API, and the inject
 * overloads fill the injectable fields of objects created outside the graph. ComponentProvider
 * keeps one instance of this type in a static field, and its getter returns null until
 * setApplicationComponent has run, so a call through it before then ends in a
 * NullPointerException. Many getters are backed by ApplicationModule, whose @Singleton providers
 * make repeated calls on one component return the same object. Java chooses which inject overload
 * runs from the argument's declared type at compile time.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.DeleteAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ForceUpdateFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileActionsManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceBrowserFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TargetResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TrashListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaBackupService;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferService;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadServiceStartingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadServiceStartingWorker;

import okhttp3.OkHttpClient;

/**
 * The online-storage module's object graph: the objects that module and host code ask for, and
 * the members it fills into the objects that the system creates.
 */
public interface LiveApplicationComponent {
    Tracker getTracker();

    AutoUploadManager getAutoUploadManager();

    AutoUploadEnabler getAutoUploadEnabler();

    SyncDatabaseHelper getSyncDatabaseHelper();

    /**
     * ApplicationModule binds this to a single new OkHttpClient() with OkHttp's default settings,
     * so every caller of one component shares its connection pool and dispatcher.
     */
    OkHttpClient getOkHttpClient();

    PCLProvider getPclProvider();

    TransferQueueHelper getTransferQueueHelper();

    /**
     * Backed by a Handler on Looper.getMainLooper(); Runnables posted through it run on the UI
     * thread whichever thread posts them.
     */
    Handler getMainThreadHandler();

    /**
     * ApplicationModule builds this once per component around the HostApi given to its
     * constructor.
     */
    OnlineStorageAccountManager getOnlineStorageAccountManager();

    /**
     * Not built by this module: ApplicationModule returns hostApi.getDirectories(), so the
     * locations are the ones the host reports.
     */
    Directories getDirectories();

    /**
     * The HostApi object passed into ApplicationModule's constructor, returned unchanged.
     */
    HostApi getHostApi();

    /**
     * ApplicationModule creates one PresenterProvider per component; the class declares no
     * members.
     */
    PresenterProvider getPresenterProvider();

    /**
     * Passed through from hostApi.getCrashReporter(), so reports go to the host's reporter.
     */
    CrashReporter getCrashReporter();

    /**
     * As bound by ApplicationModule this is the application context, because its constructor calls
     * getApplicationContext() on the Context it receives; objects holding it long-term therefore
     * do not keep an Activity alive.
     */
    Context getContext();

    AppSettingsPreferences getAppSettingsPreferences();

    TrafficControlConfig getTrafficControlConfig();

    /**
     * Built by ApplicationModule once per component from the application context.
     */
    FileNotificationManager getFileNotificationManager();

    CustomTabsLauncher getCustomTabsLauncher();

    QuotaNetworkExecutor getQuotaNetworkExecutor();

    ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider();

    RegistrationConfig getRegistrationConfig();

    ResourceHelper getResourceHelper();

    ModuleDataCleaner getModuleDataCleaner();

    DeveloperPreferences getDeveloperPreferences();

    FileModule getFileModule();

    ExternalShareAlteredEventBus getExternalShareAlteredEventBus();

    /**
     * Each inject call takes an object constructed elsewhere and fills its injectable fields and
     * methods from this graph, returning nothing. It must run before the object first reads those
     * fields, since until then they hold their defaults, null for references; calling it again on
     * the same object assigns them again.
     */
    void inject(BackupFolderListActivity backupFolderListActivity);

    void inject(BackupFolderListPresenter backupFolderListPresenter);

    void inject(MediaUploader mediaUploader);

    /**
     * The overload is chosen at compile time from the argument's declared type: a subclass object
     * passed through a BaseFileListActivity reference lands here, and only the injectable members
     * this parameter type knows about get filled, not ones a subclass adds.
     */
    void inject(BaseFileListActivity baseFileListActivity);

    void inject(TargetOperationActivity targetOperationActivity);

    void inject(PrepareFilesToUploadFragment prepareFilesToUploadFragment);

    /**
     * ResourceListFragment, BaseResourceListFragment, TrashListFragment and
     * TargetResourceListFragment each have their own overload, so the exact declared type at the
     * call site decides which one runs for a given fragment.
     */
    void inject(ResourceListFragment fragment);

    void inject(ExternalShareFragment fragment);

    /**
     * Called once per holder instance, so a list that creates many holders makes many calls;
     * objects with scoped bindings are shared between holders, unscoped ones are built afresh for
     * each.
     */
    void inject(ResourceGridViewHolder holder);

    void inject(BaseResourceListFragment fragment);

    void inject(TrashListFragment fragment);

    void inject(TargetResourceListFragment fragment);

    void inject(ImagePreviewFragment fragment);

    void inject(ForceUpdateFragment forceUpdateFragment);

    /**
     * Objects the platform constructs, like this one, cannot receive dependencies from the graph
     * through a constructor, so this call is their route to them and must be repeated for every
     * new instance.
     */
    void inject(BootReceiver bootReceiver);

    void inject(UploadItem uploadItem);

    void inject(AutouploadPreferenceFragment autouploadPreferenceFragment);

    void inject(ExternalShareListViewHolder externalShareListViewHolder);

    void inject(InternalShareListViewHolder internalShareListViewHolder);

    void inject(OpenShareInBrowserFragment openShareInBrowserFragment);

    void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep);

    void inject(NotificationPreferencesFragment notificationPreferencesFragment);

    void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment);

    void inject(TimelineSearchFilterFragment timelineSearchFilterFragment);

    void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker);

    void inject(TimelineSearchSpotlightOverlay timelineSearchSpotlightOverlay);

    void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment);

    void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter);

    /**
     * Each service overload fills only the instance passed in; a service object created anew by
     * the system needs the call again before it uses its fields.
     */
    void inject(QueueWorkerService queueWorkerService);

    void inject(TransferService transferService);

    void inject(BulkUploadService bulkUploadService);

    void inject(BulkDownloadService bulkDownloadService);

    void inject(NotificationIntentHandlingService notificationIntentHandlingService);

    void inject(DownloadItem downloadItem);

    void inject(TransferNotificationBuilder transferNotificationBuilder);

    void inject(CGateUploadTransfer cGateUploadTransfer);

    void inject(CGateDownloadTransfer cGateDownloadTransfer);

    void inject(AppSettingsModule appSettingsModule);

    void inject(DownloadService downloadService);

    void inject(GeneralPreferenceFragment generalPreferenceFragment);

    /**
     * Managers filled through these overloads get their graph members only from this call, so
     * whoever constructs one must inject it before it reads those fields.
     */
    void inject(UiManager uiManager);

    void inject(FileActionsManager fileActionsManager);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(ContentManager contentManager);

    void inject(MediaDetailFragment mediaDetailFragment);

    void inject(AccountInfoActivity accountInfoActivity);

    void inject(DownloadQueueFragment downloadQueueFragment);

    void inject(UploadQueueFragment uploadQueueFragment);

    void inject(GeneralPreferencesActivity generalPreferencesActivity);

    void inject(AccountStateAwareActivity accountStateAwareActivity);

    void inject(TimelineSearchResultsActivity timelineSearchResultsActivity);

    void inject(ShareDetailActivity shareDetailActivity);

    /**
     * Pairs with getFileModule(): the instance ApplicationModule makes arrives unfilled, and this
     * overload fills its injectable members; calling it on a FileModule created some other way
     * fills that object instead, leaving the graph's own instance unchanged.
     */
    void inject(FileModule fileModule);

    void inject(FullRestFSClientImpl fullRestFSClientImpl);

    void inject(SettingsFragment settingsFragment);

    void inject(SmartDriveFragment smartDriveFragment);

    void inject(DeleteAccountCommand deleteAccountCommand);

    void inject(ResourceViewHolder resourceViewHolder);

    void inject(UpsellingPreferences upsellingPreferences);

    void inject(MediaDetailActivity mediaDetailActivity);

    void inject(VideoPreviewFragment videoPreviewFragment);

    void inject(AboutPreferenceFragment aboutPreferenceFragment);

    void inject(MediaContentObserverJobService mediaContentObserverJobService);

    void inject(TargetOperationConflictResolutionDialogFragment targetOperationConflictResolutionDialogFragment);

    void inject(MediaBackupService mediaBackupService);

    /**
     * Worker overloads fill one worker object per call, so every new worker instance needs its own
     * call before its work starts.
     */
    void inject(DownloadPclConfigWorker downloadPclConfigWorker);

    void inject(AutoUploadWorker autoUploadWorker);

    void inject(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment);

    void inject(AppSettingsCocosWorker appSettingsCocosWorker);

    void inject(InternalSharesFragment internalSharesFragment);

    void inject(SharesFragment sharesFragment);

    void inject(MediaBrowserActivity mediaBrowserActivity);

    void inject(TimelineFragment timelineFragment);

    void inject(SearchFragment searchFragment);

    void inject(SearchActivity searchActivity);

    void inject(ResourceNameDialogFragment resourceNameDialogFragment);

    void inject(SharingPickerActivity sharingPickerActivity);

    void inject(MonitoringLogWorker monitoringLogWorker);

    void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver);

    void inject(ResourceBrowserActivity resourceBrowserActivity);

    void inject(SharingPickerDialogFragment sharingPickerDialogFragment);

    void inject(HelpAndFeedbackFragment helpAndFeedbackFragment);

    void inject(FaqCocosWorker faqCocosWorker);

    void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker);

    void inject(AutoUploadResumingWorker autoUploadResumingWorker);

    void inject(OnboardingActivity onboardingActivity);

    void inject(BackupDialog backupDialog);

    /**
     * Like the resource and share view holders above, each timeline holder instance is filled by
     * its own call.
     */
    void inject(TimelineSectionWithStatusViewHolder timelineSectionWithStatusViewHolder);

    void inject(StableTimelineFragment stableTimelineFragment);

    void inject(VideoPlayerFragment videoPlayerFragment);

    void inject(SortOrderDialog sortOrderDialog);

    void inject(ExplorerFragment explorerFragment);

    void inject(ExternalShareActivity externalShareActivity);

    void inject(ExternalSharesFragment externalSharesFragment);

    void inject(BadCredentialsDialog badCredentialsDialog);

    void inject(OnboardingFragment onboardingFragment);

    void inject(AccountsFragment accountsFragment);

    void inject(ResourceBrowserFragment resourceBrowserFragment);

    void inject(AccountsInfoModule accountsInfoModule);

    void inject(TargetViewHolder targetViewHolder);

    void inject(PclDisplayer pclDisplayer);

    /**
     * The graph can both hand out an AppSettingsPreferences through getAppSettingsPreferences()
     * and fill one passed in here; nothing in this interface makes those the same object, so a
     * caller injecting its own instance works with that instance only.
     */
    void inject(AppSettingsPreferences appSettingsPreferences);

    /**
     * Pairs with getApplyAppSettingsCommandProvider() in the same way: filling an instance here
     * affects only the object passed in.
     */
    void inject(ApplyAppSettingsCommandProvider cocosCommandProvider);

    void inject(NavigationManager navigationManager);

    /**
     * AutoUploadManager is likewise both returned by getAutoUploadManager() and accepted here; the
     * overload affects only the object passed to it.
     */
    void inject(AutoUploadManager autoUploadManager);

    void inject(BackupFolderManager backupFolderManager);

    void inject(MediaStoreHelper mediaStoreHelper);

    void inject(ExifDataManager exifDataManager);

    void inject(ExoPlayerWrapper exoPlayerWrapper);

    void inject(TransferNotificationManager transferNotificationManager);

    void inject(UpsellingPerformer upsellingPerformer);

    void inject(DownloadServiceStartingWorker downloadServiceStartingWorker);

    /**
     * An object can only be passed to inject if its declared type, or a supertype, has an overload
     * here; a newly added platform-created class needs a matching declaration before it can be
     * filled.
     */
    void inject(UploadServiceStartingWorker uploadServiceStartingWorker);
}
