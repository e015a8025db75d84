/*
 * Supplies ExperimentalFeaturesConfig instances. get() asks its provider for a Context and passes
 * it to newInstance, which calls the constructor. create() wraps a provider in a new factory, and
 * newInstance also serves callers that already hold a Context.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentalFeaturesConfig_Factory implements Factory<ExperimentalFeaturesConfig> {
  private final Provider<Context> contextProvider;

  public ExperimentalFeaturesConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentalFeaturesConfig get() {
    return newInstance(contextProvider.get());
  }

  public static ExperimentalFeaturesConfig_Factory create(Provider<Context> contextProvider) {
    return new ExperimentalFeaturesConfig_Factory(contextProvider);
  }

  public static ExperimentalFeaturesConfig newInstance(Context context) {
    return new ExperimentalFeaturesConfig(context);
  }
}
