/*
 * Fills the four injected fields of an ExternalShareActivity for Dagger: host API, account
 * manager, URL constructor and user info repository. The providers are stored at construction and
 * resolved only in injectMembers. There, each provider is asked once per call, and the values are
 * written in that order. Each static inject method writes one field directly and can be used on
 * its own.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalShareActivity_MembersInjector implements MembersInjector<ExternalShareActivity> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Stores the providers only, so no dependency is created when the injector is built.
   */
  public ExternalShareActivity_MembersInjector(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<ShareUrlConstructor> shareUrlConstructorProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.hostApiProvider = hostApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as MembersInjector.
   */
  public static MembersInjector<ExternalShareActivity> create(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<ShareUrlConstructor> shareUrlConstructorProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ExternalShareActivity_MembersInjector(hostApiProvider, accountManagerProvider, shareUrlConstructorProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(ExternalShareActivity instance) {
    // Each call resolves every provider again, so each activity instance goes through fresh
    // lookups when onCreate injects it.
    injectHostApi(instance, hostApiProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  /**
   * These are direct field writes, which rely on the Kotlin lateinit properties being public;
   * calling one again replaces the value.
   */
  public static void injectHostApi(ExternalShareActivity instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectAccountManager(ExternalShareActivity instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectShareUrlConstructor(ExternalShareActivity instance, ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  public static void injectUserInfoRepository(ExternalShareActivity instance, UserInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}
