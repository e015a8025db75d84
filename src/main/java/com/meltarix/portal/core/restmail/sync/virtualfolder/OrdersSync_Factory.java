/*
 * Assembles OrdersSync objects from nine Provider references, one per constructor dependency, and
 * resolves them only when get() is invoked. get() takes one value from each Provider and delegates
 * to newInstance, the single call site of the OrdersSync constructor. The static create method
 * builds the factory just as the constructor does, and newInstance accepts resolved dependencies
 * directly. The final Provider fields are the factory's only state.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.OrdersFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersSync_Factory implements Factory<OrdersSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The one dependency particular to orders; the other eight Provider types are shared with the
   * other sync factories in this package.
   */
  private final Provider<OrdersFolder> ordersFolderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Keeps the Providers as given; none is called or null-checked at this point.
   */
  public OrdersSync_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<OrdersFolder> ordersFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.ordersFolderProvider = ordersFolderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public OrdersSync get() {
    // Left-to-right argument evaluation queries the Providers in declaration order, and if one
    // throws, the remaining ones are skipped and no OrdersSync is made. Every call creates a new
    // OrdersSync, though whether dependencies repeat across calls depends on what the Providers
    // hand back.
    return newInstance(
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        syncPreferencesProvider.get(),
        textBodyDownloaderProvider.get(),
        restUiControllerProvider.get(),
        conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(),
        ordersFolderProvider.get(),
        folderHelperWrapperProvider.get());
  }

  /**
   * Same as invoking the constructor with these nine Providers in this order.
   */
  public static OrdersSync_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<OrdersFolder> ordersFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new OrdersSync_Factory(
        folderRepositoryProvider,
        mailRepositoryProvider,
        syncPreferencesProvider,
        textBodyDownloaderProvider,
        restUiControllerProvider,
        conversionHelperProvider,
        searchRequestExecutorProvider,
        ordersFolderProvider,
        folderHelperWrapperProvider);
  }

  /**
   * Bypasses the Providers for callers holding concrete dependencies; the order tracks the
   * OrdersSync constructor, and since all nine types are distinct, a swapped argument would not
   * type-check.
   */
  public static OrdersSync newInstance(
      FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, OrdersFolder ordersFolder,
      FolderHelperWrapper folderHelperWrapper) {
    // New object per call, with no caching.
    return new OrdersSync(
        folderRepository,
        mailRepository,
        syncPreferences,
        textBodyDownloader,
        restUiController,
        conversionHelper,
        searchRequestExecutor,
        ordersFolder,
        folderHelperWrapper);
  }
}
