/*
 * Implements Dagger's Factory for UpsellingLabelBuilder. get reads both providers and builds a new
 * instance on every call, and newInstance lets callers construct one from values they already
 * have.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingLabelBuilder_Factory implements Factory<UpsellingLabelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingLabelBuilder_Factory(Provider<Context> contextProvider, Provider<UpsellingConfig> upsellingConfigProvider) {
    this.contextProvider = contextProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  @Override
  public UpsellingLabelBuilder get() {
    // Nothing is cached here: two get calls give two builders.
    return newInstance(contextProvider.get(), upsellingConfigProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static UpsellingLabelBuilder_Factory create(Provider<Context> contextProvider, Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingLabelBuilder_Factory(contextProvider, upsellingConfigProvider);
  }

  public static UpsellingLabelBuilder newInstance(Context context, UpsellingConfig upsellingConfig) {
    return new UpsellingLabelBuilder(context, upsellingConfig);
  }
}
