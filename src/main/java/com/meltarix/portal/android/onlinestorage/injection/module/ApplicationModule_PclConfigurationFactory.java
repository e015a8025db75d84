/*
 * Offers one static method that calls ApplicationModule.pclConfiguration with the given
 * dependencies and rejects a null result; with no Factory instance or get(), each call builds a
 * new configuration.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Preconditions;

public final class ApplicationModule_PclConfigurationFactory {
  private ApplicationModule_PclConfigurationFactory() {
  }

  public static CocosPCLConfiguration pclConfiguration(ApplicationModule module, Context context, OnlineStorageAccountManager onlineStorageAccountManager, PackageInformation packageInformation, DeveloperPreferences developerPreferences, AppSettingsPreferences appSettingsPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(module.pclConfiguration(context, onlineStorageAccountManager, packageInformation, developerPreferences, appSettingsPreferences));
  }
}
