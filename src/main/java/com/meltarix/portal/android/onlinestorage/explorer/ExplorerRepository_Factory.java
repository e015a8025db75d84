/*
 * Lets Dagger build explorer repositories from four providers, one per constructor parameter.
 * create and the constructor only store the providers. Each get call then draws one instance from
 * each provider, in the repository's parameter order, and constructs a new repository, so sharing
 * between repositories depends only on the providers' scopes. newInstance builds one from
 * instances already in hand.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorerRepository_Factory implements Factory<ExplorerRepository> {
  /**
   * Held unresolved until get, so building the factory asks nothing of the providers.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider;

  private final Provider<ResourceListSorter> resourceListSorterProvider;

  public ExplorerRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider, Provider<ResourceListSorter> resourceListSorterProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contentObserverToRxJavaConverterProvider = contentObserverToRxJavaConverterProvider;
    this.resourceListSorterProvider = resourceListSorterProvider;
  }

  @Override
  public ExplorerRepository get() {
    // The providers are called left to right on every call; an exception from any of them means no
    // repository is built.
    return newInstance(onlineStorageAccountManagerProvider.get(), resourceHelperProvider.get(), contentObserverToRxJavaConverterProvider.get(), resourceListSorterProvider.get());
  }

  public static ExplorerRepository_Factory create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<ContentObserverToRxJavaConverter> contentObserverToRxJavaConverterProvider, Provider<ResourceListSorter> resourceListSorterProvider) {
    return new ExplorerRepository_Factory(onlineStorageAccountManagerProvider, resourceHelperProvider, contentObserverToRxJavaConverterProvider, resourceListSorterProvider);
  }

  /**
   * Direct construction with no providers involved, for callers that already hold the four
   * dependencies.
   */
  public static ExplorerRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, ResourceHelper resourceHelper, ContentObserverToRxJavaConverter contentObserverToRxJavaConverter, ResourceListSorter resourceListSorter) {
    return new ExplorerRepository(onlineStorageAccountManager, resourceHelper, contentObserverToRxJavaConverter, resourceListSorter);
  }
}
