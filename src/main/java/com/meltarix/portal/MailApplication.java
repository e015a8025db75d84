package com.meltarix.portal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.ModulesManager;

import java.util.ArrayList;
import java.util.List;

/** The app: creates the app-wide objects that the modules and screens use. */
public class MailApplication extends Application implements Configuration.Provider {
    private AbstractModulesManager modulesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MailHostApi hostApi = new MailHostApi();
        ComponentProvider.setApplicationComponent(DaggerLiveApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, hostApi))
                .build());
        new AppSettingsCocosWorker.Enqueuer(this).enqueue(false);
        List<ModulesAdapter> modules = new ArrayList<>();
        modulesManager = new ModulesManager(this, hostApi, modules);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public AbstractModulesManager getModulesManager() {
        return modulesManager;
    }
}
