/*
 * Dagger factory that builds a new AndroidPermissions on each get, taking the Context from its
 * stored provider at that moment. newInstance builds one from a Context the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidPermissions_Factory implements Factory<AndroidPermissions> {
  private final Provider<Context> contextProvider;

  public AndroidPermissions_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPermissions get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidPermissions_Factory create(Provider<Context> contextProvider) {
    return new AndroidPermissions_Factory(contextProvider);
  }

  public static AndroidPermissions newInstance(Context context) {
    return new AndroidPermissions(context);
  }
}
