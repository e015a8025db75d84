/*
 * Fills the four injected fields of an AppSettingsModule from Dagger providers. The constructor,
 * or create, stores one provider per dependency. injectMembers then calls get on each provider in
 * a fixed order and hands each result to a static setter that assigns the field directly. The
 * static setters can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class AppSettingsModule_MembersInjector implements MembersInjector<AppSettingsModule> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again; whether
   * that yields a shared or a new object depends on the provider's scope.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperActions> developerActionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public AppSettingsModule_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.developerActionsProvider = developerActionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<AppSettingsModule> create(
      Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new AppSettingsModule_MembersInjector(
        contextProvider,
        developerActionsProvider,
        developerPreferencesProvider,
        appSettingsPreferencesProvider);
  }

  @Override
  public void injectMembers(AppSettingsModule instance) {
    // The order is context, actions, preferences, then app settings; a provider that throws leaves
    // the later fields unset.
    injectContext(instance, contextProvider.get());
    injectDeveloperActions(instance, developerActionsProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument is stored as is.
   */
  public static void injectContext(AppSettingsModule instance, Context context) {
    instance.context = context;
  }

  public static void injectDeveloperActions(AppSettingsModule instance,
      DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }

  public static void injectDeveloperPreferences(AppSettingsModule instance,
      DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }

  public static void injectAppSettingsPreferences(AppSettingsModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
