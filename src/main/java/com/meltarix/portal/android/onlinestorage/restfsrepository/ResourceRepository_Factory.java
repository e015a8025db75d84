/*
 * Dagger factory that builds a ResourceRepository from three providers: the account manager, the
 * Android Context and the ResourceHelper. The constructor only stores the providers, and each
 * get() asks every one of them for a value and hands the three to newInstance, so each call yields
 * a separate repository. The static create() wraps providers in a new factory, while newInstance()
 * takes ready values and needs no factory at all.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourceRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourceRepository get() {
    // Providers are read in constructor-parameter order, and whatever each returns, shared or new,
    // is passed on unchanged.
    return newInstance(onlineStorageAccountManagerProvider.get(), contextProvider.get(), resourceHelperProvider.get());
  }

  public static ResourceRepository_Factory create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new ResourceRepository_Factory(onlineStorageAccountManagerProvider, contextProvider, resourceHelperProvider);
  }

  /**
   * Plain constructor call, usable to build a repository directly from existing dependencies.
   */
  public static ResourceRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, Context context, ResourceHelper resourceHelper) {
    return new ResourceRepository(onlineStorageAccountManager, context, resourceHelper);
  }
}
