/*
 * Supplies AbTestingConfig instances. get() takes a Context from its provider and passes it to
 * newInstance, which runs the constructor; create() wraps a provider in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestingConfig_Factory implements Factory<AbTestingConfig> {
  private final Provider<Context> contextProvider;

  public AbTestingConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AbTestingConfig get() {
    // Every call builds a new AbTestingConfig.
    return newInstance(contextProvider.get());
  }

  public static AbTestingConfig_Factory create(Provider<Context> contextProvider) {
    return new AbTestingConfig_Factory(contextProvider);
  }

  public static AbTestingConfig newInstance(Context context) {
    return new AbTestingConfig(context);
  }
}
