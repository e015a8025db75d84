/*
 * Declares the app-wide graph. Its accessors hand out objects built from ApplicationModule and the
 * classes those objects need. Its inject methods fill the fields of fragments, a command, a
 * receiver, an activity, a widget factory and a magazine module that are created outside the
 * graph. The implementation holds some results once, such as the repositories, syncer, queue,
 * tracker and config updater, and builds the others anew on each call. Code outside the graph,
 * such as ConversionHelper, reaches it through ComponentProvider.
 */
package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.SpecialFolderDetector;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.GradleModuleInitializer;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.magazine.MagazineModule;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The mail app's component: the app-wide objects of {@link ApplicationModule}, and the injection of
 * the mail module's screens.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Application getApplication();

    /**
     * Nearly every object in the graph is built with this context; the built component asks the
     * module for it on each call.
     */
    Context getApplicationContext();

    /**
     * The component does not hold this: each call goes back to ApplicationModule.
     */
    Preferences getPreferences();

    /**
     * New on each call, wrapping the shared FolderRepository.
     */
    FolderProviderClient getFolderProviderClient();

    /**
     * One per built component; ConversionHelper turns server uris into folder ids through it.
     */
    FolderRepository getFolderRepository();

    /**
     * One per component, built on a lazily requested Room database and the shared mail provider
     * client.
     */
    MailRepository getMailRepository();

    MailProviderClient getMailProviderClient();

    FeatureManager getFeatureManager();

    MailTimeFormatter getMailTimeFormatter();

    MailCommunicatorProvider getMailCommunicatorProvider();

    /**
     * New on each call.
     */
    SpecialFolderDetector getSpecialFolderDetector();

    /**
     * New on each call, with a new command executor each time.
     */
    UserActionServiceHelper getUserActionServiceHelper();

    MailSyncer getMailSyncer();

    RestUiController getRestUiController();

    OperationQueue getOperationQueue();

    PersistentCommandEnqueuer getPersistentCommandEnqueuer();

    /**
     * New on each call; only the command enqueuer inside it is shared.
     */
    MailRefresherProvider getMailRefresherProvider();

    MailListClickExecutor getMailListClickExecutor();

    AppMessageDispatcher getAppMessageDispatcher();

    MailModuleTracker getMailModuleTracker();

    /**
     * New on each call; it also creates a new user-action helper and a new refresher provider.
     */
    MailLoginAdapter getMailLoginAdapter();

    GradleModuleInitializer getGradleModuleInitializer();

    InlineAttachmentDownloader getInlineAttachmentDownloader();

    FolderLastVisitDateUpdater getFolderLastVisitDateUpdater();

    DrawerAccountListRepo getDrawerAccountListRepo();

    /**
     * One per component; the update receiver gets this same updater.
     */
    ConfigUpdater getConfigUpdater();
    CrashManager getCrashManager();

    FeedbackBuilder getFeedbackBuilder();

    /**
     * Each inject method sets the target's injected fields, and it must run before the target
     * reads them.
     */
    void inject(MainFragment mainFragment);

    void inject(LoadMoreMailsCommand loadMoreMailsCommand);

    void inject(ShoppingListFragment shoppingListFragment);
    void inject(OnAppUpdatedReceiver onAppUpdatedReceiver);

    void inject(SmartInboxHeaderFragment smartInboxHeaderFragment);

    /**
     * Gets the header fragment's fields first, then its own preferences.
     */
    void inject(NewsletterTeaserSmartViewFragment newsletterTeaserSmartViewFragment);

    void inject(NewsletterSmartViewFragment newsletterSmartViewFragment);

    void inject(AbstractRemoteViewFactory abstractRemoteViewFactory);

    void inject(MagazineModule magazineModule);

    /**
     * Its view model factory can create a cleanup component for each account uuid.
     */
    void inject(AccountSettingsActivity accountSettingsActivity);
}
