/*
 * Fills the four injected fields of an ExternalSharesFragment: its view-model factory, exception
 * helper, account manager and host API. One injector is built through create, with a provider per
 * field. injectMembers then asks each provider for a value and passes it to the matching static
 * setter, which assigns the fragment's field directly. The setters are public, so a single field
 * can also be set on its own.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalSharesFragment_MembersInjector implements MembersInjector<ExternalSharesFragment> {
  private final Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  /**
   * Providers are stored, not resolved, so constructing the injector creates none of the
   * fragment's dependencies.
   */
  public ExternalSharesFragment_MembersInjector(Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider) {
    this.externalSharesViewModelFactoryProvider = externalSharesViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<ExternalSharesFragment> create(Provider<ExternalSharesViewModelFactory> externalSharesViewModelFactoryProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider) {
    return new ExternalSharesFragment_MembersInjector(externalSharesViewModelFactoryProvider, exceptionHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(ExternalSharesFragment instance) {
    // Each provider is queried once per injection, so injecting two fragments asks every provider
    // twice. Whether the two fragments share an instance depends on each provider.
    injectExternalSharesViewModelFactory(instance, externalSharesViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * These setters write the fragment's properties directly, so those properties must stay visible
   * to this package and keep these names, or this class stops compiling.
   */
  public static void injectExternalSharesViewModelFactory(ExternalSharesFragment instance, ExternalSharesViewModelFactory externalSharesViewModelFactory) {
    instance.externalSharesViewModelFactory = externalSharesViewModelFactory;
  }

  public static void injectExceptionHelper(ExternalSharesFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectOnlineStorageAccountManager(ExternalSharesFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectHostApi(ExternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
