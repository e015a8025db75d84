/*
 * Creates GeneralSync objects from nine Provider references, one for each constructor argument,
 * and resolves none of them until get() is called. get() pulls one value from each Provider and
 * forwards them to newInstance, which alone calls the GeneralSync constructor. The static create
 * method mirrors the constructor, and newInstance serves callers that already hold concrete
 * dependencies. The Provider fields are final and are the only state kept.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.GeneralFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralSync_Factory implements Factory<GeneralSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The folder dependency that sets GeneralSync apart; the remaining eight Providers are the same
   * types used by the other sync factories in this package.
   */
  private final Provider<GeneralFolder> generalFolderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Only stores references; nothing is resolved or null-checked until get() is called.
   */
  public GeneralSync_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<GeneralFolder> generalFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.generalFolderProvider = generalFolderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public GeneralSync get() {
    // Providers are asked in argument order, left to right, so a failure in one stops the later
    // ones from being called. Each call builds a new GeneralSync; whether two instances share a
    // dependency depends entirely on the Provider that supplied it.
    return newInstance(
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        syncPreferencesProvider.get(),
        textBodyDownloaderProvider.get(),
        restUiControllerProvider.get(),
        conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(),
        generalFolderProvider.get(),
        folderHelperWrapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a factory wired to exactly these Providers.
   */
  public static GeneralSync_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<GeneralFolder> generalFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new GeneralSync_Factory(
        folderRepositoryProvider,
        mailRepositoryProvider,
        syncPreferencesProvider,
        textBodyDownloaderProvider,
        restUiControllerProvider,
        conversionHelperProvider,
        searchRequestExecutorProvider,
        generalFolderProvider,
        folderHelperWrapperProvider);
  }

  /**
   * Direct construction path that skips the Providers; the argument order must follow the
   * GeneralSync constructor, and because no two parameter types are the same, a swap would not
   * type-check.
   */
  public static GeneralSync newInstance(
      FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, GeneralFolder generalFolder,
      FolderHelperWrapper folderHelperWrapper) {
    // No caching, so every call produces a distinct GeneralSync.
    return new GeneralSync(
        folderRepository,
        mailRepository,
        syncPreferences,
        textBodyDownloader,
        restUiController,
        conversionHelper,
        searchRequestExecutor,
        generalFolder,
        folderHelperWrapper);
  }
}
