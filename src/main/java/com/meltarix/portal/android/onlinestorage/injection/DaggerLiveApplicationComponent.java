/*
 * Builds and holds the object graph for the online-storage module. The constructor runs initialize
 * and then initialize2, which wire every Provider field in dependency order. The public getters
 * and inject overloads then hand out objects from that graph. Providers wrapped in DoubleCheck
 * yield one shared instance per component, SingleCheck ones cache their first instance without a
 * lock, and the rest, like every private get* helper, build a new object on each request. Each
 * inject overload forwards to a private injectX method that writes dependencies into the given
 * instance through the matching MembersInjector, base-class members first. The nested Builder
 * collects the three modules, requires an ApplicationModule and defaults the other two.
 */
package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand;
import com.meltarix.portal.android.onlinestorage.account.DeleteAccountCommand_MembersInjector;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity;
import com.meltarix.portal.android.onlinestorage.activity.BaseFileListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity;
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclIapActionExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig;
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider_Factory;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine_Factory;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.DeleteAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.fragment.DeleteAccountConfirmationFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ForceUpdateFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ForceUpdateFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment;
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.TargetOperationConflictResolutionDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.ResourceExplorerProvider;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileActionsManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileActionsManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceBrowserFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TargetResourceListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.TrashListFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.UiManager_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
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
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideCloudCoreDataCleanerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvidePCLProviderFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver;
import com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.CameraFolderDetector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaBackupService;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaBackupService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingContentObserver;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingMediaStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider_Factory;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPlayerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.modules.FileModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver_Factory;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.monitoring.RemoteLoggerConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring_Factory;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.network.QuotaNetworkExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.network.SessionController;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment;
import com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferenceFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.help.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl_MembersInjector;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository_Factory;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity;
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment;
import com.meltarix.portal.android.onlinestorage.search.search.SearchFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.TimelineViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore_Factory;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_DownloadServiceLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.service.DownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService;
import com.meltarix.portal.android.onlinestorage.service.QueueWorkerService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository_Factory;
import com.meltarix.portal.android.onlinestorage.shares.RepositoryHelper;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModelFactory_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.FileHandler;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerAdapter;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkDownloadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferService;
import com.meltarix.portal.android.onlinestorage.transfer.service.TransferService_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadServiceExecutor_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer_Factory;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher_Factory;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator_Factory;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation_Factory;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker;
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadServiceStartingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.UploadServiceStartingWorker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements LiveApplicationComponent by answering each accessor either from a cached Provider
 * field or by calling a constructor directly. Every field below is assigned exactly once, in
 * initialize or initialize2, before the constructor returns. Nothing reassigns a field afterwards,
 * so an object cached by a DoubleCheck provider stays the same instance for the life of this
 * component.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {

    /**
     * Unscoped factory, so each get() builds a new AppSettingsPreferences with fresh
     * PreferencesToRxJavaConverter and BucketProvider factories. It feeds installationProvider,
     * applyAppSettingsCommandProvider and faqCommandProvider. getAppSettingsPreferences does not
     * read this field and builds its instances by constructor instead.
     */
    private Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

    /**
     * SingleCheck-wrapped, so the first get() caches one AndroidPermissions and later calls return
     * it without taking a lock. If two threads race on the first call, the factory may run twice.
     * The same cached object goes to AutoUploadManager, the fragments, the workers and every
     * helper that asks for it.
     */
    private Provider<AndroidPermissions> androidPermissionsProvider;

    /**
     * Unscoped Installation built over appSettingsPreferencesProvider, and read only by
     * monitoringContextProvider.
     */
    private Provider<Installation> installationProvider;

    /**
     * DoubleCheck-wrapped, so getApplyAppSettingsCommandProvider, AppSettingsCocosWorker and
     * DeveloperActions all receive the same command provider instance. It is wired from sixteen
     * other providers in initialize.
     */
    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    /**
     * Unscoped enqueuer for the auto-upload resuming worker. Its only reader is the
     * AutoUploadManager factory.
     */
    private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    /**
     * SingleCheck-cached enqueuer for the second worker type. injectFileModule reads it, so every
     * FileModule injected by this component shares one enqueuer.
     */
    private Provider<ObfuscatedIapUserIdWorker.Enqueuer> enqueuerProvider2;

    /**
     * Unscoped, so every get() builds a new DeveloperPreferences from the context. It feeds
     * AutobackupConfig, UpsellingConfig, ApplyAppSettingsCommandProvider and FaqCommandProvider.
     * getDeveloperPreferences builds further instances by constructor.
     */
    private Provider<DeveloperPreferences> developerPreferencesProvider;

    /**
     * DoubleCheck-wrapped, so DeveloperActions and FaqCocosWorker share one FaqCommandProvider.
     */
    private Provider<FaqCommandProvider> faqCommandProvider;

    /**
     * DoubleCheck-wrapped executor with no dependencies. It is given only to BulkDownloadService,
     * so every injected BulkDownloadService works through this one executor.
     */
    private Provider<DownloadServiceExecutor> downloadServiceExecutorProvider;

    /**
     * DoubleCheck-wrapped counterpart of downloadServiceExecutorProvider, given only to
     * BulkUploadService.
     */
    private Provider<UploadServiceExecutor> uploadServiceExecutorProvider;

    /**
     * Unscoped, assigned in initialize2. Its only consumer is the SingleCheck
     * explorerViewModelFactoryProvider.
     */
    private Provider<ExplorerRepository> explorerRepositoryProvider;

    /**
     * DoubleCheck-wrapped HostApi taken from ApplicationModule. It is shared by getHostApi, the
     * configs and most UI injection targets.
     */
    private Provider<HostApi> provideHostApiProvider;

    /**
     * DoubleCheck-wrapped Directories from ApplicationModule. It is read by getDirectories and
     * FullRestFSClientImpl injection.
     */
    private Provider<Directories> provideDirectoriesProvider;

    /**
     * DoubleCheck-wrapped application Context, the root most other providers and helpers are built
     * from. Any factory that takes it must be created after initialize assigns this field.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * DoubleCheck-wrapped SharedPreferences from ApplicationModule. The same object backs
     * TrackerStore, GeneralPreferenceFragment and UpsellingPreferences injection.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * DoubleCheck-wrapped CrashReporter from ApplicationModule. It is exposed only through
     * getCrashReporter.
     */
    private Provider<CrashReporter> provideCrashReporterProvider;

    /**
     * DoubleCheck-wrapped NetworkUtils shared by transfer services, UI managers,
     * AutoBackupAdvertising and both ResourceOpenerDecider paths.
     */
    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    /**
     * DoubleCheck-wrapped, so one OkHttpClient object serves the account manager, every network
     * executor and builder in this graph, transfers and the video player.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped; each get() builds a new AbTestingConfig. getAbTestingConfig builds still other
     * instances for AutoUploadLoginWizardStep.
     */
    private Provider<AbTestingConfig> abTestingConfigProvider;

    /**
     * Unscoped AutobackupConfig built from the context and developerPreferencesProvider. It feeds
     * AutoUploadManager and ApplyAppSettingsCommandProvider, while SettingsFragment receives one
     * from getAutobackupConfig.
     */
    private Provider<AutobackupConfig> autobackupConfigProvider;

    /**
     * Unscoped; its only consumer is ApplyAppSettingsCommandProvider.
     */
    private Provider<CrashTrackingConfig> crashTrackingConfigProvider;

    /**
     * Unscoped FaqConfig; its only consumer is FaqCommandProvider. HelpAndFeedbackFragment gets
     * its own from getFaqConfig.
     */
    private Provider<FaqConfig> faqConfigProvider;

    /**
     * Unscoped; consumed by ApplyAppSettingsCommandProvider. getRegistrationConfig constructs
     * separately.
     */
    private Provider<RegistrationConfig> registrationConfigProvider;

    /**
     * Unscoped; consumed by the account manager and ApplyAppSettingsCommandProvider.
     * getTrafficControlConfig constructs separately.
     */
    private Provider<TrafficControlConfig> trafficControlConfigProvider;

    /**
     * Unscoped UpsellingConfig over context, developer preferences and HostApi. It feeds
     * UpsellingPerformer and UpsellingLabelBuilder factories, and getUpsellingConfig builds its
     * own copies by constructor.
     */
    private Provider<UpsellingConfig> upsellingConfigProvider;

    /**
     * Unscoped MonitoringConfig built with an unscoped MonitoringLogStore, so each get() yields a
     * fresh config and a fresh store.
     */
    private Provider<MonitoringConfig> monitoringConfigProvider;

    /**
     * Unscoped; only ApplyAppSettingsCommandProvider consumes it. SmartDriveFragment and
     * DeveloperActions use getExperimentalFeaturesConfig.
     */
    private Provider<ExperimentalFeaturesConfig> experimentalFeaturesConfigProvider;

    /**
     * DoubleCheck-wrapped Tracker from TrackerModule, assigned first in initialize. Every tracker
     * field injected anywhere in this component is this one object.
     */
    private Provider<Tracker> provideTrackerHelperProvider;

    /**
     * DoubleCheck-wrapped TrackerStore built from TrackerModule and the shared SharedPreferences.
     */
    private Provider<TrackerStore> provideTrackerStoreProvider;

    /**
     * Unscoped CloudPclProvider built from the shared PCLProvider and a new LocalPclValidator per
     * get(). It feeds both timeline view-model factories and resourceListPclHelperProvider.
     */
    private Provider<CloudPclProvider> cloudPclProvider;

    /**
     * Unscoped; part of the chain pclIapActionExecutorProvider → localPclValidatorProvider →
     * cloudPclProvider.
     */
    private Provider<LocalPclValidator> localPclValidatorProvider;

    /**
     * DoubleCheck-wrapped PCLProvider from SmartDriveModule. This single object sits under
     * getPclProvider, PclDisplayer, CloudPclProvider and the provider chain.
     */
    private Provider<PCLProvider> providePCLProvider;

    /**
     * DoubleCheck-wrapped PresenterProvider; exposed only through getPresenterProvider.
     */
    private Provider<PresenterProvider> providePresenterProvider;

    /**
     * DoubleCheck-wrapped RxCommandExecutor with no graph dependencies. It is shared by
     * AutoUploadManager, the list fragments, FileModule and the media observer job service.
     */
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    /**
     * Unscoped; consumed only by explorerRepositoryProvider.
     */
    private Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

    /**
     * DoubleCheck-wrapped SyncDatabaseHelper that SmartDriveModule builds from the transfer
     * database helper. getSyncDatabaseHelper, AutoUploadManager, ModuleDataCleaner and the backup
     * helpers all use this one object.
     */
    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    /**
     * Unscoped; built from the context and an unscoped MediaStoreHelper, and consumed only by
     * AutoBackupAdvertising.
     */
    private Provider<AutoBackupAdvertisingMediaStore>
            autoBackupAdvertisingMediaStoreProvider;

    /**
     * DoubleCheck-wrapped AutoBackupAdvertising shared by DeveloperActions,
     * ApplyAppSettingsCommandProvider, the content observer and the notification and job services.
     */
    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    /**
     * DoubleCheck-wrapped executor with no dependencies, injected only into MediaBackupService.
     */
    private Provider<MediaObserverExecutor> mediaObserverExecutorProvider;

    /**
     * Unscoped controller; consumed by AutoUploadManager.
     */
    private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    /**
     * DoubleCheck-wrapped TimeTracker over a CurrentTime factory. TimeLineLoadingTimeTracker is
     * its sole consumer.
     */
    private Provider<TimeTracker> timeTrackerProvider;

    /**
     * Unscoped; read only by userInfoRepositoryProvider.
     */
    private Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

    /**
     * Unscoped UserInfoRepository. It feeds connected shares, the spotlight and both timeline
     * view-model factories. ExternalShareActivity gets one from getUserInfoRepository instead.
     */
    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Unscoped; consumed by the timeline view-model factories and the explorer view-model factory.
     * Every other ResourceRepository comes from getResourceRepository.
     */
    private Provider<ResourceRepository> resourceRepositoryProvider;

    /**
     * DoubleCheck-wrapped, so AutoUploadManager and SmartDriveFragment hold the same event bus
     * object.
     */
    private Provider<SingleEventStoragePermissionRevokedEventBus>
            singleEventStoragePermissionRevokedEventBusProvider;

    /**
     * SingleCheck-cached BackupNotificationManager built on the cached NotificationManagerProxy.
     */
    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    /**
     * Unscoped; each get() builds a new SearchRepository around the shared account manager.
     */
    private Provider<SearchRepository> searchRepositoryProvider;

    /**
     * DoubleCheck-wrapped UpsellingPreferences taken from ApplicationModule. Its only reader is
     * getQuotaHelper.
     */
    private Provider<UpsellingPreferences> provideUpsellingPreferencesProvider;

    /**
     * Unscoped; the head of the PCL provider chain assigned near the end of initialize.
     */
    private Provider<UpsellingPerformer> upsellingPerformerProvider;

    /**
     * SingleCheck-cached proxy shared by every notification builder and manager in the graph.
     */
    private Provider<NotificationManagerProxy> notificationManagerProxyProvider;

    /**
     * Unscoped; read only by attentionMessagesManagerProvider.
     */
    private Provider<AttentionMessageStore> attentionMessageStoreProvider;

    /**
     * DoubleCheck-wrapped, so the media browser activity and the image and video preview fragments
     * share one DownloadUrlRepository.
     */
    private Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

    /**
     * SingleCheck-cached ExplorerViewModelFactory, injected into every ExplorerFragment.
     */
    private Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

    /**
     * Unscoped; read only by autoBackupAdvertisingMediaStoreProvider. getMediaStoreHelper
     * constructs its own instances for the backup helpers.
     */
    private Provider<MediaStoreHelper> mediaStoreHelperProvider;

    /**
     * DoubleCheck-wrapped FileModule from ApplicationModule, returned by getFileModule and
     * injected into NavigationDrawerFragment.
     */
    private Provider<FileModule> provideFileModuleProvider;

    /**
     * DoubleCheck-wrapped, so AutoUploadLoginWizardStep and BackupFolderListActivity are handed
     * the same bus instance.
     */
    private Provider<BackupFolderListFinishedEventBus>
            backupFolderListFinishedEventBusProvider;

    /**
     * Unscoped; each get() builds a ContainerEvents tied to the shared resource-name and
     * timeline-altered buses.
     */
    private Provider<ContainerEvents> containerEventsProvider;

    /**
     * DoubleCheck-wrapped EventBusNotifications shared by DownloadService, DownloadItem and
     * UploadItem.
     */
    private Provider<EventBusNotifications> provideEventBusNotificationsProvider;

    /**
     * Unscoped; read only by attentionMessagesManagerProvider.
     */
    private Provider<QuotaRepository> quotaRepositoryProvider;

    /**
     * DoubleCheck-wrapped VideoCacheProvider. The video player and ModuleDataCleaner receive the
     * same one.
     */
    private Provider<VideoCacheProvider> videoCacheProvider;

    /**
     * Unscoped; each get() wraps the context in a new PackageInformation.
     */
    private Provider<PackageInformation> packageInformationProvider;

    /**
     * Unscoped; read by the explorer view-model factory. Fragments use
     * getDevicePerformanceIndicator instead.
     */
    private Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

    /**
     * SingleCheck-cached factory for the stable timeline, injected into StableTimelineFragment.
     */
    private Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;

    /**
     * Unscoped; builds the external share REST API from context and the shared OkHttpClient.
     */
    private Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

    /**
     * Unscoped; read by DownloadUrlRepository and ExternalShareViewModelFactory. Services and
     * transfer items use getExternalShareNetworkRequest.
     */
    private Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

    /**
     * DoubleCheck-wrapped ExternalShareContextProvider. DownloadService, DownloadUrlRepository and
     * ExternalShareViewModelFactory see one instance.
     */
    private Provider<ExternalShareContextProvider> externalShareContextProvider;

    /**
     * DoubleCheck-wrapped bus shared by getExternalShareAlteredEventBus,
     * ConnectedSharesRepository, ExternalShareViewModelFactory and UploadRepository.
     */
    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    /**
     * SingleCheck-cached ExternalShareViewModelFactory, injected into each ExternalShareFragment.
     */
    private Provider<ExternalShareViewModelFactory> externalShareViewModelFactoryProvider;

    /**
     * SingleCheck-cached TransferHelper built on the shared CancellableExecutor.
     */
    private Provider<TransferHelper> transferHelperProvider;

    /**
     * Unscoped; each get() wraps a fresh TimelineInconsistencyMonitoring.
     */
    private Provider<NetworkResponseInconsistencyDetector>
            networkResponseInconsistencyDetectorProvider;

    /**
     * Unscoped; assigned in initialize2 and read only by the timeline view-model factory wrapper.
     */
    private Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

    /**
     * Unscoped; the last field initialize assigns, consumed by the wrapper in initialize2.
     */
    private Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

    /**
     * DoubleCheck-wrapped. TimelineStoreProvider and ModuleDataCleaner share this database
     * provider.
     */
    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    /**
     * DoubleCheck-wrapped TimelineStoreProvider built over the shared timeline item database.
     */
    private Provider<TimelineStoreProvider> timelineStoreProvider;

    /**
     * Unscoped data source for the stable timeline, built with the stabletimeline package's
     * DailyAggregationConverter.
     */
    private Provider<TimelineDataSource> timelineDataSourceProvider;

    /**
     * Unscoped; feeds TransferNotificationManager.
     */
    private Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

    /**
     * SingleCheck-cached QuotaNotificationBuilder shared by QuotaHelper, AccountInfoActivity and
     * DeveloperActions.
     */
    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    /**
     * SingleCheck-cached TransferNotificationManager, injected into both bulk transfer services.
     */
    private Provider<TransferNotificationManager> transferNotificationManagerProvider;

    /**
     * DoubleCheck-wrapped TransferDatabaseHelper from SmartDriveModule; the sync database accessor
     * is built on top of it.
     */
    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    /**
     * DoubleCheck-wrapped TransferQueueHelper. getTransferQueueHelper, services, workers and list
     * fragments all use this one object.
     */
    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    /**
     * DoubleCheck-wrapped CancellableExecutor shared by the queue helper and TransferHelper.
     */
    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    /**
     * DoubleCheck-wrapped ResourceHelper from ApplicationModule.
     */
    private Provider<ResourceHelper> provideResourceHelperProvider;

    /**
     * Unscoped; each get() builds a ConnectedSharesRepository on the shared altered-share bus.
     */
    private Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

    /**
     * SingleCheck-cached UsageMonitoring, injected into BulkUploadService and SmartDriveFragment.
     */
    private Provider<UsageMonitoring> usageMonitoringProvider;

    /**
     * DoubleCheck-wrapped AutoUploadManager. getAutoUploadManager and every injection target share
     * it.
     */
    private Provider<AutoUploadManager> autoUploadManagerProvider;

    /**
     * Unscoped; every get() builds a new AutoUploadStore from the context.
     */
    private Provider<AutoUploadStore> autoUploadStoreProvider;

    /**
     * DoubleCheck-wrapped AutoUploadUiState shared by transfer services, timeline fragments,
     * BackupDialog and the section view holder.
     */
    private Provider<AutoUploadUiState> autoUploadUiStateProvider;

    /**
     * Unscoped; each get() builds a MonitoringContextProvider from new PackageInformation and
     * Installation objects.
     */
    private Provider<MonitoringContextProvider> monitoringContextProvider;

    /**
     * DoubleCheck-wrapped account manager, the object nearly every injection target and helper
     * receives.
     */
    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    /**
     * SingleCheck-cached intent resolver with no dependencies, injected into SmartDriveFragment.
     */
    private Provider<OnlineStorageIntentResolver> onlineStorageIntentResolverProvider;

    /**
     * Unscoped; every get() creates a new MonitoringLogStore from the context.
     */
    private Provider<MonitoringLogStore> monitoringLogStoreProvider;

    /**
     * DoubleCheck-wrapped. The filter and suggestion view-model factories and the timeline wrapper
     * all reference the same bus.
     */
    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    /**
     * SingleCheck-cached wrapper injected into TimelineFragment.
     */
    private Provider<TimelineViewModelFactoryWrapper> timelineViewModelFactoryWrapperProvider;

    /**
     * DoubleCheck-wrapped bus shared by ContainerEvents, MediaDetailViewModelFactory and
     * MediaBrowserActivity.
     */
    private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

    /**
     * Unscoped; assigned in initialize2 and consumed by timelineSearchSpotlightProvider.
     */
    private Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider;

    /**
     * Unscoped; consumed only by the timeline view-model factory wrapper.
     */
    private Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider;

    /**
     * Unscoped; consumed by QuotaNotificationBuilder. Other code uses getUpsellingLabelBuilder.
     */
    private Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

    /**
     * Unscoped; feeds the inconsistency detector and both memory-backed and stable data sources.
     */
    private Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

    /**
     * DoubleCheck-wrapped. ResourceNameDialogFragment, ContainerEvents,
     * MediaDetailViewModelFactory and ExternalShareViewModelFactory share it.
     */
    private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

    /**
     * DoubleCheck-wrapped. ConfirmationDialogFragment, ShareDetailViewModelFactory and
     * ExternalShareViewModelFactory share it.
     */
    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    /**
     * DoubleCheck-wrapped loading-time tracker built on the shared TimeTracker.
     */
    private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

    /**
     * Unscoped; built from context, tracker and the cached notification proxy. It is consumed by
     * AutoBackupAdvertising.
     */
    private Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

    /**
     * Unscoped; consumed by AutoUploadManager and AutoBackupAdvertising.
     * getAutoBackupAdvertisingPreferences builds others.
     */
    private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    /**
     * DoubleCheck-wrapped Handler from ApplicationModule, exposed through getMainThreadHandler.
     */
    private Provider<Handler> provideMainThreadHandlerProvider;

    /**
     * DoubleCheck-wrapped BackupFolderCache shared by AutoUploadEnabler and every
     * BackupFolderManager built here.
     */
    private Provider<BackupFolderCache> provideBackupFolderCacheProvider;

    /**
     * Unscoped; feeds the timeline, explorer and external-share view-model factories. Fragments
     * use getResourceOpenerDecider.
     */
    private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

    /**
     * DoubleCheck-wrapped FileNotificationManager shared by notification builders, services and
     * ModuleNotificationManager.
     */
    private Provider<FileNotificationManager> provideFileNotificationManagerProvider;

    /**
     * DoubleCheck-wrapped ContentResolver, used by the auto-backup advertising content observer.
     */
    private Provider<ContentResolver> provideContentResolverProvider;

    /**
     * Unscoped; assigned in initialize2 and consumed by the explorer view-model factory.
     */
    private Provider<ResourceListPclHelper> resourceListPclHelperProvider;

    /**
     * Unscoped; consumed by ApplyAppSettingsCommandProvider. FileModule gets one from
     * getAttentionMessagesManager.
     */
    private Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

    /**
     * Unscoped; link between upsellingPerformerProvider and localPclValidatorProvider.
     */
    private Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

    /**
     * Kept because getCocosPCLConfiguration calls the module's pclConfiguration method directly on
     * each request rather than through a provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Kept because getCloudCoreDataCleaner calls the module method directly on each request.
     */
    private final SmartDriveModule smartDriveModule;

    /**
     * Only the Builder calls this, after it has defaulted the tracker and smart drive modules.
     */
    private DaggerLiveApplicationComponent(ApplicationModule applicationModuleParam, TrackerModule trackerModuleParam,
            SmartDriveModule smartDriveModuleParam) {
    
        // The module fields are stored before initialize runs, so the direct-call helpers are
        // ready whenever a provider or getter first needs them.
        this.smartDriveModule = smartDriveModuleParam;
    
        this.applicationModule = applicationModuleParam;
        // Must run before initialize2, because initialize2 passes providers that initialize
        // assigns, such as searchRepositoryProvider and cloudPclProvider, into new factories.
        // Reversing the calls would hand those factories null.
        initialize(applicationModuleParam, trackerModuleParam, smartDriveModuleParam);
        initialize2(applicationModuleParam, trackerModuleParam, smartDriveModuleParam);
    }

    /**
     * Returns a fresh Builder; see Builder.build for which modules are required.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new MediaStoreHelper on every call, apart from mediaStoreHelperProvider.
     * BackupFolderHelperTools, BackupTrackingHelper and UploadRepository each therefore hold their
     * own.
     */
    private MediaStoreHelper getMediaStoreHelper() {
        return new MediaStoreHelper(provideApplicationContextProvider.get());
    }

    /**
     * Combines four shared objects (context, sync database helper, backup notification manager,
     * Android permissions) with a new CameraFolderDetector and a new MediaStoreHelper. Nothing
     * caches the result, so AutoUploadEnabler, the autoupload presenter, the notification service,
     * the media observer job and MediaBackupService each get a distinct helper. The databases and
     * managers behind those helpers are still shared.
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
     * New SessionController per call over the shared account manager. ShareUrlConstructor,
     * PushNetworkExecutor, QuotaNetworkExecutor and the IAP network executor each build their own
     * through this.
     */
    private SessionController getSessionController() {
        return new SessionController(provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Calls the SmartDriveModule provider method directly with the stored module. Each call
     * returns whatever that method produces; getModuleDataCleaner is the only caller.
     */
    private CloudCoreDataCleaner getCloudCoreDataCleaner() {
        return SmartDriveModule_ProvideCloudCoreDataCleanerFactory.provideCloudCoreDataCleaner(
                smartDriveModule, provideApplicationContextProvider.get());
    }

    /**
     * Used by BackupFolderListPresenter. Tracker and TrackerStore are shared singletons, while the
     * MediaStoreHelper is created here.
     */
    private BackupTrackingHelper getBackupTrackingHelper() {
        return new BackupTrackingHelper(
                provideOnlineStorageAccountManagerProvider.get(),
                provideTrackerHelperProvider.get(),
                provideTrackerStoreProvider.get(),
                getMediaStoreHelper());
    }

    /**
     * New store per call, so LoginHelper and Navigation do not share a NavigationStore object.
     */
    private NavigationStore getNavigationStore() {
        return new NavigationStore(provideApplicationContextProvider.get());
    }

    /**
     * Goes through LoginHelper_Factory.newInstance with shared HostApi and account manager plus a
     * new NavigationStore. BaseFileListActivity and TargetOperationActivity each receive one.
     */
    private LoginHelper getLoginHelper() {
        return LoginHelper_Factory.newInstance(
                provideHostApiProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                getNavigationStore());
    }

    /**
     * New CloudSnackbar on every call. injectUiManager, for example, calls this once directly and
     * once inside getExceptionHelper, so UiManager and its ExceptionHelper hold two different
     * snackbar objects.
     */
    private CloudSnackbar getCloudSnackbar() {
        return new CloudSnackbar(provideApplicationContextProvider.get());
    }

    /**
     * Each resolver gets its own CurrentTime.
     */
    private FileImportHelper.FilePropertiesResolver getFilePropertiesResolver() {
        return new FileImportHelper.FilePropertiesResolver(provideApplicationContextProvider.get(), new CurrentTime());
    }

    /**
     * Builds two CurrentTime objects per call: one here and one inside the FilePropertiesResolver.
     */
    private FileImportHelper getFileImportHelper() {
        return new FileImportHelper(new CurrentTime(), getFilePropertiesResolver());
    }

    /**
     * New per call; only the list fragments receive it.
     */
    private PowerManagerHelper getPowerManagerHelper() {
        return new PowerManagerHelper(provideApplicationContextProvider.get());
    }

    /**
     * Constructor twin of devicePerformanceIndicatorProvider, used for fragment injection.
     */
    private DevicePerformanceIndicator getDevicePerformanceIndicator() {
        return new DevicePerformanceIndicator(provideApplicationContextProvider.get());
    }

    /**
     * New per call with its own CloudSnackbar but the shared account manager and HostApi.
     */
    private ExceptionHelper getExceptionHelper() {
        return new ExceptionHelper(
                getCloudSnackbar(),
                provideOnlineStorageAccountManagerProvider.get(),
                provideHostApiProvider.get());
    }

    /**
     * Mirrors resourceOpenerDeciderProvider argument for argument, but constructs directly with
     * new FileUtilsWrapper, ResourceHelperWrapper and DownloadServiceLauncher objects. The list
     * fragments, InternalSharesFragment and SearchViewModelFactory receive deciders from this
     * method.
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

    /**
     * New ResourceOpener with its own snackbar and the shared Tracker.
     */
    private ResourceOpener getResourceOpener() {
        return new ResourceOpener(getCloudSnackbar(), provideTrackerHelperProvider.get());
    }

    /**
     * New UpsellingConfig on each call, and each one also gets a new DeveloperPreferences. Helpers
     * that call this more than once in a chain end up holding separate config objects.
     */
    private UpsellingConfig getUpsellingConfig() {
        return new UpsellingConfig(
                provideApplicationContextProvider.get(),
                getDeveloperPreferences(),
                provideHostApiProvider.get());
    }

    /**
     * Builds a new CustomTabsLauncher, OTTJumpHandler and UpsellingConfig per call around the
     * shared account manager, OkHttpClient, context and Tracker.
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

    /**
     * Wraps a freshly built UpsellingPerformer.
     */
    private PclIapActionExecutor getPclIapActionExecutor() {
        return new PclIapActionExecutor(getUpsellingPerformer());
    }

    /**
     * Wraps a freshly built PclIapActionExecutor.
     */
    private LocalPclValidator getLocalPclValidator() {
        return new LocalPclValidator(getPclIapActionExecutor());
    }

    /**
     * Pairs the shared PCLProvider with a freshly built validator chain.
     */
    private CloudPclProvider getCloudPclProvider() {
        return new CloudPclProvider(providePCLProvider.get(), getLocalPclValidator());
    }

    /**
     * One call constructs ResourceListPclHelper, CloudPclProvider, LocalPclValidator,
     * PclIapActionExecutor, UpsellingPerformer, UpsellingConfig and DeveloperPreferences, plus the
     * launcher and jump handler: nine new objects. Only the PCLProvider and the platform services
     * underneath are shared.
     */
    private ResourceListPclHelper getResourceListPclHelper() {
        return new ResourceListPclHelper(getCloudPclProvider());
    }

    /**
     * Builds its own UpsellingConfig rather than sharing one with other upselling helpers.
     */
    private UpsellingLabelBuilder getUpsellingLabelBuilder() {
        return new UpsellingLabelBuilder(
                provideApplicationContextProvider.get(),
                getUpsellingConfig());
    }

    /**
     * Traced once, this creates two UpsellingConfig objects, one under PclIapActionExecutor →
     * UpsellingPerformer and one inside UpsellingLabelBuilder. It also creates two
     * CustomTabsLauncher and two OTTJumpHandler objects, one passed here and one inside
     * UpsellingPerformer. TimelineFragment, StableTimelineFragment and ExplorerFragment each
     * receive such a graph.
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
     * The only place a PclDisplayer gets its dependencies, since inject(PclDisplayer) does
     * nothing. It pairs the shared PCLProvider with the shared HostApi.
     */
    private PclDisplayer getPclDisplayer() {
        return new PclDisplayer(
                providePCLProvider.get(),
                provideHostApiProvider.get());
    }

    /**
     * Each provider gets its own ShareExpirityDecider.
     */
    private ShareLabelsProvider getShareLabelsProvider() {
        return new ShareLabelsProvider(provideApplicationContextProvider.get(), new ShareExpirityDecider());
    }

    /**
     * Constructor twin of packageInformationProvider, for the direct-call helpers.
     */
    private PackageInformation getPackageInformation() {
        return new PackageInformation(provideApplicationContextProvider.get());
    }

    /**
     * Calls QuotaHelper_Factory.newInstance with eight arguments. Tracing the chain,
     * getUpsellingConfig and getUpsellingLabelBuilder each build an UpsellingConfig, giving two
     * per QuotaHelper. The quota notification builder is the SingleCheck-cached one.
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

    /**
     * New REST API builder per call over the shared context and OkHttpClient.
     */
    private ExternalShareRestApiBuilder getExternalShareRestApiBuilder() {
        return new ExternalShareRestApiBuilder(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get());
    }

    /**
     * New request object wrapping a new API builder. DownloadItem, UploadItem, DownloadService and
     * UploadRepository each get one from here.
     */
    private ExternalShareNetworkRequest getExternalShareNetworkRequest() {
        return new ExternalShareNetworkRequest(getExternalShareRestApiBuilder());
    }

    /**
     * Shares the DoubleCheck BackupFolderCache with AutoUploadEnabler, so every folder manager
     * built here sees the same cache object.
     */
    private BackupFolderManager getBackupFolderManager() {
        return new BackupFolderManager(
                provideApplicationContextProvider.get(),
                provideBackupFolderCacheProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Mixes the shared external-share bus and account manager with a new network request,
     * BackupFolderManager and MediaStoreHelper. MediaUploader is its only consumer.
     */
    private UploadRepository getUploadRepository() {
        return new UploadRepository(
                provideOnlineStorageAccountManagerProvider.get(),
                externalShareAlteredEventBusProvider.get(),
                getExternalShareNetworkRequest(),
                getBackupFolderManager(),
                getMediaStoreHelper());
    }

    /**
     * New enqueuer per call over the context, injected into AutouploadPreferencesPresenter.
     */
    private LocalPclEnqueuer getLocalPclEnqueuer() {
        return new LocalPclEnqueuer(provideApplicationContextProvider.get());
    }

    /**
     * New per call; NotificationIntentHandlingService and NavigationDrawerFragment each receive
     * one.
     */
    private FolderManagerOpener getFolderManagerOpener() {
        return new FolderManagerOpener(provideApplicationContextProvider.get());
    }

    /**
     * New DevelopmentConfig per call, injected into DeveloperActions, SettingsFragment and
     * AboutPreferenceFragment.
     */
    private DevelopmentConfig getDevelopmentConfig() {
        return new DevelopmentConfig(provideApplicationContextProvider.get());
    }

    /**
     * Constructor twin of experimentalFeaturesConfigProvider.
     */
    private ExperimentalFeaturesConfig getExperimentalFeaturesConfig() {
        return new ExperimentalFeaturesConfig(provideApplicationContextProvider.get());
    }

    /**
     * New manager per call on the shared context, Tracker and cached NotificationManagerProxy.
     */
    private ShareNotificationsManager getShareNotificationsManager() {
        return new ShareNotificationsManager(
                provideApplicationContextProvider.get(),
                provideTrackerHelperProvider.get(),
                notificationManagerProxyProvider.get());
    }

    /**
     * Constructor twin of resourceRepositoryProvider. Every non-factory ResourceRepository
     * consumer gets a separate instance from here.
     */
    private ResourceRepository getResourceRepository() {
        return new ResourceRepository(
                provideOnlineStorageAccountManagerProvider.get(),
                provideApplicationContextProvider.get(),
                provideResourceHelperProvider.get());
    }

    /**
     * Builds its own ShareNotificationsManager and ResourceRepository each call.
     */
    private WritableSharePushDataHandler getWritableSharePushDataHandler() {
        return new WritableSharePushDataHandler(
                getShareNotificationsManager(),
                provideOnlineStorageAccountManagerProvider.get(),
                getResourceRepository());
    }

    /**
     * New handler chain per call, so FileModule and DeveloperActions each hold their own
     * PushMessageHandler.
     */
    private PushMessageHandler getPushMessageHandler() {
        return new PushMessageHandler(getWritableSharePushDataHandler());
    }

    /**
     * New store per call over the context; consumed by DeveloperActions.
     */
    private TimelineSearchSpotlightStore getTimelineSearchSpotlightStore() {
        return new TimelineSearchSpotlightStore(provideApplicationContextProvider.get());
    }

    /**
     * New store per call. DeveloperActions and AttentionMessagesManager each build one.
     */
    private AttentionMessageStore getAttentionMessageStore() {
        return new AttentionMessageStore(provideApplicationContextProvider.get());
    }

    /**
     * New store per call, used by DeveloperActions and under each Onboarding.
     */
    private OnboardingStore getOnboardingStore() {
        return new OnboardingStore(provideApplicationContextProvider.get());
    }

    /**
     * Goes through the factory's newInstance rather than the provider field, so the object is
     * separate from autoBackupAdvertisingPreferencesProvider's.
     */
    private AutoBackupAdvertisingPreferences getAutoBackupAdvertisingPreferences() {
        return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }

    /**
     * Invokes ApplicationModule.pclConfiguration directly with the stored module, passing new
     * PackageInformation, DeveloperPreferences and AppSettingsPreferences objects.
     * DeveloperActions and DownloadPclConfigWorker are its callers.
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
     * Builds seventeen arguments on each call. Shared ones are FaqCommandProvider,
     * AutoBackupAdvertising, BackupNotificationManager, ApplyAppSettingsCommandProvider,
     * QuotaNotificationBuilder and HostApi; the rest are new. Tracing it, DeveloperPreferences and
     * AppSettingsPreferences are each built twice, once directly here and once inside
     * getCocosPCLConfiguration.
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

    /**
     * New helper per call, injected into GeneralPreferenceFragment.
     */
    private DayAndNightModeHelper getDayAndNightModeHelper() {
        return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    /**
     * New provider per call built on a new DeveloperPreferences. NavigationDrawerFragment and
     * SmartDriveFragment each receive their own.
     */
    private ResourceExplorerProvider getResourceExplorerProvider() {
        return new ResourceExplorerProvider(getDeveloperPreferences());
    }

    /**
     * New manager per call. inject(ExifDataManager) does nothing, so this constructor is how it
     * gets its context and account manager.
     */
    private ExifDataManager getExifDataManager() {
        return new ExifDataManager(
                provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * Combines a new ResourceRepository and ExifDataManager with the shared resource-name and
     * timeline-altered buses. ResourceNameDialogFragment and MediaBrowserActivity receive those
     * same bus objects.
     */
    private MediaDetailViewModelFactory getMediaDetailViewModelFactory() {
        return new MediaDetailViewModelFactory(
                getResourceRepository(),
                getExifDataManager(),
                resourceNameDialogEventBusProvider.get(),
                timelineAlteredEventBusProvider.get());
    }

    /**
     * Builds a new SessionController for each constructor.
     */
    private ShareUrlConstructor getShareUrlConstructor() {
        return new ShareUrlConstructor(
                getSessionController(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * New helper per call, used only under getSharesRepository.
     */
    private RepositoryHelper getRepositoryHelper() {
        return new RepositoryHelper(
                provideApplicationContextProvider.get(),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * New repository per call with a new RepositoryHelper and the shared ResourceHelper and
     * account manager.
     */
    private SharesRepository getSharesRepository() {
        return new SharesRepository(
                provideResourceHelperProvider.get(),
                provideOnlineStorageAccountManagerProvider.get(),
                provideApplicationContextProvider.get(),
                getRepositoryHelper());
    }

    /**
     * Uses the shared ConfirmationDialogEventBus, the same object ConfirmationDialogFragment is
     * injected with, alongside newly built URL, repository, decider and preferences objects.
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

    /**
     * Pairs the shared FileNotificationManager with a new ShareNotificationsManager. FileModule
     * and DeleteAccountCommand each receive one.
     */
    private ModuleNotificationManager getModuleNotificationManager() {
        return new ModuleNotificationManager(
                provideFileNotificationManagerProvider.get(),
                getShareNotificationsManager());
    }

    /**
     * Created through the factory's newInstance with its own SessionController.
     */
    private PushNetworkExecutor getPushNetworkExecutor() {
        return PushNetworkExecutor_Factory.newInstance(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(),
                getSessionController());
    }

    /**
     * Constructor twin of abTestingConfigProvider, for AutoUploadLoginWizardStep.
     */
    private AbTestingConfig getAbTestingConfig() {
        return new AbTestingConfig(provideApplicationContextProvider.get());
    }

    /**
     * New config with its own DeveloperPreferences, for SettingsFragment.
     */
    private AutobackupConfig getAutobackupConfig() {
        return new AutobackupConfig(provideApplicationContextProvider.get(), getDeveloperPreferences());
    }

    /**
     * Constructs its own QuotaRepository and CurrentTime inline instead of drawing on
     * quotaRepositoryProvider. The manager FileModule receives is distinct from the one
     * ApplyAppSettingsCommandProvider was built with.
     */
    private AttentionMessagesManager getAttentionMessagesManager() {
        return new AttentionMessagesManager(
                getAttentionMessageStore(),
                provideHostApiProvider.get(),
                new CurrentTime(),
                new QuotaRepository(provideApplicationContextProvider.get()),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * New FaqConfig per call, for HelpAndFeedbackFragment.
     */
    private FaqConfig getFaqConfig() {
        return new FaqConfig(provideApplicationContextProvider.get());
    }

    /**
     * New store per call, used by TimelineMonitoring and MonitoringLogWorker.
     */
    private MonitoringLogStore getMonitoringLogStore() {
        return new MonitoringLogStore(provideApplicationContextProvider.get());
    }

    /**
     * Builds its own UserInfoDbAccessor rather than using userInfoDbAccessorProvider.
     */
    private UserInfoRepository getUserInfoRepository() {
        return new UserInfoRepository(
                new UserInfoDbAccessor(provideApplicationContextProvider.get()),
                provideOnlineStorageAccountManagerProvider.get());
    }

    /**
     * monitoringContextProvider and monitoringConfigProvider are unscoped, so each call yields a
     * fresh monitoring context, config and log store along with the TimelineMonitoring.
     */
    private TimelineMonitoring getTimelineMonitoring() {
        return new TimelineMonitoring(
                provideApplicationContextProvider.get(),
                monitoringContextProvider.get(),
                monitoringConfigProvider.get(),
                getMonitoringLogStore());
    }

    /**
     * New migrator per call over the shared SyncDatabaseHelper.
     */
    private BackupFoldersMigrator getBackupFoldersMigrator() {
        return new BackupFoldersMigrator(provideSyncDatabaseAccessorProvider.get());
    }

    /**
     * Each CloudPush gets a new AppSettingsPreferences and a new PushNetworkExecutor, which in
     * turn brings its own SessionController.
     */
    private CloudPush getCloudPush() {
        return new CloudPush(getAppSettingsPreferences(), getPushNetworkExecutor());
    }

    /**
     * New migrator per call, injected into FileModule.
     */
    private SystemUpdateMigrator getSystemUpdateMigrator() {
        return new SystemUpdateMigrator(provideApplicationContextProvider.get());
    }

    /**
     * Built on its own UpsellingConfig, which brings its own DeveloperPreferences.
     */
    private CloudIapConfigProvider getCloudIapConfigProvider() {
        return new CloudIapConfigProvider(getUpsellingConfig());
    }

    /**
     * Both arguments are cached singletons; only the migrator object is new per call.
     */
    private Android11PermissionsMigrator getAndroid11PermissionsMigrator() {
        return new Android11PermissionsMigrator(androidPermissionsProvider.get(), autoUploadManagerProvider.get());
    }

    /**
     * Each Navigation gets its own NavigationStore.
     */
    private Navigation getNavigation() {
        return new Navigation(getNavigationStore());
    }

    /**
     * Each Onboarding gets its own OnboardingStore. SmartDriveFragment,
     * AttentionMessageOnboardingFragment and OnboardingViewModelFactory therefore hold separate
     * Onboarding objects.
     */
    private Onboarding getOnboarding() {
        return new Onboarding(getOnboardingStore());
    }

    /**
     * Both arguments are DoubleCheck singletons, so every observer built here watches through the
     * same ContentResolver and reports to the same AutoBackupAdvertising.
     */
    private AutoBackupAdvertisingContentObserver getAutoBackupAdvertisingContentObserver() {
        return new AutoBackupAdvertisingContentObserver(
                provideContentResolverProvider.get(),
                autoBackupAdvertisingProvider.get());
    }

    /**
     * New factory and SharesRepository per call.
     */
    private InternalSharesViewModelFactory getInternalSharesViewModelFactory() {
        return new InternalSharesViewModelFactory(getSharesRepository());
    }

    /**
     * searchRepositoryProvider and containerEventsProvider are unscoped, so each view-model
     * factory gets its own repository and events object. It shares the cached TransferHelper.
     */
    private SearchViewModelFactory getSearchViewModelFactory() {
        return new SearchViewModelFactory(
                searchRepositoryProvider.get(),
                getResourceRepository(),
                containerEventsProvider.get(),
                transferHelperProvider.get(),
                getResourceOpenerDecider());
    }

    /**
     * New config per call, for MonitoringLogWorker.
     */
    private RemoteLoggerConfig getRemoteLoggerConfig() {
        return new RemoteLoggerConfig(provideApplicationContextProvider.get());
    }

    /**
     * New handler per call, for SharingPickerDialogFragment.
     */
    private FileHandler getFileHandler() {
        return new FileHandler(provideApplicationContextProvider.get());
    }

    /**
     * Builds the URL constructor and the shares repository fresh for every factory.
     */
    private SharingPickerViewModelFactory getSharingPickerViewModelFactory() {
        return new SharingPickerViewModelFactory(getShareUrlConstructor(), getSharesRepository());
    }

    /**
     * New composer per call with its own PackageInformation.
     */
    private FeedbackMailComposer getFeedbackMailComposer() {
        return new FeedbackMailComposer(provideApplicationContextProvider.get(), getPackageInformation());
    }

    /**
     * Each call pulls a new ConnectedSharesRepository from the unscoped provider.
     */
    private ExternalSharesViewModelFactory getExternalSharesViewModelFactory() {
        return new ExternalSharesViewModelFactory(connectedSharesRepositoryProvider.get());
    }

    /**
     * Each factory gets a new Onboarding and store.
     */
    private OnboardingViewModelFactory getOnboardingViewModelFactory() {
        return new OnboardingViewModelFactory(getOnboarding());
    }

    /**
     * Uses the shared TimelineSearchEventBus, the same object the suggestions factory and the
     * timeline wrapper were given.
     */
    private TimelineSearchFilterViewModelFactory getTimelineSearchFilterViewModelFactory() {
        return new TimelineSearchFilterViewModelFactory(timelineSearchEventBusProvider.get());
    }

    /**
     * New executor per call with its own SessionController, for the IAP user-id worker.
     */
    private ObfuscatedIapUserIdNetworkExecutor getObfuscatedIapUserIdNetworkExecutor() {
        return new ObfuscatedIapUserIdNetworkExecutor(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(),
                getSessionController());
    }

    /**
     * Builds a new SearchRepository but reuses the shared TimelineSearchEventBus.
     */
    private TimelineSearchSuggestionsViewModelFactory getTimelineSearchSuggestionsViewModelFactory() {
        return new TimelineSearchSuggestionsViewModelFactory(searchRepositoryProvider.get(), timelineSearchEventBusProvider.get());
    }

  /**
   * Wires the first group of Provider fields. Each Factory.create receives the current values of
   * the fields it names, so a field must be assigned above every line that passes it. For example,
   * the account manager at its assignment needs trafficControlConfigProvider and
   * provideOkHttpClientProvider already set, or its factory would hold null. DoubleCheck.provider
   * gives a lazily built, lock-guarded single instance; SingleCheck.provider caches without
   * locking; bare factories build anew on each get().
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final TrackerModule trackerModuleParam,
      final SmartDriveModule smartDriveModuleParam) {
    // Assigned first, since many later factories take the Tracker.
    this.provideTrackerHelperProvider =
        DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory
            .create(trackerModuleParam));
    // Assigned early because most later factories take the context.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory
            .create(applicationModuleParam));
    // Must precede the TrackerStore below, which takes it.
    this.provideSharedPreferencesProvider = DoubleCheck
        .provider(ApplicationModule_ProvideSharedPreferencesFactory
            .create(applicationModuleParam));
    this.provideTrackerStoreProvider = DoubleCheck
        .provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam,
            provideSharedPreferencesProvider));
    // Left unscoped and assigned just before the account manager, whose factory takes it.
    this.trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);
    // One OkHttpClient per component, built from the context.
    this.provideOkHttpClientProvider = DoubleCheck
        .provider(ApplicationModule_ProvideOkHttpClientFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    // Needs context, TrafficControlConfig and OkHttpClient providers, all assigned just above.
    this.provideOnlineStorageAccountManagerProvider = DoubleCheck
        .provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory
            .create(applicationModuleParam, provideApplicationContextProvider,
                trafficControlConfigProvider, provideOkHttpClientProvider));
    // The transfer database helper must come before the sync database accessor, which
    // SmartDriveModule builds from it.
    this.provideTransferDatabaseHelperProvider = DoubleCheck
        .provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory
            .create(smartDriveModuleParam, provideApplicationContextProvider));
    this.provideSyncDatabaseAccessorProvider =
        DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory
            .create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));
    // Assigned ahead of AutoUploadManager and AutoBackupAdvertising, which both take it.
    this.autoBackupAdvertisingPreferencesProvider =
        AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);
    this.provideCommandExecutorProvider = DoubleCheck
        .provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
    // Unscoped; every get() builds a new AutoUploadStore, so dependents do not share one through
    // this field.
    this.autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);
    // Shared executor, assigned before the queue helper and TransferHelper that take it.
    this.provideTransferServiceExecutorProvider = DoubleCheck
        .provider(ApplicationModule_ProvideTransferServiceExecutorFactory
            .create(applicationModuleParam));
    // Needs transfer database, context, AutoUploadStore and executor providers, all assigned
    // above.
    this.providerTransferQueueHelperProvider = DoubleCheck
        .provider(ApplicationModule_ProviderTransferQueueHelperFactory
            .create(applicationModuleParam, provideTransferDatabaseHelperProvider,
                provideApplicationContextProvider, autoUploadStoreProvider,
                provideTransferServiceExecutorProvider));
    this.mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory
        .create(provideApplicationContextProvider);
    // Must precede AutobackupConfig and UpsellingConfig, whose factories take it.
    this.developerPreferencesProvider =
        DeveloperPreferences_Factory.create(provideApplicationContextProvider);
    this.autobackupConfigProvider = AutobackupConfig_Factory
        .create(provideApplicationContextProvider, developerPreferencesProvider);
    this.enqueuerProvider =
        AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
    // SingleCheck, so the first AndroidPermissions built is cached, with no lock against
    // concurrent first calls.
    this.androidPermissionsProvider =
        SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));
    // Shared bus with no dependencies, assigned before AutoUploadManager consumes it.
    this.singleEventStoragePermissionRevokedEventBusProvider =
        DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
    // Takes fifteen providers, and each must already be assigned above.
    // CurrentTime_Factory.create() supplies its clock directly.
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
    // Cached proxy, assigned before the backup notification manager and later notification
    // builders that take it.
    this.notificationManagerProxyProvider = SingleCheck
        .provider(NotificationManagerProxy_Factory.create(provideApplicationContextProvider));
    this.backupNotificationManagerProvider = SingleCheck.provider(
        BackupNotificationManager_Factory.create(provideApplicationContextProvider,
            notificationManagerProxyProvider));
    this.provideMainThreadHandlerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory
            .create(applicationModuleParam));
    this.provideDirectoriesProvider = DoubleCheck
        .provider(ApplicationModule_ProvideDirectoriesFactory.create(applicationModuleParam));
    // HostApi has no graph dependencies. It is assigned here, ahead of UpsellingConfig and
    // AttentionMessagesManager, which take it.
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
    // Assigned before AutoBackupAdvertising and ResourceOpenerDecider, which take it.
    this.provideNetworkUtilsProvider = DoubleCheck.provider(
        ApplicationModule_ProvideNetworkUtilsFactory
            .create(applicationModuleParam, provideApplicationContextProvider));
    this.autoBackupAdvertisingNotificationProvider =
        AutoBackupAdvertisingNotification_Factory.create(provideApplicationContextProvider,
            provideTrackerHelperProvider, notificationManagerProxyProvider);
    // Unscoped MediaStoreHelper, feeding only the advertising media store on the next line.
    this.mediaStoreHelperProvider = MediaStoreHelper_Factory.create(provideApplicationContextProvider);
    this.autoBackupAdvertisingMediaStoreProvider =
        AutoBackupAdvertisingMediaStore_Factory.create(provideApplicationContextProvider,
            mediaStoreHelperProvider);
    // Placed after AutoUploadManager because its factory takes that provider.
    this.autoBackupAdvertisingProvider = DoubleCheck
        .provider(AutoBackupAdvertising_Factory.create(autoBackupAdvertisingPreferencesProvider,
            provideNetworkUtilsProvider, autoBackupAdvertisingNotificationProvider,
            autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider));
    this.monitoringLogStoreProvider =
        MonitoringLogStore_Factory.create(provideApplicationContextProvider);
    // Each MonitoringConfig gets a fresh MonitoringLogStore from the unscoped provider above.
    this.monitoringConfigProvider = MonitoringConfig_Factory.create(provideApplicationContextProvider,
        monitoringLogStoreProvider);
    this.registrationConfigProvider =
        RegistrationConfig_Factory.create(provideApplicationContextProvider);
    // Needs developer preferences and HostApi, both assigned earlier.
    this.upsellingConfigProvider = UpsellingConfig_Factory
        .create(provideApplicationContextProvider, developerPreferencesProvider, provideHostApiProvider);
    this.experimentalFeaturesConfigProvider = ExperimentalFeaturesConfig_Factory.create(provideApplicationContextProvider);
    this.attentionMessageStoreProvider = AttentionMessageStore_Factory.create(provideApplicationContextProvider);
    this.quotaRepositoryProvider = QuotaRepository_Factory.create(provideApplicationContextProvider);
    // Receives its own CurrentTime factory alongside the store, quota repository, HostApi and
    // account manager providers.
    this.attentionMessagesManagerProvider = AttentionMessagesManager_Factory
        .create(attentionMessageStoreProvider, provideHostApiProvider,
            CurrentTime_Factory.create(), quotaRepositoryProvider, provideOnlineStorageAccountManagerProvider);
    this.abTestingConfigProvider = AbTestingConfig_Factory.create(provideApplicationContextProvider);
    // Builds from the context plus new PreferencesToRxJavaConverter and BucketProvider factories.
    this.appSettingsPreferencesProvider = AppSettingsPreferences_Factory
        .create(provideApplicationContextProvider, PreferencesToRxJavaConverter_Factory.create(),
            BucketProvider_Factory.create());
    // Sixteen providers feed this single cached command provider, so it must follow every one of
    // their assignments, the app settings preferences just above included.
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
    this.timelineItemDatabaseProvider =
        DoubleCheck.provider(TimelineItemDatabaseProvider_Factory.create(provideApplicationContextProvider));
    // Must follow the timeline item database provider it takes.
    this.timelineStoreProvider = DoubleCheck.provider(TimelineStoreProvider_Factory
            .create(provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider,
                    timelineItemDatabaseProvider));
    this.videoCacheProvider =
        DoubleCheck.provider(VideoCacheProvider_Factory.create(provideApplicationContextProvider));
    this.backupFolderListFinishedEventBusProvider = DoubleCheck.provider(BackupFolderListFinishedEventBus_Factory.create());
    // SingleCheck TransferHelper over the shared context, CancellableExecutor and account manager.
    this.transferHelperProvider = SingleCheck.provider(TransferHelper_Factory.create(provideApplicationContextProvider,
        provideTransferServiceExecutorProvider, provideOnlineStorageAccountManagerProvider));
    // PCLProvider comes from SmartDriveModule; it precedes cloudPclProvider near the end of
    // initialize.
    this.providePCLProvider = DoubleCheck.provider(
        SmartDriveModule_ProvidePCLProviderFactory
            .create(smartDriveModuleParam, provideApplicationContextProvider));
    this.externalShareRestApiBuilderProvider = ExternalShareRestApiBuilder_Factory
        .create(provideApplicationContextProvider, provideOkHttpClientProvider);
    // Unscoped request over the unscoped API builder, so every get() builds both.
    this.externalShareNetworkRequestProvider = ExternalShareNetworkRequest_Factory
        .create(externalShareRestApiBuilderProvider);
    // Shared context object with no dependencies, later read by DownloadService and
    // DownloadUrlRepository.
    this.externalShareContextProvider =
        DoubleCheck.provider(ExternalShareContextProvider_Factory.create());
    this.externalShareAlteredEventBusProvider = DoubleCheck
        .provider(ExternalShareAlteredEventBus_Factory.create());
    this.resourceNameDialogEventBusProvider = DoubleCheck
        .provider(ResourceNameDialogEventBus_Factory.create());
    this.confirmationDialogEventBusProvider =
        DoubleCheck.provider(ConfirmationDialogEventBus_Factory.create());
    this.userInfoDbAccessorProvider = UserInfoDbAccessor_Factory.create(provideApplicationContextProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoDbAccessorProvider,
        provideOnlineStorageAccountManagerProvider);
    // Combines account manager, a ShareExpirityDecider factory, the shared altered-share bus and
    // the user info repository.
    this.connectedSharesRepositoryProvider = ConnectedSharesRepository_Factory.create(
        provideOnlineStorageAccountManagerProvider, ShareExpirityDecider_Factory.create(),
        externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
    // Assigned before the external share view-model factory below and the initialize2 factories
    // that take it.
    this.resourceOpenerDeciderProvider = ResourceOpenerDecider_Factory.create(provideApplicationContextProvider,
        provideNetworkUtilsProvider, provideOnlineStorageAccountManagerProvider,
        FileUtilsWrapper_Factory.create(), ResourceHelperWrapper_Factory.create(),
        DownloadService_DownloadServiceLauncher_Factory.create());
    // SingleCheck factory over nine providers, all assigned above, including both dialog buses.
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
    // Must precede the QuotaNotificationBuilder, which takes it.
    this.upsellingLabelBuilderProvider = UpsellingLabelBuilder_Factory.create(provideApplicationContextProvider,
        upsellingConfigProvider);
    this.quotaNotificationBuilderProvider = SingleCheck.provider(QuotaNotificationBuilder_Factory.create(
        provideApplicationContextProvider, provideFileNotificationManagerProvider,
        notificationManagerProxyProvider, provideTrackerHelperProvider, upsellingLabelBuilderProvider));
    // Must precede ContainerEvents, which takes it.
    this.timelineAlteredEventBusProvider = DoubleCheck
        .provider(TimelineAlteredEventBus_Factory.create());
    // Unscoped ContainerEvents built from the shared buses plus an EventBusToRxJavaConverter
    // factory.
    this.containerEventsProvider = ContainerEvents_Factory.create(provideApplicationContextProvider,
        resourceNameDialogEventBusProvider, EventBusToRxJavaConverter_Factory.create(),
        timelineAlteredEventBusProvider);
    // Needs containerEventsProvider, so it follows that assignment.
    this.autoUploadUiStateProvider =
        DoubleCheck.provider(AutoUploadUiState_Factory.create(autoUploadStoreProvider,
            autoUploadManagerProvider, providerTransferQueueHelperProvider,
            provideOnlineStorageAccountManagerProvider, containerEventsProvider));
    this.uploadServiceExecutorProvider = DoubleCheck.provider(UploadServiceExecutor_Factory.create());
    this.installationProvider = Installation_Factory.create(appSettingsPreferencesProvider);
    // Unscoped, so each get() builds a new context from fresh PackageInformation and Installation.
    this.monitoringContextProvider = MonitoringContextProvider_Factory.create(packageInformationProvider,
        installationProvider);
    // SingleCheck, so BulkUploadService and SmartDriveFragment share the first UsageMonitoring
    // built.
    this.usageMonitoringProvider = SingleCheck.provider(UsageMonitoring_Factory.create(
        provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider,
        monitoringLogStoreProvider));
    this.transferNotificationBuilderProvider = TransferNotificationBuilder_Factory.create(
        provideApplicationContextProvider, provideFileNotificationManagerProvider,
        notificationManagerProxyProvider);
    // Cached manager built from the queue helper, TrackerStore, Tracker and unscoped notification
    // builder providers.
    this.transferNotificationManagerProvider = SingleCheck.provider(TransferNotificationManager_Factory.create(
        provideApplicationContextProvider, providerTransferQueueHelperProvider, provideTrackerStoreProvider,
        provideTrackerHelperProvider, transferNotificationBuilderProvider));
    this.downloadServiceExecutorProvider = DoubleCheck.provider(DownloadServiceExecutor_Factory.create());
    this.faqConfigProvider = FaqConfig_Factory.create(provideApplicationContextProvider);
    // Cached FAQ command provider over seven providers, including the unscoped FaqConfig and
    // AppSettingsPreferences.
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
    // SingleCheck enqueuer needing the context and account manager.
    this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedIapUserIdWorker_Enqueuer_Factory.create(
        provideApplicationContextProvider, provideOnlineStorageAccountManagerProvider));
    this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(CurrentTime_Factory.create()));
    this.onlineStorageIntentResolverProvider =
        SingleCheck.provider(OnlineStorageIntentResolver_Factory.create());
    // Cached repository combining account manager, the unscoped network request and the shared
    // context provider.
    this.downloadUrlRepositoryProvider = DoubleCheck.provider(DownloadUrlRepository_Factory.create(
        provideOnlineStorageAccountManagerProvider, externalShareNetworkRequestProvider,
        externalShareContextProvider));
    this.mediaObserverExecutorProvider =
        DoubleCheck.provider(MediaObserverExecutor_Factory.create());
    this.resourceRepositoryProvider = ResourceRepository_Factory.create(provideOnlineStorageAccountManagerProvider,
        provideApplicationContextProvider, provideResourceHelperProvider);
    // Starts a chain that must stay in order: performer → IAP executor → validator → cloud PCL
    // provider. Each of the next three lines takes the provider assigned on the line before.
    this.upsellingPerformerProvider = UpsellingPerformer_Factory.create(CustomTabsLauncher_Factory.create(),
        provideOnlineStorageAccountManagerProvider, provideOkHttpClientProvider,
        provideApplicationContextProvider, OTTJumpHandler_Factory.create(), upsellingConfigProvider,
        provideTrackerHelperProvider);
    this.pclIapActionExecutorProvider = PclIapActionExecutor_Factory.create(upsellingPerformerProvider);
    this.localPclValidatorProvider = LocalPclValidator_Factory.create(pclIapActionExecutorProvider);
    // cloudPclProvider is not read in initialize; the timeline and explorer factories in
    // initialize2 consume it.
    this.cloudPclProvider = CloudPclProvider_Factory.create(providePCLProvider, localPclValidatorProvider);
    this.timelineSearchEventBusProvider = DoubleCheck.provider(TimelineSearchEventBus_Factory.create());
    // Unscoped; pairs the account manager with a DailyAggregationResponseConverter factory.
    this.searchRepositoryProvider = SearchRepository_Factory.create(provideOnlineStorageAccountManagerProvider,
        DailyAggregationResponseConverter_Factory.create());
    this.timeLineLoadingTimeTrackerProvider =
        DoubleCheck.provider(TimeLineLoadingTimeTracker_Factory.create(timeTrackerProvider));
    this.timelineInconsistencyMonitoringProvider = TimelineInconsistencyMonitoring_Factory.create(
        provideApplicationContextProvider, monitoringContextProvider, monitoringConfigProvider,
        monitoringLogStoreProvider);
    // Must follow the inconsistency monitoring provider above; initialize2 also passes it to the
    // memory data source.
    this.networkResponseInconsistencyDetectorProvider =
        NetworkResponseInconsistencyDetector_Factory.create(timelineInconsistencyMonitoringProvider);
    // Uses the timeline pagedlist DailyAggregationConverter imported at the top, unlike the stable
    // timeline's converter in initialize2.
    this.timelinePersistedDataSourceProvider = TimelinePersistedDataSource_Factory.create(searchRepositoryProvider,
        DailyAggregationConverter_Factory.create(), TimelineStoreItemToTimelineItemConverter_Factory.create(),
        timelineStoreProvider, timeLineLoadingTimeTrackerProvider, networkResponseInconsistencyDetectorProvider);
  }

    /**
     * Continues wiring after initialize and reads fields set there. The parameters are unused;
     * everything comes from the instance fields.
     */
    private void initialize2(final ApplicationModule applicationModule,
            final TrackerModule trackerModule, final SmartDriveModule smartDriveModule) {

        // Built from providers that initialize assigned, which is why this method must run second.
        this.timelineMemoryDataSourceProvider =
                TimelineMemoryDataSource_Factory.create(
                        this.networkResponseInconsistencyDetectorProvider,
                        this.searchRepositoryProvider,
                        DailyAggregationConverter_Factory.create(),
                        this.timelineInconsistencyMonitoringProvider);

        this.timelineSearchSpotlightStoreProvider =
                TimelineSearchSpotlightStore_Factory.create(this.provideApplicationContextProvider);

        // Needs timelineSearchSpotlightStoreProvider, assigned on the line before, plus
        // userInfoRepositoryProvider from initialize.
        this.timelineSearchSpotlightProvider =
                TimelineSearchSpotlight_Factory.create(
                        this.timelineSearchSpotlightStoreProvider,
                        CurrentTime_Factory.create(),
                        this.provideOnlineStorageAccountManagerProvider,
                        this.userInfoRepositoryProvider);

        // SingleCheck wrapper over eleven providers, including both paged data sources and the
        // spotlight assigned above.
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

        // Names the stabletimeline package's DailyAggregationConverter_Factory in full, because
        // the imported one with the same simple name belongs to the timeline pagedlist package.
        this.timelineDataSourceProvider =
                TimelineDataSource_Factory.create(
                        this.searchRepositoryProvider,
                        com.meltarix.portal.android.onlinestorage.search.stabletimeline
                                .pagedlist.DailyAggregationConverter_Factory.create(),
                        this.timelineInconsistencyMonitoringProvider);

        // SingleCheck factory for the stable timeline. It takes the data source from the line
        // above instead of the persisted and memory sources the wrapper uses.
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

        this.contentObserverToRxJavaConverterProvider =
                ContentObserverToRxJavaConverter_Factory.create(this.provideApplicationContextProvider);

        // Needs the content observer converter assigned just above, plus a ResourceListSorter
        // factory.
        this.explorerRepositoryProvider =
                ExplorerRepository_Factory.create(
                        this.provideOnlineStorageAccountManagerProvider,
                        this.provideResourceHelperProvider,
                        this.contentObserverToRxJavaConverterProvider,
                        ResourceListSorter_Factory.create());

        this.devicePerformanceIndicatorProvider =
                DevicePerformanceIndicator_Factory.create(this.provideApplicationContextProvider);

        // Assigned before the explorer factory below, which takes it.
        this.resourceListPclHelperProvider =
                ResourceListPclHelper_Factory.create(this.cloudPclProvider);

        // The last assignment; it takes twelve providers, three of which were set earlier in this
        // method.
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

    /**
     * Returns the DoubleCheck Tracker, the same object every injection target receives.
     */
    @Override
    public Tracker getTracker() {
        return provideTrackerHelperProvider.get();
    }

    /**
     * Returns the single cached AutoUploadManager.
     */
    @Override
    public AutoUploadManager getAutoUploadManager() {
        return autoUploadManagerProvider.get();
    }

    /**
     * Builds a new AutoUploadEnabler on each call. It holds six cached singletons plus a new
     * BackupFolderHelperTools, so enablers share the underlying databases, cache and manager but
     * not helper objects.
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

    /**
     * Returns the cached SyncDatabaseHelper that SmartDriveModule built over the transfer database
     * helper.
     */
    @Override
    public SyncDatabaseHelper getSyncDatabaseHelper() {
        return provideSyncDatabaseAccessorProvider.get();
    }

    /**
     * Returns the one OkHttpClient shared by the whole graph.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    /**
     * Returns the PCLProvider that CloudPclProvider and PclDisplayer also wrap.
     */
    @Override
    public PCLProvider getPclProvider() {
        return providePCLProvider.get();
    }

    /**
     * Returns the cached queue helper used by services, workers and fragments.
     */
    @Override
    public TransferQueueHelper getTransferQueueHelper() {
        return providerTransferQueueHelperProvider.get();
    }

    @Override
    public Handler getMainThreadHandler() {
        return provideMainThreadHandlerProvider.get();
    }

    /**
     * Returns the cached account manager.
     */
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

    /**
     * Returns the cached application context from ApplicationModule.
     */
    @Override
    public Context getContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Builds a new AppSettingsPreferences per call with new converter and bucket objects. It does
     * not go through appSettingsPreferencesProvider.
     */
    @Override
    public AppSettingsPreferences getAppSettingsPreferences() {
        return new AppSettingsPreferences(
                provideApplicationContextProvider.get(),
                new PreferencesToRxJavaConverter(),
                new BucketProvider());
    }

    /**
     * New config per call, apart from the one wired into the account manager.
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
     * New launcher per call; nothing caches CustomTabsLauncher in this component.
     */
    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
        return new CustomTabsLauncher();
    }

    /**
     * Goes through QuotaNetworkExecutor_Factory.newInstance with the shared context and client and
     * a new SessionController.
     */
    @Override
    public QuotaNetworkExecutor getQuotaNetworkExecutor() {
        return QuotaNetworkExecutor_Factory.newInstance(
                provideApplicationContextProvider.get(),
                provideOkHttpClientProvider.get(),
                getSessionController());
    }

    /**
     * Returns the DoubleCheck command provider, the same one AppSettingsCocosWorker is injected
     * with.
     */
    @Override
    public ApplyAppSettingsCommandProvider getApplyAppSettingsCommandProvider() {
        return applyAppSettingsCommandProvider.get();
    }

    /**
     * New config per call, separate from registrationConfigProvider.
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
     * Builds a new ModuleDataCleaner over the shared timeline store and database, account manager,
     * AutoUploadManager, sync and transfer database helpers, and video cache. Only the
     * CloudCoreDataCleaner is new. Whatever the cleaner does to those objects reaches every other
     * holder of them in this component.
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
     * New DeveloperPreferences per call; several helpers here call this too and so hold their own.
     */
    @Override
    public DeveloperPreferences getDeveloperPreferences() {
        return new DeveloperPreferences(provideApplicationContextProvider.get());
    }

    @Override
    public FileModule getFileModule() {
        return provideFileModuleProvider.get();
    }

    /**
     * Returns the DoubleCheck bus shared with ConnectedSharesRepository,
     * ExternalShareViewModelFactory and UploadRepository.
     */
    @Override
    public ExternalShareAlteredEventBus getExternalShareAlteredEventBus() {
        return externalShareAlteredEventBusProvider.get();
    }

    /**
     * Each public inject overload below hands its argument to the private injectX method of the
     * same type and drops the returned reference.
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

    @Override
    public void inject(AutouploadPreferenceFragment autouploadPreferenceFragment) {
        injectAutouploadPreferenceFragment(autouploadPreferenceFragment);
    }

    @Override
    public void inject(ExternalShareListViewHolder externalShareListViewHolder) {
        injectExternalShareListViewHolder(externalShareListViewHolder);
    }

    @Override
    public void inject(InternalShareListViewHolder internalShareListViewHolder) {
        injectInternalShareListViewHolder(internalShareListViewHolder);
    }

    @Override
    public void inject(OpenShareInBrowserFragment openShareInBrowserFragment) {
        injectOpenShareInBrowserFragment(openShareInBrowserFragment);
    }

    @Override
    public void inject(AutoUploadLoginWizardStep autoUploadLoginWizardStep) {
        injectAutoUploadLoginWizardStep(autoUploadLoginWizardStep);
    }

    @Override
    public void inject(NotificationPreferencesFragment notificationPreferencesFragment) {
        injectNotificationPreferencesFragment(notificationPreferencesFragment);
    }

    @Override
    public void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment) {
        injectAttentionMessageOnboardingFragment(attentionMessageOnboardingFragment);
    }

    @Override
    public void inject(TimelineSearchFilterFragment timelineSearchFilterFragment) {
        injectTimelineSearchFilterFragment(timelineSearchFilterFragment);
    }

    @Override
    public void inject(AdbDebugBroadcastReceiver adbDebugBroadcastReceiver) {
        injectAdbDebugBroadcastReceiver(adbDebugBroadcastReceiver);
    }

    @Override
    public void inject(ConfirmationDialogFragment confirmationDialogFragment) {
        injectConfirmationDialogFragment(confirmationDialogFragment);
    }

    @Override
    public void inject(ObfuscatedIapUserIdWorker obfuscatedIapUserIdWorker) {
        injectObfuscatedIapUserIdWorker(obfuscatedIapUserIdWorker);
    }

    @Override
    public void inject(TimelineSearchSpotlightOverlay timelineSearchSpotlightOverlay) {
        injectTimelineSearchSpotlightOverlay(timelineSearchSpotlightOverlay);
    }

    @Override
    public void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment) {
        injectTimelineSearchSuggestionsFragment(timelineSearchSuggestionsFragment);
    }

    @Override
    public void inject(AutouploadPreferencesPresenter autouploadPreferencesPresenter) {
        injectAutouploadPreferencesPresenter(autouploadPreferencesPresenter);
    }

    @Override
    public void inject(QueueWorkerService queueWorkerService) {
        injectQueueWorkerService(queueWorkerService);
    }

    @Override
    public void inject(TransferService transferService) {
        injectTransferService(transferService);
    }

    @Override
    public void inject(BulkUploadService bulkUploadService) {
        injectBulkUploadService(bulkUploadService);
    }

    @Override
    public void inject(BulkDownloadService bulkDownloadService) {
        injectBulkDownloadService(bulkDownloadService);
    }

    @Override
    public void inject(NotificationIntentHandlingService notificationIntentHandlingService) {
        injectNotificationIntentHandlingService(notificationIntentHandlingService);
    }

    @Override
    public void inject(DownloadItem downloadItem) {
        injectDownloadItem(downloadItem);
    }

    @Override
    public void inject(TransferNotificationBuilder transferNotificationBuilder) {
        injectTransferNotificationBuilder(transferNotificationBuilder);
    }

    @Override
    public void inject(CGateUploadTransfer cGateUploadTransfer) {
        injectCGateUploadTransfer(cGateUploadTransfer);
    }

    @Override
    public void inject(CGateDownloadTransfer cGateDownloadTransfer) {
        injectCGateDownloadTransfer(cGateDownloadTransfer);
    }

    @Override
    public void inject(AppSettingsModule appSettingsModule) {
        injectAppSettingsModule(appSettingsModule);
    }

    @Override
    public void inject(DownloadService downloadService) {
        injectDownloadService(downloadService);
    }

    @Override
    public void inject(GeneralPreferenceFragment generalPreferenceFragment) {
        injectGeneralPreferenceFragment(generalPreferenceFragment);
    }

    @Override
    public void inject(UiManager uiManager) {
        injectUiManager(uiManager);
    }

    @Override
    public void inject(FileActionsManager fileActionsManager) {
        injectFileActionsManager(fileActionsManager);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
        injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(ContentManager contentManager) {
        injectContentManager(contentManager);
    }

    @Override
    public void inject(MediaDetailFragment mediaDetailFragment) {
        injectMediaDetailFragment(mediaDetailFragment);
    }

    @Override
    public void inject(AccountInfoActivity accountInfoActivity) {
        injectAccountInfoActivity(accountInfoActivity);
    }

    @Override
    public void inject(DownloadQueueFragment downloadQueueFragment) {
        injectDownloadQueueFragment(downloadQueueFragment);
    }

    @Override
    public void inject(UploadQueueFragment uploadQueueFragment) {
        injectUploadQueueFragment(uploadQueueFragment);
    }

    @Override
    public void inject(GeneralPreferencesActivity generalPreferencesActivity) {
        injectGeneralPreferencesActivity(generalPreferencesActivity);
    }

    @Override
    public void inject(AccountStateAwareActivity accountStateAwareActivity) {
        injectAccountStateAwareActivity(accountStateAwareActivity);
    }

    @Override
    public void inject(TimelineSearchResultsActivity timelineSearchResultsActivity) {
        injectTimelineSearchResultsActivity(timelineSearchResultsActivity);
    }

    @Override
    public void inject(ShareDetailActivity shareDetailActivity) {
        injectShareDetailActivity(shareDetailActivity);
    }

    @Override
    public void inject(FileModule fileModule) {
        injectFileModule(fileModule);
    }

    @Override
    public void inject(FullRestFSClientImpl fullRestFSClientImpl) {
        injectFullRestFSClientImpl(fullRestFSClientImpl);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SmartDriveFragment smartDriveFragment) {
        injectSmartDriveFragment(smartDriveFragment);
    }

    @Override
    public void inject(DeleteAccountCommand deleteAccountCommand) {
        injectDeleteAccountCommand(deleteAccountCommand);
    }

    @Override
    public void inject(ResourceViewHolder resourceViewHolder) {
        injectResourceViewHolder(resourceViewHolder);
    }

    @Override
    public void inject(UpsellingPreferences upsellingPreferences) {
        injectUpsellingPreferences(upsellingPreferences);
    }

    @Override
    public void inject(MediaDetailActivity mediaDetailActivity) {
        injectMediaDetailActivity(mediaDetailActivity);
    }

    @Override
    public void inject(VideoPreviewFragment videoPreviewFragment) {
        injectVideoPreviewFragment(videoPreviewFragment);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
        injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(MediaContentObserverJobService mediaContentObserverJobService) {
        injectMediaContentObserverJobService(mediaContentObserverJobService);
    }

    @Override
    public void inject(TargetOperationConflictResolutionDialogFragment targetOperationConflictResolutionDialogFragment) {
        injectTargetOperationConflictResolutionDialogFragment(targetOperationConflictResolutionDialogFragment);
    }

    @Override
    public void inject(MediaBackupService mediaBackupService) {
        injectMediaBackupService(mediaBackupService);
    }

    @Override
    public void inject(DownloadPclConfigWorker downloadPclConfigWorker) {
        injectDownloadPclConfigWorker(downloadPclConfigWorker);
    }

    @Override
    public void inject(AutoUploadWorker autoUploadWorker) {
        injectAutoUploadWorker(autoUploadWorker);
    }

    @Override
    public void inject(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment) {
        injectDeleteAccountConfirmationFragment(deleteAccountConfirmationFragment);
    }

    @Override
    public void inject(AppSettingsCocosWorker appSettingsCocosWorker) {
        injectAppSettingsCocosWorker(appSettingsCocosWorker);
    }

    @Override
    public void inject(InternalSharesFragment internalSharesFragment) {
        injectInternalSharesFragment(internalSharesFragment);
    }

    @Override
    public void inject(SharesFragment sharesFragment) {
        injectSharesFragment(sharesFragment);
    }

    @Override
    public void inject(MediaBrowserActivity mediaBrowserActivity) {
        injectMediaBrowserActivity(mediaBrowserActivity);
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
        injectTimelineFragment(timelineFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(ResourceNameDialogFragment resourceNameDialogFragment) {
        injectResourceNameDialogFragment(resourceNameDialogFragment);
    }

    @Override
    public void inject(SharingPickerActivity sharingPickerActivity) {
        injectSharingPickerActivity(sharingPickerActivity);
    }

    @Override
    public void inject(MonitoringLogWorker monitoringLogWorker) {
        injectMonitoringLogWorker(monitoringLogWorker);
    }

    @Override
    public void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver) {
        injectOnModuleAppUpdateReceiver(onModuleAppUpdateReceiver);
    }

    @Override
    public void inject(ResourceBrowserActivity resourceBrowserActivity) {
        injectResourceBrowserActivity(resourceBrowserActivity);
    }

    @Override
    public void inject(SharingPickerDialogFragment sharingPickerDialogFragment) {
        injectSharingPickerDialogFragment(sharingPickerDialogFragment);
    }

    @Override
    public void inject(HelpAndFeedbackFragment helpAndFeedbackFragment) {
        injectHelpAndFeedbackFragment(helpAndFeedbackFragment);
    }

    @Override
    public void inject(FaqCocosWorker faqCocosWorker) {
        injectFaqCocosWorker(faqCocosWorker);
    }

    @Override
    public void inject(UploadQueueRetryingWorker uploadQueueRetryingWorker) {
        injectUploadQueueRetryingWorker(uploadQueueRetryingWorker);
    }

    @Override
    public void inject(AutoUploadResumingWorker autoUploadResumingWorker) {
        injectAutoUploadResumingWorker(autoUploadResumingWorker);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(BackupDialog backupDialog) {
        injectBackupDialog(backupDialog);
    }

    @Override
    public void inject(TimelineSectionWithStatusViewHolder timelineSectionWithStatusViewHolder) {
        injectTimelineSectionWithStatusViewHolder(timelineSectionWithStatusViewHolder);
    }

    @Override
    public void inject(StableTimelineFragment stableTimelineFragment) {
        injectStableTimelineFragment(stableTimelineFragment);
    }

    @Override
    public void inject(VideoPlayerFragment videoPlayerFragment) {
        injectVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void inject(SortOrderDialog sortOrderDialog) {
        injectSortOrderDialog(sortOrderDialog);
    }

    @Override
    public void inject(ExplorerFragment explorerFragment) {
        injectExplorerFragment(explorerFragment);
    }

    @Override
    public void inject(ExternalShareActivity externalShareActivity) {
        injectExternalShareActivity(externalShareActivity);
    }

    @Override
    public void inject(ExternalSharesFragment externalSharesFragment) {
        injectExternalSharesFragment(externalSharesFragment);
    }

    @Override
    public void inject(BadCredentialsDialog badCredentialsDialog) {
        injectBadCredentialsDialog(badCredentialsDialog);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(AccountsFragment accountsFragment) {
        injectAccountsFragment(accountsFragment);
    }

    @Override
    public void inject(ResourceBrowserFragment resourceBrowserFragment) {
        injectResourceBrowserFragment(resourceBrowserFragment);
    }

    @Override
    public void inject(AccountsInfoModule accountsInfoModule) {
        injectAccountsInfoModule(accountsInfoModule);
    }

    /**
     * Sets ten members. The AutoUploadEnabler from getAutoUploadEnabler carries its own
     * BackupFolderHelperTools, and injectBackupInitializer gets a second, separately built helper.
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
        AutouploadPreferencesPresenter_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        return instance;
    }

    /**
     * Sets three cached singletons; no new objects are built.
     */
    private QueueWorkerService injectQueueWorkerService(QueueWorkerService instance) {
        QueueWorkerService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        QueueWorkerService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        QueueWorkerService_MembersInjector.injectFileNotificationManager(instance, this.provideFileNotificationManagerProvider.get());
        return instance;
    }

    /**
     * Sets the five TransferService members; the bulk services repeat these same five calls before
     * their own.
     */
    private TransferService injectTransferService(TransferService instance) {
        TransferService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        TransferService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        TransferService_MembersInjector.injectChannelManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadUiState(instance, this.autoUploadUiStateProvider.get());
        return instance;
    }

    /**
     * Applies the TransferService members first, then four BulkUploadService members: the cached
     * upload executor, queue helper, UsageMonitoring and TransferNotificationManager.
     */
    private BulkUploadService injectBulkUploadService(BulkUploadService instance) {
        TransferService_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        TransferService_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        TransferService_MembersInjector.injectChannelManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadManager(instance, this.autoUploadManagerProvider.get());
        TransferService_MembersInjector.injectAutoUploadUiState(instance, this.autoUploadUiStateProvider.get());
        BulkUploadService_MembersInjector.injectExecutor(instance, this.uploadServiceExecutorProvider.get());
        BulkUploadService_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        BulkUploadService_MembersInjector.injectUsageMonitoring(instance, this.usageMonitoringProvider.get());
        BulkUploadService_MembersInjector.injectNotificationManager(instance, this.transferNotificationManagerProvider.get());
        return instance;
    }

    /**
     * Same base members as the upload variant, then executor, queue helper and notification
     * manager. Unlike the upload path, no UsageMonitoring is set.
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
     * Sets six cached singletons plus a new FolderManagerOpener and a new BackupFolderHelperTools.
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
     * Mirrors injectUploadItem: shared queue helper and event notifications plus a new external
     * share request.
     */
    private DownloadItem injectDownloadItem(DownloadItem instance) {
        DownloadItem_MembersInjector.injectTransferQueueHelper(instance, this.providerTransferQueueHelperProvider.get());
        DownloadItem_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
        DownloadItem_MembersInjector.injectEventBusNotifications(instance, this.provideEventBusNotificationsProvider.get());
        return instance;
    }

    /**
     * Field injection for builders created outside this graph. transferNotificationBuilderProvider
     * builds its instances through its factory instead.
     */
    private TransferNotificationBuilder injectTransferNotificationBuilder(TransferNotificationBuilder instance) {
        TransferNotificationBuilder_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, this.provideFileNotificationManagerProvider.get());
        TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, this.notificationManagerProxyProvider.get());
        return instance;
    }

    /**
     * Gives the upload transfer the shared OkHttpClient and context.
     */
    private CGateUploadTransfer injectCGateUploadTransfer(CGateUploadTransfer instance) {
        CGateUploadTransfer_MembersInjector.injectOkHttpClient(instance, this.provideOkHttpClientProvider.get());
        CGateUploadTransfer_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Gives the download transfer the shared OkHttpClient and context.
     */
    private CGateDownloadTransfer injectCGateDownloadTransfer(CGateDownloadTransfer instance) {
        CGateDownloadTransfer_MembersInjector.injectOkHttpClient(instance, this.provideOkHttpClientProvider.get());
        CGateDownloadTransfer_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        return instance;
    }

    /**
     * Each call builds a full DeveloperActions graph, then another DeveloperPreferences and
     * AppSettingsPreferences for the module's own fields.
     */
    private AppSettingsModule injectAppSettingsModule(AppSettingsModule instance) {
        AppSettingsModule_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        AppSettingsModule_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
        AppSettingsModule_MembersInjector.injectDeveloperPreferences(instance, getDeveloperPreferences());
        AppSettingsModule_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
        return instance;
    }

    /**
     * The cached ExternalShareContextProvider is set through the injector's
     * ExternalShareContextLookup method; the request object is new.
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
     * Uses the shared SharedPreferences and a new DayAndNightModeHelper.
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
     * Snackbar and exception helper are built separately, so the helper's snackbar is a different
     * object from the one UiManager holds.
     */
    private UiManager injectUiManager(UiManager instance) {
        UiManager_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        UiManager_MembersInjector.injectNetworkUtils(instance, this.provideNetworkUtilsProvider.get());
        UiManager_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        UiManager_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        return instance;
    }

    /**
     * Sets seven members, all from cached providers.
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
     * New launcher, explorer provider and folder opener alongside the shared Tracker, account
     * manager, FileModule, HostApi and command executor.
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
     * Only the account manager is set.
     */
    private ContentManager injectContentManager(ContentManager instance) {
        ContentManager_MembersInjector.injectOnlineStorageAccountManager(instance, this.provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * Sets eight members; the snackbar and exception helper are built separately, as in UiManager.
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

    /**
     * The base AccountStateAwareActivity member is set first, then AccountInfoActivity's own. Both
     * account manager fields receive the same cached object.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        AccountInfoActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        AccountInfoActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        AccountInfoActivity_MembersInjector.injectUpsellingPerformer(instance, getUpsellingPerformer());
        AccountInfoActivity_MembersInjector.injectQuotaNotificationBuilder(instance, quotaNotificationBuilderProvider.
                get());
        AccountInfoActivity_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        AccountInfoActivity_MembersInjector.injectUpsellingLabelBuilder(instance, getUpsellingLabelBuilder());
        return instance;
    }

    /**
     * Sets the shared queue helper and Tracker.
     */
    private DownloadQueueFragment injectDownloadQueueFragment(DownloadQueueFragment instance) {
        DownloadQueueFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.
                get());
        DownloadQueueFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Besides shared objects, builds an UpsellingPerformer and an UpsellingLabelBuilder, each with
     * its own UpsellingConfig.
     */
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
     * Only the base-activity account manager is set.
     */
    private GeneralPreferencesActivity injectGeneralPreferencesActivity(GeneralPreferencesActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * Sets the one member the base activity declares.
     */
    private AccountStateAwareActivity injectAccountStateAwareActivity(AccountStateAwareActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * Base-activity member first, then the Tracker.
     */
    private TimelineSearchResultsActivity injectTimelineSearchResultsActivity(TimelineSearchResultsActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        TimelineSearchResultsActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Base-activity member first, then a new view-model factory, Tracker, decider and labels
     * provider.
     */
    private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        ShareDetailActivity_MembersInjector.injectViewModelFactory(instance, getShareDetailViewModelFactory());
        ShareDetailActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ShareDetailActivity_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        ShareDetailActivity_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    /**
     * Sets thirteen members. Seven are built here (notification manager, push handler, CloudPush,
     * attention manager, system update migrator, IAP config provider, app settings preferences)
     * and the rest are cached. The enqueuer comes from the SingleCheck enqueuerProvider2.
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
     * Gives the client the shared context, Directories and ResourceHelper.
     */
    private FullRestFSClientImpl injectFullRestFSClientImpl(FullRestFSClientImpl instance) {
        FullRestFSClientImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        FullRestFSClientImpl_MembersInjector.injectDirectories(instance, provideDirectoriesProvider.get());
        FullRestFSClientImpl_MembersInjector.injectResourceHelper(instance, provideResourceHelperProvider.get());
        return instance;
    }

    /**
     * AutobackupConfig and DevelopmentConfig are built new; the other four members are cached.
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
     * Sets eleven members. Navigation, Onboarding, the explorer provider and experimental config
     * are new; the storage-permission bus is the one AutoUploadManager also holds.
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
     * Receives the shared queue helper plus a new ModuleDataCleaner and ModuleNotificationManager,
     * which themselves wrap shared singletons.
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
     * Sets only a new ShareExpirityDecider.
     */
    private ResourceViewHolder injectResourceViewHolder(ResourceViewHolder instance) {
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        return instance;
    }

    /**
     * Field injection using the shared SharedPreferences and a new UpsellingConfig.
     */
    private UpsellingPreferences injectUpsellingPreferences(UpsellingPreferences instance) {
        UpsellingPreferences_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
        UpsellingPreferences_MembersInjector.injectUpsellingConfig(instance, getUpsellingConfig());
        return instance;
    }

    /**
     * Only the base-activity account manager is set.
     */
    private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * MediaPreviewBaseFragment's Tracker is set first, then the preview's cached
     * DownloadUrlRepository, account manager and a new exception helper.
     */
    private VideoPreviewFragment injectVideoPreviewFragment(VideoPreviewFragment instance) {
        MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        VideoPreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
        VideoPreviewFragment_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        VideoPreviewFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        return instance;
    }

    /**
     * New launcher and development config; HostApi and Tracker are shared.
     */
    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
        AboutPreferenceFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        AboutPreferenceFragment_MembersInjector.injectDevelopmentConfig(instance, getDevelopmentConfig());
        AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Three cached singletons plus a new BackupFolderHelperTools.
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

    /**
     * Only the account manager is set.
     */
    private TargetOperationConflictResolutionDialogFragment injectTargetOperationConflictResolutionDialogFragment(TargetOperationConflictResolutionDialogFragment instance) {
        TargetOperationConflictResolutionDialogFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * New content observer and backup helper tools, with the cached media observer executor.
     */
    private MediaBackupService injectMediaBackupService(MediaBackupService instance) {
        MediaBackupService_MembersInjector.injectAutoBackupAdvertisingContentObserver(instance, getAutoBackupAdvertisingContentObserver());
        MediaBackupService_MembersInjector.injectMediaObserverExecutor(instance, mediaObserverExecutorProvider.get());
        MediaBackupService_MembersInjector.injectBackupFolderHelperTools(instance, getBackupFolderHelperTools());
        return instance;
    }

    /**
     * Each worker gets a newly built PCL configuration from the module.
     */
    private DownloadPclConfigWorker injectDownloadPclConfigWorker(DownloadPclConfigWorker instance) {
        DownloadPclConfigWorker_MembersInjector.injectPclConfiguration(instance, getCocosPCLConfiguration());
        return instance;
    }

    /**
     * Only the cached AutoUploadManager is set.
     */
    private AutoUploadWorker injectAutoUploadWorker(AutoUploadWorker instance) {
        AutoUploadWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * Only the account manager is set.
     */
    private DeleteAccountConfirmationFragment injectDeleteAccountConfirmationFragment(DeleteAccountConfirmationFragment instance) {
        DeleteAccountConfirmationFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.
                get());
        return instance;
    }

    /**
     * The cached command provider, plus a new AppSettingsPreferences.
     */
    private AppSettingsCocosWorker injectAppSettingsCocosWorker(AppSettingsCocosWorker instance) {
        AppSettingsCocosWorker_MembersInjector.injectCocosCommandProvider(instance, applyAppSettingsCommandProvider.get());
        AppSettingsCocosWorker_MembersInjector.injectAppSettingsPreferences(instance, getAppSettingsPreferences());
        return instance;
    }

    /**
     * Sets eight members. The view-model factory, exception helper, performance indicator, opener
     * decider and opener are new.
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

    /**
     * Only the Tracker is set.
     */
    private SharesFragment injectSharesFragment(SharesFragment instance) {
        SharesFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Base-activity member first, then the shared download URL repository and timeline-altered bus
     * and a new exception helper and resource repository.
     */
    private MediaBrowserActivity injectMediaBrowserActivity(MediaBrowserActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        MediaBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        MediaBrowserActivity_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
        MediaBrowserActivity_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        MediaBrowserActivity_MembersInjector.injectResourceRepository(instance, getResourceRepository());
        MediaBrowserActivity_MembersInjector.injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
        return instance;
    }

    /**
     * Sets thirteen members. The PCL action executor alone builds two UpsellingConfig objects, and
     * TimelineMonitoring brings fresh monitoring context, config and log store. The wrapper
     * factory is the SingleCheck-cached one.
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
        TimelineFragment_MembersInjector.injectTimelineViewModelFactoryWrapper(instance, timelineViewModelFactoryWrapperProvider.get());
        TimelineFragment_MembersInjector.injectTimelineMonitoring(instance, getTimelineMonitoring());
        return instance;
    }

    /**
     * The search view-model factory is built per injection, with its own SearchRepository and
     * ContainerEvents.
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
     * Sets the account manager and Tracker.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        SearchActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Receives the same bus that MediaDetailViewModelFactory, ContainerEvents and
     * ExternalShareViewModelFactory hold.
     */
    private ResourceNameDialogFragment injectResourceNameDialogFragment(ResourceNameDialogFragment instance) {
        ResourceNameDialogFragment_MembersInjector.injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
        return instance;
    }

    /**
     * Only the base-activity account manager is set.
     */
    private SharingPickerActivity injectSharingPickerActivity(SharingPickerActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * New log store and logger config, plus the shared account manager.
     */
    private MonitoringLogWorker injectMonitoringLogWorker(MonitoringLogWorker instance) {
        MonitoringLogWorker_MembersInjector.injectMonitoringLogStore(instance, getMonitoringLogStore());
        MonitoringLogWorker_MembersInjector.injectRemoteLoggerConfig(instance, getRemoteLoggerConfig());
        MonitoringLogWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * Sets a new migrator over the shared sync database helper.
     */
    private OnModuleAppUpdateReceiver injectOnModuleAppUpdateReceiver(OnModuleAppUpdateReceiver instance) {
        OnModuleAppUpdateReceiver_MembersInjector.injectBackupFoldersMigrator(instance, getBackupFoldersMigrator());
        return instance;
    }

    /**
     * Only the Tracker is set.
     */
    private ResourceBrowserActivity injectResourceBrowserActivity(ResourceBrowserActivity instance) {
        ResourceBrowserActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Creates two separate SharingPickerAdapter objects, one for each adapter field.
     */
    private SharingPickerDialogFragment injectSharingPickerDialogFragment(SharingPickerDialogFragment instance) {
        SharingPickerDialogFragment_MembersInjector.injectAppsListAdapter(instance, new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectAppsListForBinaryAdapter(instance, new SharingPickerAdapter());
        SharingPickerDialogFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SharingPickerDialogFragment_MembersInjector.injectFileHandler(instance, getFileHandler());
        SharingPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, getSharingPickerViewModelFactory());
        SharingPickerDialogFragment_MembersInjector.injectLabelsProvider(instance, getShareLabelsProvider());
        return instance;
    }

    /**
     * Sets a new FaqConfig, composer and launcher, plus shared HostApi and Tracker.
     */
    private HelpAndFeedbackFragment injectHelpAndFeedbackFragment(HelpAndFeedbackFragment instance) {
        HelpAndFeedbackFragment_MembersInjector.injectFaqConfig(instance, getFaqConfig());
        HelpAndFeedbackFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        HelpAndFeedbackFragment_MembersInjector.injectFeedbackMailComposer(instance, getFeedbackMailComposer());
        HelpAndFeedbackFragment_MembersInjector.injectCustomTabsLauncher(instance, new CustomTabsLauncher());
        return instance;
    }

    /**
     * Gives the worker the DoubleCheck FaqCommandProvider that DeveloperActions also uses.
     */
    private FaqCocosWorker injectFaqCocosWorker(FaqCocosWorker instance) {
        FaqCocosWorker_MembersInjector.injectCommandProvider(instance, faqCommandProvider.get());
        return instance;
    }

    /**
     * Sets the cached queue helper and AutoUploadManager.
     */
    private UploadQueueRetryingWorker injectUploadQueueRetryingWorker(UploadQueueRetryingWorker instance) {
        UploadQueueRetryingWorker_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        UploadQueueRetryingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * Only the cached AutoUploadManager is set.
     */
    private AutoUploadResumingWorker injectAutoUploadResumingWorker(AutoUploadResumingWorker instance) {
        AutoUploadResumingWorker_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * Only the Tracker is set.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Shares the UI state, queue helper, manager and account manager with other holders; the icon
     * setter is new.
     */
    private BackupDialog injectBackupDialog(BackupDialog instance) {
        BackupDialog_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        BackupDialog_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BackupDialog_MembersInjector.injectIconSetter(instance, new AutoUploadUiStateIconSetter());
        BackupDialog_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        BackupDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

    /**
     * New icon setter with the cached AutoUploadUiState.
     */
    private TimelineSectionWithStatusViewHolder injectTimelineSectionWithStatusViewHolder(TimelineSectionWithStatusViewHolder instance) {
        TimelineSectionWithStatusViewHolder_MembersInjector.injectBackupIconSetter(instance, new AutoUploadUiStateIconSetter());
        TimelineSectionWithStatusViewHolder_MembersInjector.injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
        return instance;
    }

    /**
     * Same members as TimelineFragment except that the stable timeline's SingleCheck view-model
     * factory replaces the wrapper.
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
        StableTimelineFragment_MembersInjector.injectTimelineViewModelFactory(instance, timelineViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the shared video cache and OkHttpClient.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
        VideoPlayerFragment_MembersInjector.injectVideoCacheProvider(instance, videoCacheProvider.get());
        VideoPlayerFragment_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }

    /**
     * Sets the Tracker and account manager.
     */
    private SortOrderDialog injectSortOrderDialog(SortOrderDialog instance) {
        SortOrderDialog_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        SortOrderDialog_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        return instance;
    }

  /**
   * This and the following inject overrides have empty bodies, so calling them leaves the instance
   * untouched. Several of these types, such as AutoUploadManager, UpsellingPerformer and
   * PclDisplayer, are built here through constructors or factories instead.
   */
  @Override
  public void inject(TargetViewHolder targetViewHolder) {
  }

  @Override
  public void inject(PclDisplayer pclDisplayer) {
  }

  @Override
  public void inject(AppSettingsPreferences appSettingsPreferences) {
  }

  @Override
  public void inject(ApplyAppSettingsCommandProvider cocosCommandProvider) {
  }

  @Override
  public void inject(NavigationManager navigationManager) {
  }

  @Override
  public void inject(AutoUploadManager autoUploadManager) {
  }

  @Override
  public void inject(BackupFolderManager backupFolderManager) {
  }

  @Override
  public void inject(MediaStoreHelper mediaStoreHelper) {
  }

  @Override
  public void inject(ExifDataManager exifDataManager) {
  }

  @Override
  public void inject(ExoPlayerWrapper exoPlayerWrapper) {
  }

  @Override
  public void inject(TransferNotificationManager transferNotificationManager) {
  }

  @Override
  public void inject(UpsellingPerformer upsellingPerformer) {
  }

  @Override
  public void inject(DownloadServiceStartingWorker downloadServiceStartingWorker) {
  }

  @Override
  public void inject(UploadServiceStartingWorker uploadServiceStartingWorker) {
  }

  /**
   * Sets eight members. The cached ExplorerViewModelFactory is shared; the exception helper,
   * snackbar, opener, PclDisplayer and PCL action executor are new.
   */
  private ExplorerFragment injectExplorerFragment(ExplorerFragment instance) {
    ExplorerFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    ExplorerFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    ExplorerFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    ExplorerFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    ExplorerFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    ExplorerFragment_MembersInjector.injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    ExplorerFragment_MembersInjector.injectPclDisplayer(instance, getPclDisplayer());
    ExplorerFragment_MembersInjector.injectOnlineStoragePclActionExecutor(instance, getOnlineStoragePclActionExecutor());
    return instance;
  }

  /**
   * New ShareUrlConstructor and UserInfoRepository, each with their own inner objects.
   */
  private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
    ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    ExternalShareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
    ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, getUserInfoRepository());
    return instance;
  }

  /**
   * New decider and a labels provider with a further new decider.
   */
  private ExternalShareListViewHolder injectExternalShareListViewHolder(
      ExternalShareListViewHolder instance) {
    ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    return instance;
  }

  /**
   * The ResourceViewHolder injector sets the decider first, then the internal holder's own labels
   * provider.
   */
  private InternalShareListViewHolder injectInternalShareListViewHolder(
      InternalShareListViewHolder instance) {
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    return instance;
  }

  /**
   * New URL constructor with its own SessionController, plus the shared Tracker.
   */
  private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
      OpenShareInBrowserFragment instance) {
    OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
    OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * New view-model factory over a new ConnectedSharesRepository, plus new exception helper.
   */
  private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
    ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance, getExternalSharesViewModelFactory());
    ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    return instance;
  }

  /**
   * Sets the shared HostApi and account manager.
   */
  private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
    BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * Sets seven members. The enabler and AbTestingConfig are new; the bus is the one
   * BackupFolderListActivity also receives.
   */
  private AutoUploadLoginWizardStep injectAutoUploadLoginWizardStep(
      AutoUploadLoginWizardStep instance) {
    AutoUploadLoginWizardStep_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AutoUploadLoginWizardStep_MembersInjector.injectAndroidPermissions(instance, androidPermissionsProvider.get());
    AutoUploadLoginWizardStep_MembersInjector.injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
    AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadEnabler(instance, getAutoUploadEnabler());
    AutoUploadLoginWizardStep_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    AutoUploadLoginWizardStep_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    AutoUploadLoginWizardStep_MembersInjector.injectAbTestingConfig(instance, getAbTestingConfig());
    return instance;
  }

  /**
   * Each fragment gets a new factory, Onboarding and store.
   */
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance, getOnboardingViewModelFactory());
    return instance;
  }

  /**
   * Each fragment gets a new CloudPush with its own push executor.
   */
  private NotificationPreferencesFragment injectNotificationPreferencesFragment(
      NotificationPreferencesFragment instance) {
    NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, getCloudPush());
    return instance;
  }

  /**
   * New Onboarding plus the shared Tracker.
   */
  private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
      AttentionMessageOnboardingFragment instance) {
    AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
    AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Only the account manager is set.
   */
  private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
    AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * New filter view-model factory over the shared TimelineSearchEventBus.
   */
  private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
      TimelineSearchFilterFragment instance) {
    TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance, getTimelineSearchFilterViewModelFactory());
    TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Each receiver gets a fully built DeveloperActions.
   */
  private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
      AdbDebugBroadcastReceiver instance) {
    AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
    return instance;
  }

  /**
   * Applies the twelve BaseResourceListFragment members first, then the browser fragment's
   * ShareNotificationsManager.
   */
  private ResourceBrowserFragment injectResourceBrowserFragment(ResourceBrowserFragment instance) {
    BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
    BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
    BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    ResourceBrowserFragment_MembersInjector.injectShareNotificationsManager(instance, getShareNotificationsManager());
    return instance;
  }

  /**
   * Receives the same bus held by ShareDetailViewModelFactory and ExternalShareViewModelFactory.
   */
  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
    return instance;
  }

  /**
   * New network executor and the shared account manager.
   */
  private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
      ObfuscatedIapUserIdWorker instance) {
    ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance, getObfuscatedIapUserIdNetworkExecutor());
    ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * Sets the cached account manager through the injectAcc method.
   */
  private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
    AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  /**
   * Only the Tracker is set.
   */
  private TimelineSearchSpotlightOverlay injectTimelineSearchSpotlightOverlay(
      TimelineSearchSpotlightOverlay instance) {
    TimelineSearchSpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * New suggestions factory over the shared TimelineSearchEventBus, with a new exception helper.
   */
  private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
      TimelineSearchSuggestionsFragment instance) {
    TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance, getTimelineSearchSuggestionsViewModelFactory());
    TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

    /**
     * Base-activity member first, then the shared backup folder list finished bus.
     */
    private BackupFolderListActivity injectBackupFolderListActivity(BackupFolderListActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BackupFolderListActivity_MembersInjector.injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
        return instance;
    }

    /**
     * A new BackupFolderManager and BackupTrackingHelper with the cached AutoUploadManager.
     */
    private BackupFolderListPresenter injectBackupFolderListPresenter(BackupFolderListPresenter instance) {
        BackupFolderListPresenter_MembersInjector.injectBackupFolderManager(instance, getBackupFolderManager());
        BackupFolderListPresenter_MembersInjector.injectBackupTrackingHelper(instance, getBackupTrackingHelper());
        BackupFolderListPresenter_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * A new UploadRepository with the shared queue helper.
     */
    private MediaUploader injectMediaUploader(MediaUploader instance) {
        MediaUploader_MembersInjector.injectUploadRepository(instance, getUploadRepository());
        MediaUploader_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        return instance;
    }

    /**
     * Base-activity member first, then a new LoginHelper.
     */
    private BaseFileListActivity injectBaseFileListActivity(BaseFileListActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
        return instance;
    }

    /**
     * Applies base-activity and BaseFileListActivity members before the target activity's Tracker.
     */
    private TargetOperationActivity injectTargetOperationActivity(TargetOperationActivity instance) {
        AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseFileListActivity_MembersInjector.injectLoginHelper(instance, getLoginHelper());
        TargetOperationActivity_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * A new FileImportHelper, which brings two CurrentTime objects, plus the Tracker.
     */
    private PrepareFilesToUploadFragment injectPrepareFilesToUploadFragment(PrepareFilesToUploadFragment instance) {
        PrepareFilesToUploadFragment_MembersInjector.injectFileImportHelper(instance, getFileImportHelper());
        PrepareFilesToUploadFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * The twelve base-fragment members first, then a new ResourceListPclHelper chain and a new
     * QuotaHelper.
     */
    private ResourceListFragment injectResourceListFragment(ResourceListFragment instance) {
        BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
        BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
        BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        ResourceListFragment_MembersInjector.injectResourceListPclHelper(instance, getResourceListPclHelper());
        ResourceListFragment_MembersInjector.injectQuotaHelper(instance, getQuotaHelper());
        return instance;
    }

    /**
     * The SingleCheck ExternalShareViewModelFactory, a new opener and the Tracker.
     */
    private ExternalShareFragment injectExternalShareFragment(ExternalShareFragment instance) {
        ExternalShareFragment_MembersInjector.injectViewModelFactory(instance, externalShareViewModelFactoryProvider.get());
        ExternalShareFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        ExternalShareFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        return instance;
    }

    /**
     * Same single member as injectResourceViewHolder, set through the ResourceViewHolder injector.
     */
    private ResourceGridViewHolder injectResourceGridViewHolder(ResourceGridViewHolder instance) {
        ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
        return instance;
    }

    /**
     * The twelve base members; injectTrashListFragment and injectTargetResourceListFragment repeat
     * exactly this list.
     */
    private BaseResourceListFragment injectBaseResourceListFragment(BaseResourceListFragment instance) {
        BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
        BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
        BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    /**
     * The same twelve base members, with nothing specific to the trash list.
     */
    private TrashListFragment injectTrashListFragment(TrashListFragment instance) {
        BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
        BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
        BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    /**
     * The same twelve base members, with nothing specific to the target list.
     */
    private TargetResourceListFragment injectTargetResourceListFragment(TargetResourceListFragment instance) {
        BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
        BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
        BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
        BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
        BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
        BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
        BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
        BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
        return instance;
    }

    /**
     * Base preview Tracker first, then the shared DownloadUrlRepository.
     */
    private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
        MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        ImagePreviewFragment_MembersInjector.injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
        return instance;
    }

    /**
     * Only HostApi is set.
     */
    private ForceUpdateFragment injectForceUpdateFragment(ForceUpdateFragment instance) {
        ForceUpdateFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
        return instance;
    }

    /**
     * Only the cached AutoUploadManager is set.
     */
    private BootReceiver injectBootReceiver(BootReceiver instance) {
        BootReceiver_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

    /**
     * Mirrors injectDownloadItem: shared queue helper and event notifications plus a new external
     * share request.
     */
    private UploadItem injectUploadItem(UploadItem instance) {
        UploadItem_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
        UploadItem_MembersInjector.injectExternalShareNetworkRequest(instance, getExternalShareNetworkRequest());
        UploadItem_MembersInjector.injectEventBusNotifications(instance, provideEventBusNotificationsProvider.get());
        return instance;
    }

    /**
     * Sets the Tracker and AutoUploadManager.
     */
    private AutouploadPreferenceFragment injectAutouploadPreferenceFragment(AutouploadPreferenceFragment instance) {
        AutouploadPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
        AutouploadPreferenceFragment_MembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        return instance;
    }

  /**
   * Gathers modules for build(). Each setter rejects null through Preconditions.checkNotNull and
   * returns this for chaining. Calling a setter again replaces the earlier module.
   */
  public static final class Builder {
    /**
     * Required by build(); the other two module fields are defaulted there when unset.
     */
    private ApplicationModule applicationModule;

    private TrackerModule trackerModule;

    private SmartDriveModule smartDriveModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
      this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
      return this;
    }

    /**
     * ApplicationModule must have been set, or checkBuilderRequirement throws. A missing
     * TrackerModule or SmartDriveModule is replaced with a new default and stored in this builder.
     * A second build() therefore reuses those same module objects, but it still creates a separate
     * component with its own singletons.
     */
    public LiveApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (this.trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (this.smartDriveModule == null) {
        this.smartDriveModule = new SmartDriveModule();
      }
      // Hands the three modules to the private constructor, which wires all providers before
      // returning.
      return new DaggerLiveApplicationComponent(applicationModule, trackerModule, smartDriveModule);
    }
  }
}
