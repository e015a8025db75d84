/*
 * Supplies the OnlineStorageAccountManager binding as a Dagger Factory that needs three
 * dependencies. The constructor only stores the providers for Context, TrafficControlConfig and
 * OkHttpClient. get() resolves each of them and passes them, with the module, to the static
 * provideOnlineStorageAccountManager, which calls the module method and throws on a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOnlineStorageAccountManagerFactory implements Factory<OnlineStorageAccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * No provider is called here, so the dependencies are not resolved until get().
   */
  public ApplicationModule_ProvideOnlineStorageAccountManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<TrafficControlConfig> trafficControlConfigProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OnlineStorageAccountManager get() {
    // The providers are read left to right: Context, then config, then client. That order matches
    // the module method's parameters, and an exception from one provider stops the call before the
    // later ones run.
    return provideOnlineStorageAccountManager(module, contextProvider.get(), trafficControlConfigProvider.get(), okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideOnlineStorageAccountManagerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<TrafficControlConfig> trafficControlConfigProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideOnlineStorageAccountManagerFactory(module, contextProvider, trafficControlConfigProvider, okHttpClientProvider);
  }

  public static OnlineStorageAccountManager provideOnlineStorageAccountManager(ApplicationModule instance, Context context, TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides ensures no null account manager leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineStorageAccountManager(context, trafficControlConfig, okHttpClient));
  }
}
