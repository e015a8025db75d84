/*
 * Dagger factory for SmartInboxHeaderViewModelFactory. It holds a provider for the permission
 * store and one for Preferences, and each get() takes one value from each and passes them to the
 * constructor through newInstance.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxHeaderViewModelFactory_Factory implements Factory<SmartInboxHeaderViewModelFactory> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartInboxHeaderViewModelFactory_Factory(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxHeaderViewModelFactory get() {
    // The permission store comes first and Preferences second, matching the constructor's
    // parameter order.
    return newInstance(smartInboxPermissionStoreProvider.get(), preferencesProvider.get());
  }

  public static SmartInboxHeaderViewModelFactory_Factory create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartInboxHeaderViewModelFactory_Factory(smartInboxPermissionStoreProvider, preferencesProvider);
  }

  /**
   * Static, so a view model factory can be built directly from ready values without going through
   * providers.
   */
  public static SmartInboxHeaderViewModelFactory newInstance(
      SmartInboxPermissionStore smartInboxPermissionStore, Preferences preferences) {
    return new SmartInboxHeaderViewModelFactory(smartInboxPermissionStore, preferences);
  }
}
