/*
 * Declares the binding methods that ApplicationModule implements, so the module's contract can be
 * referred to by type. Every method here carries @Override in ApplicationModule. That class also
 * provides bindings that are not listed here: the app update manager, the permissions database and
 * its DAO, and the mail time formatter. Parameters name the other bindings each product needs, and
 * the injection graph supplies them.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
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
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.auth.TokenAuthenticatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ApplicationModuleInterface {
    Context provideApplicationContext();

    MailApplication provideMailApplication();

    Application provideApplication();

    /**
     * Takes MailApplication rather than Context, so the implementation works with the cast
     * application object.
     */
    Preferences providePreferences(MailApplication mailApplication);

    DisplayMetrics provideDisplayMetrics(Context context);

    /**
     * The implementation returns one cached two-thread pool to every caller.
     */
    ExecutorService provideExecutorService();

    MailProviderClient provideMailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider, AttachmentProviderClient attachmentProviderClient);

    FolderProviderClient provideFolderProviderClient(Context context, FolderRepository folderRepository);

    AccountProviderClient provideAccountProviderClient(Context context);

    AttachmentProviderClient provideAttachmentProviderClient(Context context);

    /**
     * Declaring MailProviderClient as a parameter makes the badge depend on that binding instead
     * of building the client itself.
     */
    LauncherBadge provideLauncherBadge(Context context, MailProviderClient mailProviderClient, Preferences preferences);

    TokenAuthenticatorProvider provideTokenAuthenticatorProvider();

    PayMailManager providePayMailManager(Context context, Preferences preferences);

    FeatureManager provideFeatureManager(FeatureProvider featureProvider);

    RxCommandExecutor provideCommandExecutor();

    /**
     * The implementation reads the crash tracking type from this config block.
     */
    CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock);

    PCLProvider providePCLProvider(Context context);

    /**
     * Takes no parameters because the implementation fetches the database from DatabaseModule's
     * static component.
     */
    MailDatabase provideRoomMailDatabase();

    CoroutineDispatcher provideBackgroundDispatcher();

    /**
     * Lazy lets the repository put off obtaining the database until it first needs it.
     */
    FolderRepository provideFolderRepository(final Context context, final Lazy<MailDatabase> mailDatabase);

    MailRepository provideMailRepository(final Context context, final Lazy<MailDatabase> mailDatabase,
            final MailProviderClient mailProviderClient);

    LocalStateFolderMigrator provideMigrator(final MailApplication mailApplication, final Preferences preferences,
        final FolderRepository folderRepository, final AppWidgetDatabase appWidgetDatabase);

    /**
     * The qualifier keeps this boolean apart from any other boolean binding; ApplicationModule
     * returns false.
     */
    @IsInstrumentationTest
    boolean provideIsInstrumentationTest();
}
