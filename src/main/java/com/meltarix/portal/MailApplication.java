/*
 * Builds the app's dependency graphs at process start and wires the feature modules together.
 * onCreate first stores the static instance, applies the theme and initializes the database
 * module. It then builds the main Dagger component and publishes it before any module is
 * initialized from it. The login and online-storage components are built next, using pieces of
 * that component, and the configuration work is started. The modules manager is created last from
 * the mail, online-storage and magazine modules, which share one host API. The class also supplies
 * WorkManager's configuration and a static screenshot setting that is read through the stored
 * instance.
 */
package com.meltarix.portal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.meltarix.portal.android.database.DatabaseModule;
import com.meltarix.portal.android.database.DatabaseModuleAdapter;
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent;
import com.meltarix.portal.android.mail.login.di.LoginComponentProvider;
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule;
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerApplicationComponent;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.magazine.MagazineModule;
import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.MailModuleAdapter;
import com.meltarix.portal.modules.ModuleApiAdapter;
import com.meltarix.portal.modules.ModuleType;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.ModulesManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import java.util.ArrayList;
import java.util.List;

/** The app: creates the app-wide objects that the modules and screens use. */
public class MailApplication extends Application implements Configuration.Provider {
    private static MailApplication instance;
    private AbstractModulesManager modulesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // isScreenshotsEnabled reads its preferences through this static instance.
        instance = this;
        new DayAndNightModeHelper(this).applyTheme();
        DatabaseModule.init(this, new DatabaseModuleAdapter() { });
        ApplicationComponent component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
        // The component is published before initModules or any other use below.
        ComponentProvider.setApplicationComponent(component);
        component.getGradleModuleInitializer().initModules();
        component.getCrashManager().start();
        // The login component takes the main component's login adapter and module tracker, so it
        // can only be built after the main component exists.
        LoginComponentProvider.setComponent(DaggerLoginInjectionComponent.builder()
                .loginInjectionModule(new LoginInjectionModule(this, component.getMailLoginAdapter(), component.getMailModuleTracker())).build());
        // One host API instance is shared by the online-storage component and the modules manager.
        MailHostApi hostApi = new MailHostApi();
        com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.setApplicationComponent(
                DaggerLiveApplicationComponent.builder()
                        .applicationModule(new com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule(this, hostApi))
                        .build());
        new AppSettingsCocosWorker.Enqueuer(this).enqueue(false);
        component.getConfigUpdater().updateConfig(false);
        List<ModulesAdapter> modules = new ArrayList<>();
        modules.add(new MailModuleAdapter());
        // Reads the file module from the online-storage component, so the setApplicationComponent
        // call above must come first.
        modules.add(new ModuleApiAdapter(ModuleType.ONLINE_STORAGE,
                com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent().getFileModule()));
        modules.add(new ModuleApiAdapter(ModuleType.MAGAZINE, new MagazineModule()));
        // The modules go to the manager in the order they were added to the list: mail, online
        // storage, magazine.
        modulesManager = new ModulesManager(this, hostApi, modules);
    }

    /** The crash manager for the configured crash tracker and the user's opt-out choice. */
    public CrashManager provideCrashManager(String crashTrackingType, CrashTrackingOptOutPreferences optOutPreferences) {
        // Each call creates a new CrashManager bound to this application.
        return new CrashManager(crashTrackingType, optOutPreferences, this);
    }

    /**
     * Work runs in the app's main process, named after the package (named here, as Robolectric leaves the
     * parsed process name empty once the manifest has application meta-data).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    /** Whether the user allows screenshots of the app (the setting; on by default). */
    public static boolean isScreenshotsEnabled() {
        // Reads the default SharedPreferences through the static instance that onCreate sets.
        return PreferenceManager.getDefaultSharedPreferences(instance).getBoolean("screenshots_enabled", true);
    }

    public AbstractModulesManager getModulesManager() {
        // Stays null until onCreate reaches its last step.
        return modulesManager;
    }
}
