/*
 * Builds DrawerAccountListRepo instances for Dagger from five injected providers: a coroutine
 * dispatcher, preferences, a folder provider client, a folder repository and a context. create
 * wraps the providers once, and get resolves each provider and hands the values to newInstance,
 * which calls the constructor in the same argument order.
 */
package com.meltarix.portal.navigationDrawer.repo;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DrawerAccountListRepo_Factory implements Factory<DrawerAccountListRepo> {
  /**
   * The five providers are held unresolved and none is read until get runs, so constructing the
   * factory never builds the dependencies themselves.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderProviderClient> folderProviderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public DrawerAccountListRepo_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Context> contextProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderProviderClientProvider = folderProviderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerAccountListRepo get() {
    // Every call resolves all five providers anew and constructs a separate repo, so any sharing
    // of the instance or its dependencies comes only from how the providers themselves are scoped.
    return newInstance(backgroundDispatcherProvider.get(), preferencesProvider.get(), folderProviderClientProvider.get(), folderRepositoryProvider.get(), contextProvider.get());
  }

  public static DrawerAccountListRepo_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new DrawerAccountListRepo_Factory(backgroundDispatcherProvider, preferencesProvider, folderProviderClientProvider, folderRepositoryProvider, contextProvider);
  }

  /**
   * Takes already resolved values, so callers can build the repo without providers; the argument
   * order must match the constructor's.
   */
  public static DrawerAccountListRepo newInstance(CoroutineDispatcher backgroundDispatcher,
      Preferences preferences, FolderProviderClient folderProviderClient,
      FolderRepository folderRepository, Context context) {
    return new DrawerAccountListRepo(backgroundDispatcher, preferences, folderProviderClient, folderRepository, context);
  }
}
