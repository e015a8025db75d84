/*
 * Supplies LoginWizardStorage objects: get() pulls a Context from the wrapped provider and
 * constructs a new storage on every call, while newInstance builds one from a Context already in
 * hand.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWizardStorage_Factory implements Factory<LoginWizardStorage> {
  private final Provider<Context> contextProvider;

  public LoginWizardStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginWizardStorage get() {
    return newInstance(contextProvider.get());
  }

  public static LoginWizardStorage_Factory create(Provider<Context> contextProvider) {
    return new LoginWizardStorage_Factory(contextProvider);
  }

  public static LoginWizardStorage newInstance(Context context) {
    return new LoginWizardStorage(context);
  }
}
