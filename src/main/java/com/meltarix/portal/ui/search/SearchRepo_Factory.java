/*
 * A Dagger factory that builds SearchRepo from seven injected dependencies. Each dependency is
 * held as a Provider, and the providers are only resolved when get() is called. get() passes the
 * seven resolved values to newInstance, which calls the SearchRepo constructor with them in the
 * same order. create is the static entry point for wrapping a set of providers in a factory.
 */
package com.meltarix.portal.ui.search;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Suppresses generic-type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepo_Factory implements Factory<SearchRepo> {
  // Providers are stored unresolved, so no dependency is built until get() runs.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public SearchRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  // Resolves all seven providers on each call and returns a new SearchRepo every time. Whether the
  // dependencies inside it are shared depends on how each provider is scoped.
  @Override
  public SearchRepo get() {
    return newInstance(preferencesProvider.get(), mailProviderClientProvider.get(), searchRequestExecutorProvider.get(), ioDispatcherProvider.get(), restUiControllerProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
  }

  // Only stores the providers and resolves none of them; the returned factory does its work when
  // get() is called.
  public static SearchRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new SearchRepo_Factory(preferencesProvider, mailProviderClientProvider, searchRequestExecutorProvider, ioDispatcherProvider, restUiControllerProvider, mailRepositoryProvider, folderRepositoryProvider);
  }

  // Builds a SearchRepo from ready instances and skips the providers. The order of the arguments
  // must match the SearchRepo constructor.
  public static SearchRepo newInstance(Preferences preferences,
      MailProviderClient mailProviderClient, SearchRequestExecutor searchRequestExecutor,
      CoroutineDispatcher ioDispatcher, RestUiController restUiController,
      MailRepository mailRepository, FolderRepository folderRepository) {
    return new SearchRepo(preferences, mailProviderClient, searchRequestExecutor, ioDispatcher, restUiController, mailRepository, folderRepository);
  }
}
