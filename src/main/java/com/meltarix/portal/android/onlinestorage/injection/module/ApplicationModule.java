/*
 * Supplies the module's app-wide bindings, most marked @Singleton so one object is shared for the
 * life of the component that uses this module. The constructor keeps the application context and
 * the host's HostApi; providers either build fresh objects from them or pass through objects the
 * host already owns, such as its directories and crash reporter. Other bindings take their inputs,
 * like TransferDatabaseHelper or AutoUploadStore, as parameters resolved from elsewhere in the
 * graph. Only pclConfiguration lacks a scope, so it yields a new CloudPclConfiguration on every
 * request.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclConfiguration;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * The module's app-wide objects, built from the app context and what the host hands in.
 */
@Module
public class ApplicationModule {

    /**
     * Holds the application context rather than the one passed in, so singletons built from it do
     * not keep an Activity or Service alive.
     */
    private final Context context;

    /**
     * Directories, CrashReporter and the account manager all come from or are built on this host
     * object.
     */
    private final HostApi hostApi;

    public ApplicationModule(Context context, HostApi hostApi) {
        this.context = context.getApplicationContext();
        this.hostApi = hostApi;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // Opens a MODE_PRIVATE preferences file named by
        // ModuleSharedPrefsRegistry.MODULE_PREFERENCES, so code reading that registry entry sees
        // the same keys.
        return context.getSharedPreferences(ModuleSharedPrefsRegistry.MODULE_PREFERENCES.getPreferenceName(), Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context) {
        // A client with OkHttp's default settings; scoped, so the graph shares one connection
        // pool.
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    OnlineStorageAccountManager provideOnlineStorageAccountManager(Context context, TrafficControlConfig trafficControlConfig,
            OkHttpClient okHttpClient) {
        // Built around the HostApi held by this module.
        return new OnlineStorageAccountManager(hostApi);
    }

    @Provides
    @Singleton
    RxCommandExecutor provideCommandExecutor() {
        return new RxCommandExecutor();
    }

    @Provides
    @Singleton
    CancellableExecutor provideTransferServiceExecutor() {
        return new CancellableExecutor();
    }

    @Provides
    @Singleton
    TransferQueueHelper providerTransferQueueHelper(TransferDatabaseHelper transferDatabaseHelper, Context context,
            AutoUploadStore autoUploadStore, CancellableExecutor executor) {
        // Gets the scoped CancellableExecutor from provideTransferServiceExecutor, so anything
        // else injecting CancellableExecutor shares that executor with this helper.
        return new TransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, executor);
    }

    @Provides
    @Singleton
    BackupFolderCache provideBackupFolderCache() {
        return new BackupFolderCache();
    }

    @Provides
    @Singleton
    Handler provideMainThreadHandler() {
        // Tied to the main Looper, so posted Runnables run on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    Directories provideDirectories() {
        // Host-owned directories, passed through unchanged.
        return hostApi.getDirectories();
    }

    @Provides
    @Singleton
    HostApi provideHostApi() {
        return hostApi;
    }

    @Provides
    @Singleton
    PresenterProvider providePresenterProvider() {
        return new PresenterProvider();
    }

    @Provides
    @Singleton
    CrashReporter provideCrashReporter() {
        return hostApi.getCrashReporter();
    }

    @Provides
    @Singleton
    FileNotificationManager provideFileNotificationManager(Context context) {
        // One FileNotificationManager per component, built with the application context.
        return new FileNotificationManager(context);
    }

    @Provides
    @Singleton
    NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }

    @Provides
    @Singleton
    ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Provides
    @Singleton
    EventBusNotifications provideEventBusNotifications() {
        return new EventBusNotifications();
    }

    @Provides
    @Singleton
    UpsellingPreferences provideUpsellingPreferences() {
        return new UpsellingPreferences();
    }

    @Provides
    @Singleton
    FileModule provideFileModule() {
        return new FileModule();
    }

    @Provides
    @Singleton
    ContentResolver provideContentResolver(Context context) {
        // Taken from the application context held by this module.
        return context.getContentResolver();
    }

    /**
     * Unscoped: each request for CocosPCLConfiguration builds a new CloudPclConfiguration from the
     * current account manager, package information and preference objects.
     */
    @Provides
    CocosPCLConfiguration pclConfiguration(Context context, OnlineStorageAccountManager accountManager,
            PackageInformation packageInformation, DeveloperPreferences developerPreferences,
            AppSettingsPreferences appSettingsPreferences) {
        return new CloudPclConfiguration(context, accountManager, packageInformation, developerPreferences,
                appSettingsPreferences);
    }
}
