package com.meltarix.portal;

import android.app.Application;

import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.ModulesManager;

import java.util.ArrayList;
import java.util.List;

/** The app: creates the app-wide objects that the modules and screens use. */
public class MailApplication extends Application {
    private AbstractModulesManager modulesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MailHostApi hostApi = new MailHostApi();
        List<ModulesAdapter> modules = new ArrayList<>();
        modulesManager = new ModulesManager(this, hostApi, modules);
    }

    public AbstractModulesManager getModulesManager() {
        return modulesManager;
    }
}
