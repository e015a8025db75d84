package com.meltarix.portal.android.onlinestorage.injection;
import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.adapter.TargetViewHolder;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep;
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver;
import com.meltarix.portal.android.onlinestorage.developer.AdbDebugBroadcastReceiver_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.BaseResourceListFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.NavigationManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceBrowserFragment;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker_MembersInjector;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ExoPlayerWrapper;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AccountsInfoModule_MembersInjector;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightOverlay;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightOverlay_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog_MembersInjector;
import com.meltarix.portal.android.onlinestorage.workers.DownloadServiceStartingWorker;
import com.meltarix.portal.android.onlinestorage.workers.UploadServiceStartingWorker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements LiveApplicationComponent by setting dependencies on the listed target types. Values
 * held in Provider fields are fetched with get() at each injection. Whether two targets receive
 * the same object therefore depends on that provider's binding, not on this class. Values from the
 * private get...() helpers are requested once for each injection that uses them.
 */
public final class DaggerLiveApplicationComponent implements LiveApplicationComponent {
  private Provider<RxCommandExecutor> provideCommandExecutorProvider;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Tracker> provideTrackerHelperProvider;

  private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

  private Provider<AndroidPermissions> androidPermissionsProvider;

  private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  private Provider<AutoUploadManager> autoUploadManagerProvider;

  private Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  /**
   * The module references are final: they are fixed when the component is constructed and never
   * swapped afterwards.
   */
  private final ApplicationModule applicationModule;

  private final SmartDriveModule smartDriveModule;

  /**
   * This overload and the others up to the explorer injector set nothing on their argument.
   * Calling them leaves the object exactly as it was passed in.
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
   * Each step writes one member of the fragment, and the same instance is returned so a caller can
   * inject and use it in one expression. No step reads another's result, so the order only decides
   * which provider or helper is asked first.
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

  private ExternalShareActivity injectExternalShareActivity(ExternalShareActivity instance) {
    ExternalShareActivity_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    ExternalShareActivity_MembersInjector.injectAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalShareActivity_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
    ExternalShareActivity_MembersInjector.injectUserInfoRepository(instance, getUserInfoRepository());
    return instance;
  }

  private ExternalShareListViewHolder injectExternalShareListViewHolder(
      ExternalShareListViewHolder instance) {
    // A new ShareExpirityDecider is built with no arguments for every holder injected, so no two
    // holders ever share one.
    ExternalShareListViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    ExternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    return instance;
  }

  private InternalShareListViewHolder injectInternalShareListViewHolder(
      InternalShareListViewHolder instance) {
    // This member is written through ResourceViewHolder_MembersInjector rather than the internal
    // holder's own injector. That injector belongs to the type declaring the field, so moving the
    // field means changing which injector is called here.
    ResourceViewHolder_MembersInjector.injectShareExpirityDecider(instance, new ShareExpirityDecider());
    // The labels provider comes from the same helper the external share holder uses. Both holder
    // kinds therefore obtain it the same way.
    InternalShareListViewHolder_MembersInjector.injectShareLabelsProvider(instance, getShareLabelsProvider());
    return instance;
  }

  private OpenShareInBrowserFragment injectOpenShareInBrowserFragment(
      OpenShareInBrowserFragment instance) {
    OpenShareInBrowserFragment_MembersInjector.injectShareUrlConstructor(instance, getShareUrlConstructor());
    OpenShareInBrowserFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * The accounts manager and host API come from the same provider fields used by the other
   * targets. Those calls see whatever instance those providers hand out, not a copy made for this
   * fragment.
   */
  private ExternalSharesFragment injectExternalSharesFragment(ExternalSharesFragment instance) {
    ExternalSharesFragment_MembersInjector.injectExternalSharesViewModelFactory(instance, getExternalSharesViewModelFactory());
    ExternalSharesFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    ExternalSharesFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    ExternalSharesFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    return instance;
  }

  private BadCredentialsDialog injectBadCredentialsDialog(BadCredentialsDialog instance) {
    BadCredentialsDialog_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    BadCredentialsDialog_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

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

  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    OnboardingFragment_MembersInjector.injectOnboardingViewModelFactory(instance, getOnboardingViewModelFactory());
    return instance;
  }

  private NotificationPreferencesFragment injectNotificationPreferencesFragment(
      NotificationPreferencesFragment instance) {
    NotificationPreferencesFragment_MembersInjector.injectCloudPush(instance, getCloudPush());
    return instance;
  }

