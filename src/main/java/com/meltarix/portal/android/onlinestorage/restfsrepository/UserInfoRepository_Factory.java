/*
 * Dagger factory for UserInfoRepository: it holds providers for the preference accessor and the
 * account manager, and each get() pulls one value from each and constructs a repository through
 * newInstance. The static create() wraps providers in a factory, while newInstance() takes ready
 * values and needs no factory.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public UserInfoRepository_Factory(Provider<UserInfoDbAccessor> userInfoDbAccessorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Nothing is cached, so every call builds a separate repository.
    return newInstance(userInfoDbAccessorProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static UserInfoRepository_Factory create(Provider<UserInfoDbAccessor> userInfoDbAccessorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new UserInfoRepository_Factory(userInfoDbAccessorProvider, onlineStorageAccountManagerProvider);
  }

  public static UserInfoRepository newInstance(UserInfoDbAccessor userInfoDbAccessor, OnlineStorageAccountManager onlineStorageAccountManager) {
    return new UserInfoRepository(userInfoDbAccessor, onlineStorageAccountManager);
  }
}
