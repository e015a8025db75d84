/*
 * Builds FavoritesSync objects by keeping one javax.inject Provider for each of the nine
 * constructor dependencies and resolving them only when get() runs. Each get() call asks every
 * Provider for a value and passes the results to newInstance, the one place that calls the
 * FavoritesSync constructor. The static create method is another way to build the factory, and
 * newInstance can be called directly when the dependencies are already at hand. Apart from the
 * Provider references, which are set once, the factory holds no state.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSync_Factory implements Factory<FavoritesSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The only dependency tied to this sync type; the other eight Providers match those of the
   * sibling factories in this package.
   */
  private final Provider<FavoritesFolder> favoritesFolderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created here; a null Provider
   * is accepted and fails only when get() dereferences it.
   */
  public FavoritesSync_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.favoritesFolderProvider = favoritesFolderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public FavoritesSync get() {
    // Java evaluates arguments left to right, so the Providers are queried in declaration order;
    // if one throws, the later ones are never asked and no FavoritesSync is built. Each call
    // returns a new FavoritesSync, but whether its dependencies are shared across calls depends on
    // what each Provider returns.
    return newInstance(
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        syncPreferencesProvider.get(),
        textBodyDownloaderProvider.get(),
        restUiControllerProvider.get(),
        conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(),
        favoritesFolderProvider.get(),
        folderHelperWrapperProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same nine Providers in the same order.
   */
  public static FavoritesSync_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<FavoritesFolder> favoritesFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new FavoritesSync_Factory(
        folderRepositoryProvider,
        mailRepositoryProvider,
        syncPreferencesProvider,
        textBodyDownloaderProvider,
        restUiControllerProvider,
        conversionHelperProvider,
        searchRequestExecutorProvider,
        favoritesFolderProvider,
        folderHelperWrapperProvider);
  }

  /**
   * Takes already resolved dependencies in exactly the FavoritesSync constructor's order; every
   * parameter type differs, so a reordered call would not type-check.
   */
  public static FavoritesSync newInstance(
      FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, FavoritesFolder favoritesFolder,
      FolderHelperWrapper folderHelperWrapper) {
    // A fresh object on every call; nothing here caches it.
    return new FavoritesSync(
        folderRepository,
        mailRepository,
        syncPreferences,
        textBodyDownloader,
        restUiController,
        conversionHelper,
        searchRequestExecutor,
        favoritesFolder,
        folderHelperWrapper);
  }
}
