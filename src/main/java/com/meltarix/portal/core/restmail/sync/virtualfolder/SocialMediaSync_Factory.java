/*
 * Supplies SocialMediaSync objects by storing a Provider for each of the nine constructor
 * dependencies and resolving all of them only inside get(). Each get() call collects one value
 * from every Provider and hands them to newInstance, which holds the only call to the
 * SocialMediaSync constructor. create is a static route to the same factory the constructor
 * builds, and newInstance takes already resolved dependencies when no Providers are involved. The
 * factory keeps nothing besides its final Provider references.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.restmail.sync.SyncPreferences;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.SocialMediaFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialMediaSync_Factory implements Factory<SocialMediaSync> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  /**
   * Supplies the folder that distinguishes this sync type; the eight other Providers have the same
   * types as in the sibling factories of this package.
   */
  private final Provider<SocialMediaFolder> socialMediaFolderProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  /**
   * Nothing is resolved here and no argument is checked for null; a null Provider only fails once
   * get() calls it.
   */
  public SocialMediaSync_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<SocialMediaFolder> socialMediaFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.socialMediaFolderProvider = socialMediaFolderProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public SocialMediaSync get() {
    // The Providers are called left to right in field order, and an exception from any of them
    // skips the rest and returns nothing. Each call yields a new SocialMediaSync; whether its
    // dependencies are shared with earlier instances depends on what each Provider returns.
    return newInstance(
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get(),
        syncPreferencesProvider.get(),
        textBodyDownloaderProvider.get(),
        restUiControllerProvider.get(),
        conversionHelperProvider.get(),
        searchRequestExecutorProvider.get(),
        socialMediaFolderProvider.get(),
        folderHelperWrapperProvider.get());
  }

  /**
   * Returns a factory identical to one built by the constructor with these Providers.
   */
  public static SocialMediaSync_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<SocialMediaFolder> socialMediaFolderProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new SocialMediaSync_Factory(
        folderRepositoryProvider,
        mailRepositoryProvider,
        syncPreferencesProvider,
        textBodyDownloaderProvider,
        restUiControllerProvider,
        conversionHelperProvider,
        searchRequestExecutorProvider,
        socialMediaFolderProvider,
        folderHelperWrapperProvider);
  }

  /**
   * Accepts resolved dependencies in the SocialMediaSync constructor's order; the nine parameter
   * types all differ, so a misplaced argument would not type-check.
   */
  public static SocialMediaSync newInstance(
      FolderRepository folderRepository, MailRepository mailRepository,
      SyncPreferences syncPreferences, TextBodyDownloader textBodyDownloader,
      RestUiController restUiController, ConversionHelper conversionHelper,
      SearchRequestExecutor searchRequestExecutor, SocialMediaFolder socialMediaFolder,
      FolderHelperWrapper folderHelperWrapper) {
    // Constructs a fresh SocialMediaSync every time; nothing is cached or reused.
    return new SocialMediaSync(
        folderRepository,
        mailRepository,
        syncPreferences,
        textBodyDownloader,
        restUiController,
        conversionHelper,
        searchRequestExecutor,
        socialMediaFolder,
        folderHelperWrapper);
  }
}
