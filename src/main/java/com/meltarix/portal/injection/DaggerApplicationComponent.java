/*
 * Wires the mail app's object graph by hand. builder() collects the ApplicationModule, build()
 * creates ApplicationComponentImpl, and its constructor runs initialize once to set up the shared
 * providers. Those providers build nothing at that point: each object appears on its first get(),
 * and a provider field read inside another provider's lambda is looked up only at that moment.
 * AccountCleanupComponentImpl is a per-account child graph that binds one uuid and borrows the
 * parent's shared objects.
 */
package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.ads.inboxad.SmAdiCommunicator;
import com.meltarix.portal.ads.inboxad.NoInboxAdDao;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.SpecialFolderDetector;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.FavoritesSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.GeneralSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.NewsletterSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.OrdersSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.SocialMediaSync_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.GeneralFolder;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.NewsletterFolder;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.OrdersFolder;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.SocialMediaFolder;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver_MembersInjector;
import com.meltarix.portal.magazine.AccountEventHandler;
import com.meltarix.portal.magazine.MagazineModule;
import com.meltarix.portal.magazine.MagazineModule_MembersInjector;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModule;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.FeedbackDialogConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.tracking.MailTrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.GradleModuleInitializer_Factory;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailComposeModulePlugin_Factory;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.feedbackdialog.FeedbackDialogAdapter;
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.InlineAttachmentDownloader_Factory;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.attachment.AttachmentRepo;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import okhttp3.OkHttpClient;

import com.meltarix.portal.android.mail.trackandtrace.ShippableConverter;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import androidx.room.Room;


import java.util.concurrent.Executors;

import androidx.core.app.NotificationManagerCompat;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDeletionHelper;
import com.meltarix.portal.commands.login.OAuth2LoginController;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.magazine.preferences.MagazinePreferenceManager;
import com.meltarix.portal.magazine.preferences.MagazinePushAccountManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import java.util.Collections;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.HashMap;
import java.util.Map;

