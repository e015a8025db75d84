package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.ui.main.MainFragment;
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

    Context getApplicationContext();

    Preferences getPreferences();

    FolderProviderClient getFolderProviderClient();

    FolderRepository getFolderRepository();

    MailRepository getMailRepository();

    MailProviderClient getMailProviderClient();

    FeatureManager getFeatureManager();

    MailTimeFormatter getMailTimeFormatter();

    void inject(MainFragment mainFragment);
}