  private AttentionMessageOnboardingFragment injectAttentionMessageOnboardingFragment(
      AttentionMessageOnboardingFragment instance) {
    AttentionMessageOnboardingFragment_MembersInjector.injectOnboarding(instance, getOnboarding());
    AttentionMessageOnboardingFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
    AccountsFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  private TimelineSearchFilterFragment injectTimelineSearchFilterFragment(
      TimelineSearchFilterFragment instance) {
    TimelineSearchFilterFragment_MembersInjector.injectTimelineSearchResultsViewModelFactory(instance, getTimelineSearchFilterViewModelFactory());
    TimelineSearchFilterFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  private AdbDebugBroadcastReceiver injectAdbDebugBroadcastReceiver(
      AdbDebugBroadcastReceiver instance) {
    AdbDebugBroadcastReceiver_MembersInjector.injectDeveloperActions(instance, getDeveloperActions());
    return instance;
  }

  private ResourceBrowserFragment injectResourceBrowserFragment(ResourceBrowserFragment instance) {
    // Members declared on the base list fragment are written first. ResourceBrowserFragment's own
    // member is written last, so when the subclass field is set every base field is already in
    // place.
    BaseResourceListFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    BaseResourceListFragment_MembersInjector.injectTransferQueueHelper(instance, providerTransferQueueHelperProvider.get());
    BaseResourceListFragment_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    BaseResourceListFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
    // The command executor is the same provider field used for every target needing one. A scoping
    // change on that binding affects all of them at once.
    BaseResourceListFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
    BaseResourceListFragment_MembersInjector.injectPowerManagerHelper(instance, getPowerManagerHelper());
    BaseResourceListFragment_MembersInjector.injectDevicePerformanceIndicator(instance, getDevicePerformanceIndicator());
    BaseResourceListFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    BaseResourceListFragment_MembersInjector.injectCloudSnackbar(instance, getCloudSnackbar());
    BaseResourceListFragment_MembersInjector.injectResourceOpenerDecider(instance, getResourceOpenerDecider());
    BaseResourceListFragment_MembersInjector.injectResourceOpener(instance, getResourceOpener());
    // This is the only member specific to ResourceBrowserFragment; everything above it is set
    // through the base list fragment's injector.
    ResourceBrowserFragment_MembersInjector.injectShareNotificationsManager(instance, getShareNotificationsManager());
    return instance;
  }

  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
    return instance;
  }

  private ObfuscatedIapUserIdWorker injectObfuscatedIapUserIdWorker(
      ObfuscatedIapUserIdWorker instance) {
    // The request executor comes from a helper while the accounts manager comes from a provider
    // field. Changing how one is obtained does not affect the other.
    ObfuscatedIapUserIdWorker_MembersInjector.injectRequestExecutor(instance, getObfuscatedIapUserIdNetworkExecutor());
    ObfuscatedIapUserIdWorker_MembersInjector.injectOnlineStorageAccountManager(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  private AccountsInfoModule injectAccountsInfoModule(AccountsInfoModule instance) {
    // Despite its name, AccountsInfoModule is an injection target here and is not one of the
    // modules handed to the builder.
    AccountsInfoModule_MembersInjector.injectAcc(instance, provideOnlineStorageAccountManagerProvider.get());
    return instance;
  }

  private TimelineSearchSpotlightOverlay injectTimelineSearchSpotlightOverlay(
      TimelineSearchSpotlightOverlay instance) {
    TimelineSearchSpotlightOverlay_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  private TimelineSearchSuggestionsFragment injectTimelineSearchSuggestionsFragment(
      TimelineSearchSuggestionsFragment instance) {
    TimelineSearchSuggestionsFragment_MembersInjector.injectSuggestionsViewModelFactory(instance, getTimelineSearchSuggestionsViewModelFactory());
    TimelineSearchSuggestionsFragment_MembersInjector.injectExceptionHelper(instance, getExceptionHelper());
    TimelineSearchSuggestionsFragment_MembersInjector.injectTracker(instance, provideTrackerHelperProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component is created. The application module has no
   * default and must be supplied. The tracker and SmartDrive modules fall back to instances made
   * with their no-argument constructors.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private TrackerModule trackerModule;

    private SmartDriveModule smartDriveModule;

    /**
     * The constructor is private, so a Builder can't be made with "new" from other classes.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null. Once a module is set, it can't be
      // cleared by passing null, and a null never reaches build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() supplies a default TrackerModule.
     */
    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() supplies a default SmartDriveModule.
     */
    public Builder smartDriveModule(SmartDriveModule smartDriveModule) {
      this.smartDriveModule = Preconditions.checkNotNull(smartDriveModule);
      return this;
    }

    public LiveApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule if applicationModule(...) was never
      // called. This check runs before any defaults are created, so a failed build() leaves the
      // builder's optional fields as they were.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults are written back into the builder fields rather than held locally. Calling
      // build() twice on one builder therefore hands the same default TrackerModule and
      // SmartDriveModule to both components.
      if (this.trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (this.smartDriveModule == null) {
        this.smartDriveModule = new SmartDriveModule();
      }
      // Every build() returns a new component, but the module objects are passed by reference. Two
      // components built from one builder share the same ApplicationModule, TrackerModule and
      // SmartDriveModule instances.
      return new DaggerLiveApplicationComponent(applicationModule, trackerModule, smartDriveModule);
    }
  }
}