/**
 * The mail app's component, in the form Dagger generates: singletons are held by DoubleCheck
 * providers and built on first use, everything else is built on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent {
  // There are no instances; the component is only reached through builder().
  private DaggerApplicationComponent() {
  }

  // Each call starts a fresh builder.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationModule() is called, and build() does not proceed while it is
     * null.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException from checkNotNull, so the field
     * never returns to null once set; calling this twice keeps the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException when applicationModule() was never called. Otherwise
     * every build() creates a new component, so two builds share none of their DoubleCheck
     * singletons.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  // Holds the module and one provider per shared object; the public methods below implement
  // ApplicationComponent on top of these providers.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    /**
     * Each provider field is assigned exactly once, by initialize or one of its helpers, before
     * the constructor returns.
     */
    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    /**
     * Read as it is by RestUiController's factory, and through get() by the tracker-using screens.
     */
    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

    /**
     * Handed as it is to MailSyncer, MailOperationFactory and the five syncs, so each of them
     * receives the same controller.
     */
    private Provider<RestUiController> restUiControllerProvider;

    private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    private Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    /**
     * One map of virtual-folder syncs, shared by VirtualFolderCountHelper and MailSyncer, so both
     * work with the same sync objects.
     */
    private Provider<Map<String, BaseVirtualFolderSync>> virtualFolderSyncsProvider;

    private Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    private Provider<OperationQueue> operationQueueProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<TrustedDialogRepo> trustedDialogRepoProvider;

    private Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

    private Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

    /**
     * One OkHttpClient, shared by the PCL message provider, the config updater and the config
     * commands. The module initializer and the compose plugin get OkHttpClient::new instead.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    /**
     * Kept as a field so that the shopping list injection and the config updater share one PCL
     * message provider.
     */
    private Provider<MailPclMessageProvider> mailPclMessageProviderProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      // The field must be set before initialize runs. Several steps there take bound references
      // such as applicationModule::provideMailApplication as arguments right away, and a bound
      // reference on a null field throws a NullPointerException.
      this.applicationModule = applicationModuleParam;
      // Runs once per component; no provider field is assigned anywhere else afterwards.
      initialize(applicationModuleParam);
    }

    /**
     * Assigns the data-layer providers and the tracker first, then the sync, orders and
     * remote-config groups. The tracker must come before initializeSync because RestUiController's
     * factory receives mailModuleTrackerProvider as it is.
     */
    private void initialize(final ApplicationModule applicationModuleParam) {
      // The repository gets a DoubleCheck.lazy around the database method. The Room database is
      // requested only when the repository first needs it, and at most once through that lazy.
      this.provideFolderRepositoryProvider = DoubleCheck.provider(() -> applicationModule.provideFolderRepository(
          getApplicationContext(), DoubleCheck.lazy(applicationModule::provideRoomMailDatabase)));
      // Built once, with a new VirtualFolderQueryProvider and an attachment client from the
      // module; the mail repository and many commands then share this one client.
      this.provideMailProviderClientProvider = DoubleCheck.provider(() -> applicationModule.provideMailProviderClient(
          getApplicationContext(), new VirtualFolderQueryProvider(),
          applicationModule.provideAttachmentProviderClient(getApplicationContext())));
      // Calls getMailProviderClient inside the lambda, so the first repository request also
      // creates the shared mail provider client if nothing has created it yet.
      this.provideMailRepositoryProvider = DoubleCheck.provider(() -> applicationModule.provideMailRepository(
          getApplicationContext(), DoubleCheck.lazy(applicationModule::provideRoomMailDatabase),
          getMailProviderClient()));
      // featureProvider() is reached only from here, so its config blocks are built once, together
      // with the manager.
      this.provideFeatureManagerProvider = DoubleCheck.provider(() -> applicationModule.provideFeatureManager(featureProvider()));
      // One MailTrackingModulePlugin is created and handed to both the TrackingModule and the
      // tracker, so the two share it. The plugin built by getGradleModuleInitializer is a
      // different object.
      this.mailModuleTrackerProvider = DoubleCheck.provider(() -> {
        MailTrackingModulePlugin plugin = new MailTrackingModulePlugin(getPreferences(), consentStatusProvider(),
            indexPixelParameters());
        // consentStatusProvider() returns a new object on each call, so the plugin above and the
        // tracker hold different consent providers.
        return new MailModuleTracker(new TrackingModule(plugin), plugin, getFeatureManager(),
            folderHelperWrapper(), new CategoryNavigationHelper(getFolderRepository()), getPreferences(),
            consentStatusProvider(), getFolderRepository(), getMailRepository());
      });
      // The later groups read fields set by initializeSync and initializeTrackAndTrace, but only
      // inside lambdas, so those reads happen at first use.
      initializeSync();
      initializeTrackAndTrace();
      initializeRemoteConfiguration();
    }

    /** The remote configuration: the commands of its bundles and the updater that runs them. */
    private void initializeRemoteConfiguration() {
      // OkHttpClient::new runs on the first get(); after that, every provider below that reads
      // this field reuses the same client.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClient::new);
      // Built on the first get(). The PCL provider from the module, a display-filter validator and
      // a configuration provider are created just for it. It receives two separate
      // BillingUserInventory objects and two payMailManager() results, because each of those
      // expressions constructs or asks anew.
      this.mailPclMessageProviderProvider = DoubleCheck.provider(() -> new MailPclMessageProvider(getApplicationContext(),
          applicationModule.providePCLProvider(getApplicationContext()),
          new PCLDisplayFilterValidator(applicationModule.provideMailApplication(),
              new OnboardingWizardConfigSharedPrefWrapper(getApplicationContext()), new BillingUserInventory(),
              new AdFreeIAPConfigBlock(getApplicationContext()), payMailManager(), new IapWrapper()),
          new PclConfigurationProvider(getApplicationContext(), getPreferences(), new VersionCodeProvider(getApplicationContext()),
              new SmartInboxViewCounter(getApplicationContext()), new CocosBucketProvider(getApplicationContext()),
              new BillingUserInventory(), getFeatureManager()),
          payMailManager(), getPreferences(), okHttpClientProvider.get()));
      // Building the updater first builds the Cocos command provider once through its factory and
      // fetches the shared TrustedDialogRepo. It wraps the PCL message provider in
      // DoubleCheck.lazy, so that provider, with its validator and configuration, is created only
      // when the updater first asks for it.
      this.configUpdaterProvider = DoubleCheck.provider(() -> new ConfigUpdater(getApplicationContext(), getPreferences(),
          CocosCommandProvider_Factory.create(this::getApplicationContext, () -> new CocosConfigHandler(getApplicationContext()),
              () -> new CocosOnboardingWizardConfigHandler(getApplicationContext()),
              () -> new FAQConfigHandler(getApplicationContext()),
              this::payMailManager, this::getPreferences,
              () -> new VersionCodeProvider(getApplicationContext()),
              () -> applicationModule.provideAccountProviderClient(getApplicationContext()),
              () -> new CocosBucketProvider(getApplicationContext()), MailAppMonProxy::new, BillingUserInventory::new,
              okHttpClientProvider, () -> new NewsPushSubscriptionUpdateWorker.Enqueuer(getApplicationContext())).get(),
          trustedDialogRepoProvider.get(), DoubleCheck.lazy(mailPclMessageProviderProvider), new CocosBucketProvider(getApplicationContext()),
          okHttpClientProvider.get()));
    }

    /**
     * Asks the module anew on each call; a caller that needs one manager across calls must keep
     * the result.
     */
    private PayMailManager payMailManager() {
      return applicationModule.providePayMailManager(getApplicationContext(), getPreferences());
    }

    /** The orders module: its database and repository, one each for the app. */
    private void initializeTrackAndTrace() {
      // One TrustedDialogRepo, read by both the orders repository and the config updater.
      this.trustedDialogRepoProvider = DoubleCheck.provider(() -> new TrustedDialogRepo(getApplicationContext()));
      // Creating the adapter also creates the shared RestUiController, SearchRequestExecutor and
      // PersistentCommandEnqueuer if they were not built yet.
      this.trackAndTraceAdapterProvider = DoubleCheck.provider(() -> new TrackAndTraceAdapter(getApplicationContext(),
          getPreferences(), getMailRepository(), getFolderRepository(), getMailProviderClient(), restUiControllerProvider.get(),
          searchRequestExecutorProvider.get(), persistentCommandEnqueuerProvider.get()));
      // The orders Room database and a single-thread executor are created inside this provider, so
      // each exists once per component and belongs to the repository. The database is passed in
      // whole and also through its DAOs.
      this.trackAndTraceRepoProvider = DoubleCheck.provider(() -> {
        TrackAndTraceDatabase database = Room.databaseBuilder(getApplicationContext(), TrackAndTraceDatabase.class,
            TrackAndTraceDatabase.NAME).build();
        // The mail database comes straight from the module here, not through a lazy, so building
        // the orders repository also requests it.
        return new TrackAndTraceRepo(database, trackAndTraceAdapterProvider.get(), new ShippableConverter(),
            database.genericOrderDao(), database.genericOrderMetaDao(), database.shipmentDao(), database.trackingDao(),
            applicationModule.provideRoomMailDatabase(), database.genericOrderShipmentCrossRefDao(), database.folderMetaDao(),
            Executors.newSingleThreadExecutor(), getApplicationContext(), trustedDialogRepoProvider.get(),
            applicationModule.provideBackgroundDispatcher());
      });
    }

    /** The sync parts: the order matters where a provider field is handed on as it is. */
    private void initializeSync() {
      // One communicator provider for the sync, drafts, ads and commands below; each of them reads
      // this field at first use.
      this.mailCommunicatorProviderProvider = DoubleCheck.provider(() -> new MailCommunicatorProvider(getApplicationContext()));
      // mailModuleTrackerProvider is passed as it is, so it must be assigned before initializeSync
      // runs. The other arguments are lambdas or bound references, and their calls happen when the
      // controller is built or later.
      this.restUiControllerProvider = DoubleCheck.provider(RestUiController_Factory.create(mailModuleTrackerProvider,
          this::getMailProviderClient, this::getFolderProviderClient, () -> new InboxAdDbInserter(new SmAdiCommunicator(mailCommunicatorProviderProvider.get()),
              new InboxAdResponseConverter()),
          () -> applicationModule.provideAttachmentProviderClient(getApplicationContext()),
          applicationModule::provideMailApplication, () -> new FolderListPersister(getFolderRepository()),
          () -> new FolderManagementRepo(getFolderRepository()), applicationModule::provideRoomMailDatabase,
          () -> applicationModule.provideMigrator(applicationModule.provideMailApplication(), getPreferences(),
              getFolderRepository(), null)));
      // Shared by the count helper, the syncs and MailSyncer, which all receive this provider or
      // its object.
      this.searchRequestExecutorProvider = DoubleCheck.provider(SearchRequestExecutor::new);
      this.textBodyDownloaderProvider = DoubleCheck.provider(() -> new TextBodyDownloader(getMailProviderClient()));
      // One CommandFactory with the module's command executor. The syncer, login, inline
      // attachments, compose and LoadMoreMailsCommand all take this instance.
      this.commandFactoryProvider = DoubleCheck.provider(() -> new CommandFactory(getMailProviderClient(), getPreferences(),
          applicationModule.provideCommandExecutor()));
      // virtualFolderSyncs() runs only through this provider, so the five syncs are built once, on
      // the first get().
      this.virtualFolderSyncsProvider = DoubleCheck.provider(this::virtualFolderSyncs);
      // Gets the same sync map object that MailSyncer gets.
      this.virtualFolderCountHelperProvider = DoubleCheck.provider(() -> new VirtualFolderCountHelper(
          virtualFolderSyncsProvider.get(), searchRequestExecutorProvider.get(), getFolderRepository(), getMailRepository()));
      // The factory is created right now and captures five provider fields as they are: search
      // executor, sync map, command factory, text body downloader and RestUiController. That is
      // why those fields are assigned above. MailSyncer itself is built on the first get(), and
      // each DraftRepo request builds a new repo.
      this.mailSyncerProvider = DoubleCheck.provider(MailSyncer_Factory.create(this::getFolderRepository,
          this::getMailRepository, this::getApplicationContext, this::getMailModuleTracker, MailSyncExceptionHandler::new,
          InboxAdDeleter::new, UimInboxAdLoader::new, DraftOperationEnqueuer::new, searchRequestExecutorProvider,
          this::getFeatureManager, () -> new DraftRepo(getPreferences(), mailCommunicatorProviderProvider.get(),
              getFolderRepository(), getMailRepository(), restUiControllerProvider.get()),
          this::getCrashManager,
          () -> new MessageNotificationManager(getApplicationContext(), getMailProviderClient()), virtualFolderSyncsProvider,
          MailQuotaRepo::new, commandFactoryProvider, textBodyDownloaderProvider, restUiControllerProvider,
          applicationModule::provideRoomMailDatabase, PushProblemTracker::new,
          SyncChangeSetCalculator_Factory.create(this::getMailRepository)));
      this.appMessageDispatcherProvider = DoubleCheck.provider(() -> new AppMessageDispatcher(getApplicationContext()));
      // One OperationQueue; the enqueuer below wraps this same queue.
      this.operationQueueProvider = DoubleCheck.provider(() -> new OperationQueue(getApplicationContext()));
      // Everything here, including MailOperationFactory's factory, is built at the first get(),
      // which is when mailSyncerProvider and the other fields are read. The factory receives the
      // shared syncer, count helper, dispatcher and controller providers, not new objects.
      this.persistentCommandEnqueuerProvider = DoubleCheck.provider(() -> new PersistentCommandEnqueuer(
          operationQueueProvider.get(), MailOperationFactory_Factory.create(this::getFolderProviderClient,
              this::getFolderRepository, this::getMailRepository, this::getMailProviderClient,
              mailCommunicatorProviderProvider, () -> new CommandsProvider(getFolderRepository()), InboxAdDeleter::new,
              this::getPreferences, mailSyncerProvider, this::getApplicationContext, this::getSpecialFolderDetector,
              appMessageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider).get(),
          getFolderRepository()));
    }

    /** The virtual folders' syncs under MailSyncer's keys, as Dagger's map binding would hand them out. */
    private Map<String, BaseVirtualFolderSync> virtualFolderSyncs() {
      // Creates a new SyncPreferences each time a sync asks for one.
      javax.inject.Provider<SyncPreferences> syncPreferences = () -> new SyncPreferences(getApplicationContext());
      // Every sync gets the one ConversionHelper held by its companion object.
      javax.inject.Provider<ConversionHelper> conversionHelper = ConversionHelper::getInstance;
      // A new FolderHelperWrapper, with a new folder provider client, on each request.
      javax.inject.Provider<FolderHelperWrapper> folderHelperWrapper = this::folderHelperWrapper;
      // Keyed by MailSyncer's folder constants; a HashMap keeps no order, so syncs are looked up
      // by key.
      Map<String, BaseVirtualFolderSync> syncs = new HashMap<>();
      // Each factory is created and asked for its sync at once, so all five syncs exist as soon as
      // the map does. They share the same repository, downloader, controller and search providers.
      syncs.put(MailSyncer.FAVORITES_FOLDER, FavoritesSync_Factory.create(this::getFolderRepository, this::getMailRepository,
          syncPreferences, textBodyDownloaderProvider, restUiControllerProvider, conversionHelper,
          searchRequestExecutorProvider, FavoritesFolder::new, folderHelperWrapper).get());
      syncs.put(MailSyncer.GENERAL_FOLDER, GeneralSync_Factory.create(this::getFolderRepository, this::getMailRepository,
          syncPreferences, textBodyDownloaderProvider, restUiControllerProvider, conversionHelper,
          searchRequestExecutorProvider, GeneralFolder::new, folderHelperWrapper).get());
      syncs.put(MailSyncer.NEWSLETTER_FOLDER, NewsletterSync_Factory.create(this::getFolderRepository,
          this::getMailRepository, syncPreferences, textBodyDownloaderProvider, restUiControllerProvider,
          conversionHelper, searchRequestExecutorProvider, NewsletterFolder::new, folderHelperWrapper).get());
      syncs.put(MailSyncer.ORDERS_FOLDER, OrdersSync_Factory.create(this::getFolderRepository, this::getMailRepository,
          syncPreferences, textBodyDownloaderProvider, restUiControllerProvider, conversionHelper,
          searchRequestExecutorProvider, OrdersFolder::new, folderHelperWrapper).get());
      syncs.put(MailSyncer.SOCIAL_MEDIA_FOLDER, SocialMediaSync_Factory.create(this::getFolderRepository,
          this::getMailRepository, syncPreferences, textBodyDownloaderProvider, restUiControllerProvider,
          conversionHelper, searchRequestExecutorProvider, SocialMediaFolder::new, folderHelperWrapper).get());
      // The caller, virtualFolderSyncsProvider, keeps this map for the whole life of the
      // component.
      return syncs;
    }

    /**
     * A new provider on every call; nothing is cached here.
     */
    private ConsentStatusProvider consentStatusProvider() {
      return new ConsentStatusProvider(getApplicationContext());
    }

    /**
     * Both the wrapper and, through getFolderProviderClient, its client are new on each call,
     * built over the shared folder repository.
     */
    private FolderHelperWrapper folderHelperWrapper() {
      return new FolderHelperWrapper(getFolderProviderClient());
    }

    /**
     * Built for each MainFragment injection; only the tracker, feature manager and folder
     * repository inside it are shared objects.
     */
    private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
      return new MainFragmentViewModelFactory(getPreferences(), folderHelperWrapper(), mailModuleTrackerProvider.get(),
          getFeatureManager(), getApplicationContext(), new FeedbackDialogConfigBlock(getApplicationContext()),
          getFolderRepository());
    }

    /**
     * The permission store sits behind DoubleCheck.lazy, so it is created only when this
     * parameters object first needs it, and that object reuses it afterwards.
     */
    private IndexPixelParameters indexPixelParameters() {
      Context context = getApplicationContext();
      return IndexPixelParameters_Factory.newInstance(new CrashTrackingOptOutPreferences(context),
          DoubleCheck.lazy(() -> new SmartInboxPermissionStore(context)),
          applicationModule.providePayMailManager(context, getPreferences()), new BillingUserInventory(),
          new DayAndNightModeHelper(context), getFolderRepository(), new AppWidgetDatabase(context), getFeatureManager());
    }

    /**
     * Every config block and matcher here is constructed new from the application context or the
     * preferences.
     */
    private FeatureProvider featureProvider() {
      Context context = getApplicationContext();
      SmartInboxConfigBlock smartInboxConfigBlock = new SmartInboxConfigBlock(context);
      FeaturesConfigBlock featuresConfigBlock = new FeaturesConfigBlock(context);
      AnalyticsConfigBlock analyticsConfigBlock = new AnalyticsConfigBlock(context);
      return new FeatureProvider(context, new CrashTrackingConfigBlock(context), smartInboxConfigBlock,
          new SmartInboxAccountBrandMatcher(getPreferences()), new OnboardingWizardConfigSharedPrefWrapper(context),
          featuresConfigBlock, new AdvertisementConfigBlock(context), new Swipe2UpsellConfigBlock(context),
          new Swipe2UpsellDebugPreferences(context), new AppMonConfigBlock(context),
          new PermissionPlayOutConfigBlock(context), new PostAviseAccountBrandMatcher(getPreferences()),
          analyticsConfigBlock, new OneInboxPreferences(context), getPreferences());
    }

    /**
     * Delegates to the module on each call; the component keeps no copy.
     */
    @Override
    public Application getApplication() {
      return applicationModule.provideApplication();
    }

    /**
     * Almost every provider lambda reads this; the component always asks the module instead of
     * keeping the context.
     */
    @Override
    public Context getApplicationContext() {
      return applicationModule.provideApplicationContext();
    }

    /**
     * The module is asked with the mail application on each call; this component adds no caching,
     * and many lambdas call this repeatedly.
     */
    @Override
    public Preferences getPreferences() {
      return applicationModule.providePreferences(applicationModule.provideMailApplication());
    }

    /**
     * A new client on each call, built around the shared FolderRepository.
     */
    @Override
    public FolderProviderClient getFolderProviderClient() {
      return applicationModule.provideFolderProviderClient(getApplicationContext(), getFolderRepository());
    }

    @Override
    public FolderRepository getFolderRepository() {
      return provideFolderRepositoryProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
      return provideMailRepositoryProvider.get();
    }

    /**
     * Many lambdas call this; the first call anywhere creates the client for the whole component.
     */
    @Override
    public MailProviderClient getMailProviderClient() {
      return provideMailProviderClientProvider.get();
    }

    @Override
    public FeatureManager getFeatureManager() {
      return provideFeatureManagerProvider.get();
    }

    /**
     * Asked from the module on each call, with the application context.
     */
    @Override
    public MailTimeFormatter getMailTimeFormatter() {
      return applicationModule.provideMailTimeFormatter(getApplicationContext());
    }

    /**
     * The same object that the sync and draft lambdas read from mailCommunicatorProviderProvider.
     */
    @Override
    public MailCommunicatorProvider getMailCommunicatorProvider() {
      return mailCommunicatorProviderProvider.get();
    }

    /**
     * New on each call, built only from preferences.
     */
    @Override
    public SpecialFolderDetector getSpecialFolderDetector() {
      return new SpecialFolderDetector(getPreferences());
    }

    /**
     * A new helper on each call: a fresh factory is built and asked once. The method reference
     * lets the factory build its executor when it needs one.
     */
    @Override
    public UserActionServiceHelper getUserActionServiceHelper() {
      return UserActionServiceHelper_Factory.create(this::restNonPersistedCommandsExecutor, this::getPreferences).get();
    }

    /**
     * Each call builds a new executor, but from the shared communicator provider,
     * RestUiController, count helper and folder repository. The user-action helper, the update
     * receiver and account cleanup all use it.
     */
    private RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor() {
      return new RestNonPersistedCommandsExecutor(mailCommunicatorProviderProvider.get(), restUiControllerProvider.get(),
          getSpecialFolderDetector(), virtualFolderCountHelperProvider.get(), getFolderRepository());
    }

    /**
     * The first call runs the factory's get(); later calls return the stored syncer without
     * touching the factory again.
     */
    @Override
    public MailSyncer getMailSyncer() {
      return mailSyncerProvider.get();
    }

    @Override
    public RestUiController getRestUiController() {
      return restUiControllerProvider.get();
    }

    @Override
    public OperationQueue getOperationQueue() {
      return operationQueueProvider.get();
    }

    @Override
    public PersistentCommandEnqueuer getPersistentCommandEnqueuer() {
      return persistentCommandEnqueuerProvider.get();
    }

    /**
     * A new refresher provider on each call. The PersistentCommandEnqueuer provider is shared,
     * while the connectivity wrapper, notification builder and outbox enqueuer are built new
     * whenever the factory asks for them.
     */
    @Override
    public MailRefresherProvider getMailRefresherProvider() {
      return MailRefresherProvider_Factory.create(this::getApplicationContext, this::getPreferences,
          this::getFolderRepository, persistentCommandEnqueuerProvider,
          () -> new ConnectivityManagerWrapper(getApplicationContext()), MessageNotificationBuilder::new,
          () -> new OutboxSyncWorker.Enqueuer(getApplicationContext())).get();
    }

    /**
     * A new executor on each call, given a NoInboxAdDao together with the shared tracker,
     * controller and folder repository.
     */
    @Override
    public MailListClickExecutor getMailListClickExecutor() {
      return new MailListClickExecutor(applicationModule.provideBackgroundDispatcher(), getMailModuleTracker(), new NoInboxAdDao(),
          restUiControllerProvider.get(), getFolderRepository());
    }

    @Override
    public AppMessageDispatcher getAppMessageDispatcher() {
      return appMessageDispatcherProvider.get();
    }

    @Override
    public MailModuleTracker getMailModuleTracker() {
      return mailModuleTrackerProvider.get();
    }

    /**
     * A new adapter on each call; it also builds a new user-action helper and a new refresher
     * provider, each with its own new parts.
     */
    @Override
    public MailLoginAdapter getMailLoginAdapter() {
      return new MailLoginAdapter(applicationModule.provideMailApplication(), getPreferences(), commandFactoryProvider.get(),
          getUserActionServiceHelper(), getMailRefresherProvider());
    }

    /**
     * Builds a new initializer on each call. Its tracking plugin is separate from the tracker's.
     * The outbox adapter receives the result of its own mailComposeModulePlugin() call, not the
     * object that the compose provider hands out.
     */
    @Override
    public GradleModuleInitializer getGradleModuleInitializer() {
      return GradleModuleInitializer_Factory.create(this::getApplicationContext,
          () -> new MailTrackingModulePlugin(getPreferences(), consentStatusProvider(), indexPixelParameters()), OkHttpClient::new,
          DomainsModuleAdapter::new, this::mailComposeModulePlugin, MailPgpModulePlugin::new,
          () -> new MailDraftSyncModuleAdapter(new DraftRepo(getPreferences(), mailCommunicatorProviderProvider.get(),
              getFolderRepository(), getMailRepository(), restUiControllerProvider.get())),
          () -> new MailOutboxSyncModuleAdapter(getApplicationContext(), mailComposeModulePlugin()),
          trackAndTraceAdapterProvider::get, this::getMailLoginAdapter, TrustedDialogAdapter::new, this::getPreferences,
          FeedbackDialogAdapter::new, MailListModuleAdapterImpl::new).get();
    }

    /**
     * Each call makes a new factory and one plugin from it. PayMailManager is constructed directly
     * here, not through the module as in payMailManager().
     */
    private MailComposeModulePlugin mailComposeModulePlugin() {
      return MailComposeModulePlugin_Factory.create(applicationModule::provideRoomMailDatabase, this::getPreferences,
          commandFactoryProvider, persistentCommandEnqueuerProvider,
          () -> applicationModule.provideAttachmentProviderClient(getApplicationContext()),
          () -> new PayMailManager(getApplicationContext(), getPreferences()), PinLockManager::new,
          this::getApplicationContext, () -> new ConnectivityManagerWrapper(getApplicationContext()),
          mailCommunicatorProviderProvider, WebviewDayNightHandler::new, EntryPointProvider::new, OkHttpClient::new,
          this::getFeatureManager).get();
    }

    /**
     * Shares the command factory; the attachment repository gets a lazy around the mail database,
     * so the database is requested on first use.
     */
    @Override
    public InlineAttachmentDownloader getInlineAttachmentDownloader() {
      return InlineAttachmentDownloader_Factory.create(commandFactoryProvider,
          () -> new AttachmentRepo(DoubleCheck.lazy(applicationModule::provideRoomMailDatabase))).get();
    }

    @Override
    public FolderLastVisitDateUpdater getFolderLastVisitDateUpdater() {
      return FolderLastVisitDateUpdater_Factory.create(this::getFolderRepository, this::getMailProviderClient).get();
    }

    /**
     * New on each call; the background dispatcher comes from the module whenever the repo's
     * factory asks for it.
     */
    @Override
    public DrawerAccountListRepo getDrawerAccountListRepo() {
      return DrawerAccountListRepo_Factory.create(applicationModule::provideBackgroundDispatcher, this::getPreferences,
          this::getFolderProviderClient, this::getFolderRepository, this::getApplicationContext).get();
    }

    /**
     * Sets only the shared command factory on the command.
     */
    @Override
    public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {
      LoadMoreMailsCommand_MembersInjector.injectCommandFactory(loadMoreMailsCommand, commandFactoryProvider.get());
    }

    /**
     * Delegates to injectMainFragment and discards the instance it returns.
     */
    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * The one updater; the first call builds the command provider and fetches the trusted dialog
     * repository.
     */
    @Override
    public ConfigUpdater getConfigUpdater() {
      return configUpdaterProvider.get();
    }

    /**
     * The injector receives providers, not objects. When it asks for the view model factory, the
     * shared orders repository is fetched, and the first such fetch creates the orders database
     * and the adapter.
     */
    @Override
    public void inject(ShoppingListFragment shoppingListFragment) {
      ShoppingListFragment_MembersInjector.create(() -> new ShoppingListViewModelFactory(trackAndTraceRepoProvider.get(),
          getPreferences(), applicationModule.provideBackgroundDispatcher()), mailModuleTrackerProvider,
          ContactBadgeHelper::new, mailPclMessageProviderProvider, () -> new OrderConverter(getApplicationContext()),
          this::getFeatureManager, this::getMailTimeFormatter, this::getMailRefresherProvider,
          AttachmentsPreviewMailListPreferences::new).injectMembers(shoppingListFragment);
    }

    /**
     * A new builder on each call, with new preference wrappers and inventory, plus the crash
     * reporter and pay mail manager the module gives for this call.
     */
    @Override
    public FeedbackBuilder getFeedbackBuilder() {
      Context context = getApplicationContext();
      return new FeedbackBuilder(context, getCrashManager(), new VersionCodeProvider(context), getPreferences(),
          new CocosBucketProvider(context), new DeleteDraftDialogPreferences(context), new ConfirmDeletePreferences(context),
          new BillingUserInventory(), applicationModule.providePayMailManager(context, getPreferences()), getFeatureManager());
    }

    /**
     * The module gets a new CrashTrackingConfigBlock on each call.
     */
    @Override
    public CrashManager getCrashManager() {
      return applicationModule.provideCrashReporter(applicationModule.provideMailApplication(),
          new CrashTrackingConfigBlock(getApplicationContext()));
    }

    /**
     * The executor, wizard config, store helper and outbox enqueuer are new for each receiver,
     * while the config updater, tracker and mail provider client are the shared ones.
     */
    @Override
    public void inject(OnAppUpdatedReceiver receiver) {
      OnAppUpdatedReceiver_MembersInjector.injectContext(receiver, getApplicationContext());
      OnAppUpdatedReceiver_MembersInjector.injectPreferences(receiver, getPreferences());
      OnAppUpdatedReceiver_MembersInjector.injectRestNonPersistedCommandsExecutor(receiver, restNonPersistedCommandsExecutor());
      OnAppUpdatedReceiver_MembersInjector.injectMailProviderClient(receiver, getMailProviderClient());
      OnAppUpdatedReceiver_MembersInjector.injectConfigUpdater(receiver, getConfigUpdater());
      OnAppUpdatedReceiver_MembersInjector.injectTracker(receiver, mailModuleTrackerProvider.get());
      OnAppUpdatedReceiver_MembersInjector.injectOnboardingWizardConfig(receiver,
          new OnboardingWizardConfigSharedPrefWrapper(getApplicationContext()));
      OnAppUpdatedReceiver_MembersInjector.injectPlayStoreAvailabilityHelper(receiver,
          new PlayStoreAvailabilityHelper(getApplicationContext()));
      OnAppUpdatedReceiver_MembersInjector.injectOutboxSyncWorkerEnqueuer(receiver,
          new OutboxSyncWorker.Enqueuer(getApplicationContext()));
    }

    @Override
    public void inject(SmartInboxHeaderFragment fragment) {
      injectSmartInboxHeaderFragment(fragment);
    }

    /**
     * Header fields go in first through the shared helper, then preferences, the one field this
     * fragment adds.
     */
    @Override
    public void inject(NewsletterTeaserSmartViewFragment fragment) {
      injectSmartInboxHeaderFragment(fragment);
      NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(fragment, getPreferences());
    }

    /**
     * Uses a members injector with providers: the tracker is shared, while the counter and the
     * header view model factory are new whenever the injector asks.
     */
    @Override
    public void inject(NewsletterSmartViewFragment fragment) {
      NewsletterSmartViewFragment_MembersInjector.create(() -> mailModuleTrackerProvider.get(),
          () -> new SmartInboxViewCounter(getApplicationContext()), this::smartInboxHeaderViewModelFactory,
          this::getFeatureManager).injectMembers(fragment);
    }

    /**
     * Sets three fields: the shared mail client and repository, and a time formatter asked from
     * the module.
     */
    @Override
    public void inject(AbstractRemoteViewFactory factory) {
      AbstractRemoteViewFactory_MembersInjector.injectMailProviderClient(factory, getMailProviderClient());
      AbstractRemoteViewFactory_MembersInjector.injectFolderRepository(factory, getFolderRepository());
      AbstractRemoteViewFactory_MembersInjector.injectMailTimeFormatter(factory, getMailTimeFormatter());
    }

    /**
     * The account event handler and attention preferences are new; the tracker is the shared one.
     */
    @Override
    public void inject(MagazineModule module) {
      MagazineModule_MembersInjector.injectAccountEventHandler(module, new AccountEventHandler());
      MagazineModule_MembersInjector.injectAttentionMessageSharedPreferences(module,
          new AttentionMessageSharedPreferences(getApplicationContext()));
      MagazineModule_MembersInjector.injectTracker(module, mailModuleTrackerProvider.get());
    }

    /**
     * The view model factory receives a function that builds a new AccountCleanupComponentImpl for
     * each uuid it is called with, tied to this component.
     */
    @Override
    public void inject(AccountSettingsActivity activity) {
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(activity, new AccountSettingsViewModelFactory(
          getPreferences(), mailModuleTrackerProvider.get(), uuid -> new AccountCleanupComponentImpl(this, uuid),
          applicationModule.provideBackgroundDispatcher()));
    }

    /**
     * Used by both SmartInbox header injections, so the teaser fragment gets exactly these three
     * fields plus its own.
     */
    private void injectSmartInboxHeaderFragment(SmartInboxHeaderFragment instance) {
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, new SmartInboxViewCounter(getApplicationContext()));
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactory());
    }

    /**
     * A new permission store on each call.
     */
    private SmartInboxHeaderViewModelFactory smartInboxHeaderViewModelFactory() {
      return SmartInboxHeaderViewModelFactory_Factory.newInstance(new SmartInboxPermissionStore(getApplicationContext()),
          getPreferences());
    }

    /**
     * Sets four fields; inject(MainFragment) does not use the returned instance.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactory());
      MainFragment_MembersInjector.injectMailIntentResolver(instance, new MailIntentResolver());
      MainFragment_MembersInjector.injectPreferences(instance, getPreferences());
      return instance;
    }
  }

  // A child graph for one account. It holds the parent and the uuid, creates its own module, and
  // takes the context, preferences, repositories and command executor from the parent.
  private static final class AccountCleanupComponentImpl implements AccountCleanupComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final String uuid;

    /**
     * One module per child component, created along with it.
     */
    private final AccountCleanupModule accountCleanupModule = new AccountCleanupModule();

    private AccountCleanupComponentImpl(ApplicationComponentImpl applicationComponentImpl, String uuid) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.uuid = uuid;
    }

    /**
     * Each call builds a new cleaner with new helpers. The folder and mail repositories are the
     * parent's shared ones, the extra set is empty and immutable, and the attachment repository
     * requests its database lazily.
     */
    @Override
    public AccountDataCleaner getAccountDataCleaner() {
      Context context = applicationComponentImpl.getApplicationContext();
      Preferences preferences = applicationComponentImpl.getPreferences();
      return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, context,
          preferences, uuid, Collections.emptySet(), applicationComponentImpl.restNonPersistedCommandsExecutor(),
          new MagazinePushAccountManager(), new MagazinePreferenceManager(), NotificationManagerCompat.from(context),
          new NotificationChannelManager(context), new OAuth2LoginController(), new AccountDeletionHelper(preferences),
          new AccountDataCleanerPostWorker.Enqueuer(context), new IdentityRepo(), applicationComponentImpl.getFolderRepository(),
          applicationComponentImpl.getMailRepository(),
          new AttachmentRepo(DoubleCheck.lazy(applicationComponentImpl.applicationModule::provideRoomMailDatabase)));
    }
  }
}
