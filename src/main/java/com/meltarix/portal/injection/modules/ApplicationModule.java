/*
 * Defines the application-wide bindings of the dependency graph, each derived from the single
 * Application passed to the constructor. Most methods build a new object per request from the
 * injected Context, MailApplication or Preferences. The executor service and the permissions
 * database are instead created once and cached in fields, guarded by synchronized. Some bindings
 * come from outside the graph: the Room mail database from DatabaseModule's static component, the
 * PCL database from PclDatabaseProvider's shared instance, and the crash manager from
 * MailApplication itself. The module also registers AccountCleanupComponent as a subcomponent.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.room.Room;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.EnabledFeatures;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.injection.AccountCleanupComponent;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.auth.TokenAuthenticatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.Lazy;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Contains definitions of application-wide dependencies.
 */
@dagger.Module(subcomponents = AccountCleanupComponent.class)
public class ApplicationModule implements ApplicationModuleInterface {

    /**
     * Application instance.
     */
    private final Application mailApplication;

    /**
     * Shared executor service, created on first request.
     */
    private ExecutorService executorService;

    /**
     * Shared permissions database, created on first request.
     */
    private PermissionsDatabase permissionsDatabase;

    /**
     * Constructor.
     *
     * @param mailApplication application
     */
    public ApplicationModule(final Application mailApplication) {
        // Every binding below derives from this reference, and it is never reassigned.
        this.mailApplication = mailApplication;
    }

    @Provides
    @Override
    public Context provideApplicationContext() {
        // Callers receive the context returned by getApplicationContext, not the Application
        // reference itself.
        return mailApplication.getApplicationContext();
    }

    @Provides
    @Override
    public MailApplication provideMailApplication() {
        // The cast throws ClassCastException if the constructor was given an Application that is
        // not a MailApplication.
        return (MailApplication) mailApplication;
    }

    @Provides
    @Override
    public Application provideApplication() {
        return mailApplication;
    }

    @Provides
    @Override
    public Preferences providePreferences(final MailApplication mailApplication) {
        // This binding is unscoped, so each injection point gets its own Preferences object over
        // the same application.
        return new Preferences(mailApplication);
    }

    @Provides
    @Override
    public DisplayMetrics provideDisplayMetrics(final Context context) {
        // The metrics are read from the context's resources at injection time.
        return context.getResources().getDisplayMetrics();
    }

    @Provides
    @Override
    public synchronized ExecutorService provideExecutorService() {
        // The method carries no scope annotation, so the pool of two threads is kept in this
        // module and shared by every injection point.
        if (executorService == null) {
            // With two fixed threads, a third submitted task waits in the pool's queue until one
            // of the running tasks finishes.
            executorService = Executors.newFixedThreadPool(2);
        }
        return executorService;
    }

    @Provides
    @Override
    public MailProviderClient provideMailProviderClient(final Context context,
        final VirtualFolderQueryProvider virtualFolderQueryProvider,
        final AttachmentProviderClient attachmentProviderClient) {
        // The attachment client comes from provideAttachmentProviderClient below, and the virtual
        // folder provider is resolved from the graph.
        return new MailProviderClient(context, virtualFolderQueryProvider, attachmentProviderClient);
    }

    @Provides
    @Override
    public FolderProviderClient provideFolderProviderClient(final Context context,
        final FolderRepository folderRepository) {
        // FolderProviderClient depends on FolderRepository, which in turn comes from
        // provideFolderRepository.
        return new FolderProviderClient(context, folderRepository);
    }

    @Provides
    @Override
    public AccountProviderClient provideAccountProviderClient(final Context context) {
        return new AccountProviderClient(context);
    }

    @Provides
    @Override
    public AttachmentProviderClient provideAttachmentProviderClient(final Context context) {
        return new AttachmentProviderClient(context);
    }

    @Provides
    @Override
    public LauncherBadge provideLauncherBadge(final Context context, final MailProviderClient mailProviderClient,
            final Preferences preferences) {
        // LauncherBadge takes a MailProviderClient, so requesting the badge also builds that
        // client and its dependencies.
        return new LauncherBadge(context, mailProviderClient, preferences);
    }

