/*
 * Writes the view-model factory into AccountSettingsActivity's field. The private constructor
 * leaves only the static method, which must run before the field is read.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;

/** Dagger's field injection of AccountSettingsActivity. */
public final class AccountSettingsActivity_MembersInjector {
  private AccountSettingsActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(AccountSettingsActivity instance,
      AccountSettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
