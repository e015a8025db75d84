/*
 * Produces NewsletterSync objects by holding a Provider for each of the nine constructor
 * dependencies and resolving them lazily inside get(). Each get() call draws one value from every
 * Provider and passes them to newInstance, which performs the only NewsletterSync construction.
 * create builds the factory from the same Providers as the constructor, and newInstance lets a
 * caller with concrete dependencies skip the Providers entirely. After construction the factory's
 * state is just the unchanging Provider references.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.NewsletterFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsletterSync_Factory implements Factory<NewsletterSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * The newsletter folder is the one dependency specific to this factory; the other eight Provider
   * types repeat across the sync factories shown here.
   */
  private final Provider<NewsletterFolder> newsletterFolderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Assignment only: no Provider is invoked and none is checked for null, so a missing one
   * surfaces later, in get().
   */
  public NewsletterSync_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<NewsletterFolder> newsletterFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.newsletterFolderProvider = newsletterFolderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public NewsletterSync get() {
    // Arguments are evaluated left to right, so the Providers are called in field order; an
    // exception from one means the later Providers are not called and nothing is returned. Each
    // call constructs a new NewsletterSync, while sharing of its dependencies between calls
    // depends on each Provider's own behavior.
    return newInstance(
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        syncPreferencesProvider.get(),
        textBodyDownloaderProvider.get(),
        restUiControllerProvider.get(),
        conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(),
        newsletterFolderProvider.get(),
        folderHelperWrapperProvider.get());
  }

  /**
   * Gives the same factory the constructor would, with the Providers in the same positions.
   */
  public static NewsletterSync_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<NewsletterFolder> newsletterFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new NewsletterSync_Factory(
        folderRepositoryProvider,
        mailRepositoryProvider,
        syncPreferencesProvider,
        textBodyDownloaderProvider,
        restUiControllerProvider,
        conversionHelperProvider,
        searchRequestExecutorProvider,
        newsletterFolderProvider,
        folderHelperWrapperProvider);
  }

  /**
   * Arguments must follow the NewsletterSync constructor's order; each has a distinct type, so a
   * misordered call would not type-check.
   */
  public static NewsletterSync newInstance(
      FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, NewsletterFolder newsletterFolder,
      FolderHelperWrapper folderHelperWrapper) {
    // Builds a new object every time; no instance is kept.
    return new NewsletterSync(
        folderRepository,
        mailRepository,
        syncPreferences,
        textBodyDownloader,
        restUiController,
        conversionHelper,
        searchRequestExecutor,
        newsletterFolder,
        folderHelperWrapper);
  }
}
