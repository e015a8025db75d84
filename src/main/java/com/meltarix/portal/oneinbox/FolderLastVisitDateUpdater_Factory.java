/*
 * Builds FolderLastVisitDateUpdater objects for dependency injection. The constructor keeps a
 * provider for the folder repository and one for the mail provider client. Each get() reads both
 * providers and passes their values through newInstance to the FolderLastVisitDateUpdater
 * constructor.
 */
package com.meltarix.portal.oneinbox;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderLastVisitDateUpdater_Factory implements Factory<FolderLastVisitDateUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public FolderLastVisitDateUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public FolderLastVisitDateUpdater get() {
    // Both providers are read again on every call, so whether the repository and client are shared
    // depends on how those providers are scoped. This factory does no caching of its own.
    return newInstance(folderRepositoryProvider.get(), mailProviderClientProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers. Neither provider is called here, so
   * nothing is resolved until get() runs.
   */
  public static FolderLastVisitDateUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new FolderLastVisitDateUpdater_Factory(folderRepositoryProvider, mailProviderClientProvider);
  }

  public static FolderLastVisitDateUpdater newInstance(FolderRepository folderRepository,
      MailProviderClient mailProviderClient) {
    return new FolderLastVisitDateUpdater(folderRepository, mailProviderClient);
  }
}
