/*
 * Supplies AppSettingsPreferences instances from three providers: a Context, a
 * PreferencesToRxJavaConverter and a BucketProvider. get() pulls one of each and passes them, in
 * that order, to newInstance, which calls the constructor. create() builds a factory around the
 * three providers, and newInstance lets callers with ready dependencies construct one directly.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsPreferences_Factory implements Factory<AppSettingsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider;

  private final Provider<BucketProvider> bucketProviderProvider;

  public AppSettingsPreferences_Factory(Provider<Context> contextProvider, Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider, Provider<BucketProvider> bucketProviderProvider) {
    this.contextProvider = contextProvider;
    this.preferencesToRxJavaConverterProvider = preferencesToRxJavaConverterProvider;
    this.bucketProviderProvider = bucketProviderProvider;
  }

  @Override
  public AppSettingsPreferences get() {
    // The providers are queried on every call, so each get() yields a new AppSettingsPreferences.
    // The argument order must match the constructor's: context, converter, bucket provider.
    return newInstance(contextProvider.get(), preferencesToRxJavaConverterProvider.get(), bucketProviderProvider.get());
  }

  public static AppSettingsPreferences_Factory create(Provider<Context> contextProvider, Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider, Provider<BucketProvider> bucketProviderProvider) {
    return new AppSettingsPreferences_Factory(contextProvider, preferencesToRxJavaConverterProvider, bucketProviderProvider);
  }

  public static AppSettingsPreferences newInstance(Context context, PreferencesToRxJavaConverter preferencesToRxJavaConverter, BucketProvider bucketProvider) {
    return new AppSettingsPreferences(context, preferencesToRxJavaConverter, bucketProvider);
  }
}
