/*
 * Assigns the host API and account manager fields of a BadCredentialsDialog from stored Dagger
 * providers, host API first. Each goes through a static setter that writes the field directly.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadCredentialsDialog_MembersInjector implements MembersInjector<BadCredentialsDialog> {
  /**
   * Providers are resolved at injection time, not at construction, so one injector can serve many
   * dialogs.
   */
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public BadCredentialsDialog_MembersInjector(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<BadCredentialsDialog> create(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new BadCredentialsDialog_MembersInjector(hostApiProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(BadCredentialsDialog instance) {
    // The calls run in sequence, so a throwing host API provider leaves the account manager field
    // unset too.
    injectHostApi(instance, hostApiProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  /**
   * Can be used alone to set this single field.
   */
  public static void injectHostApi(BadCredentialsDialog instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectOnlineStorageAccountManager(BadCredentialsDialog instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