    @Provides
    @Override
    public TokenAuthenticatorProvider provideTokenAuthenticatorProvider() {
        return new TokenAuthenticatorProvider();
    }

    @Provides
    @Override
    public PayMailManager providePayMailManager(final Context context,
            final Preferences preferences) {
        return new PayMailManager(context, preferences);
    }

    @Provides
    @Override
    public FeatureManager provideFeatureManager(final FeatureProvider featureProvider) {
        // Every request takes the feature set from a new EnabledFeatures and hands it to
        // FeatureManager together with the injected FeatureProvider.
        return new FeatureManager(new EnabledFeatures().getFeatures(), featureProvider);
    }

    @Provides
    @Override
    public RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    @Provides
    @Override
    public CrashManager provideCrashReporter(final MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
        // Creation is delegated to the application, which receives the tracking type from the
        // config block and an opt-out preferences object built here.
        return mailApplication.provideCrashManager(crashTrackingConfigBlock.getCrashTrackingType(),
                new CrashTrackingOptOutPreferences(mailApplication));
    }

    @Provides
    @Override
    public PCLProvider providePCLProvider(final Context context) {
        // The database for the file "mail_pcl.db" is obtained through PclDatabaseProvider's shared
        // instance; only the PCLProvider wrapper is new for each request.
        return new PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context,
                "mail_pcl.db"));
    }

    @Provides
    @Override
    public MailDatabase provideRoomMailDatabase() {
        // The mail database comes from DatabaseModule's static component, so each request returns
        // whatever that component holds rather than a field of this module.
        return DatabaseModule.getRoomDatabaseInjectionComponent().getMailDatabase();
    }

    @Provides
    @Override
    public CoroutineDispatcher provideBackgroundDispatcher() {
        // Background work is dispatched on the coroutine IO dispatcher.
        return Dispatchers.getIO();
    }

    @Provides
    public AppUpdateManager provideAppUpdateManager(final Context context) {
        // Not declared in ApplicationModuleInterface, like the permission and time formatter
        // bindings below.
        return AppUpdateManagerFactory.create(context);
    }

    @Provides
    public synchronized PermissionsDatabase providePermissionDatabase(final Context context) {
        // The method is unscoped, so one Room instance over the file "permission-db" is kept in
        // this module and shared by every request.
        if (permissionsDatabase == null) {
            permissionsDatabase = Room.databaseBuilder(context, PermissionsDatabase.class, "permission-db").build();
        }
        return permissionsDatabase;
    }

    @Provides
    public PermissionDao providePermissionDao(final PermissionsDatabase permissionsDatabase) {
        // The DAO is taken from the cached database, so every DAO shares one Room instance.
        return permissionsDatabase.permissionDao();
    }

    @Provides
    public MailTimeFormatter provideMailTimeFormatter(Context context) {
        return new MailTimeFormatter(context);
    }

    @Provides
    @Override
    public FolderRepository provideFolderRepository(final Context context,
        final Lazy<MailDatabase> mailDatabase) {
        // Passing Lazy defers fetching the mail database until the repository first calls get() on
        // it.
        return new FolderRepository(context, mailDatabase);
    }

    @Provides
    @Override
    public MailRepository provideMailRepository(final Context context, final Lazy<MailDatabase> mailDatabase,
            final MailProviderClient mailProviderClient) {
        return new MailRepository(context, mailDatabase, mailProviderClient);
    }

    @Provides
    @Override
    public LocalStateFolderMigrator provideMigrator(final MailApplication mailApplication,
        final Preferences preferences, final FolderRepository folderRepository, final AppWidgetDatabase appWidgetDatabase) {
        return new LocalStateFolderMigrator(mailApplication, preferences, folderRepository, appWidgetDatabase);
    }

    @IsInstrumentationTest
    @Provides
    @Override
    public boolean provideIsInstrumentationTest() {
        // This module always answers false for the IsInstrumentationTest qualifier.
        return false;
    }
}
