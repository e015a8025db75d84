/*
 * Builds MailOperationFactory for dependency injection from fourteen providers, one for each
 * collaborator the operation factory needs. The constructor only stores the providers. get() wraps
 * each one with DoubleCheck.lazy and hands the resulting Lazy handles to newInstance, which
 * forwards them in order to the MailOperationFactory constructor. Because the dependencies arrive
 * as Lazy handles, none of them is created when MailOperationFactory itself is built. Each is
 * resolved the first time its handle is read and kept from then on.
 */
package com.meltarix.portal.queue;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.commands.mail.rest.SpecialFolderDetector;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailOperationFactory_Factory implements Factory<MailOperationFactory> {
  /**
   * Holds the FolderProviderClient provider. In newInstance the matching parameter is still named
   * folderClientProvider, although by then it is a Lazy rather than a Provider.
   */
  private final Provider<FolderProviderClient> folderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * Unlike the fields around it, this name has no extra Provider suffix. It holds a Provider whose
   * value is a MailCommunicatorProvider, so two separate levels of provider are involved.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  /**
   * The Context is supplied through a provider like every other dependency, so its lifetime is
   * whatever the Context binding gives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SpecialFolderDetector> specialFolderDetectorProvider;

  private final Provider<AppMessageDispatcher> messageDispatcherProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  /**
   * Only stores the providers and calls none of them. The argument order matches create() and the
   * order in which get() reads the fields.
   */
  public MailOperationFactory_Factory(Provider<FolderProviderClient> folderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider, Provider<Context> contextProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider) {
    this.folderClientProvider = folderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.commandsProvider = commandsProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.contextProvider = contextProvider;
    this.specialFolderDetectorProvider = specialFolderDetectorProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
  }

  @Override
  public MailOperationFactory get() {
    // Every argument is wrapped with DoubleCheck.lazy, which calls its provider at most once, on
    // the first read of the handle, and returns the cached value afterwards. It uses
    // double-checked locking, so concurrent first reads still see a single value. The wrappers are
    // built inside get(), so caching applies per MailOperationFactory object.
    return newInstance(DoubleCheck.lazy(folderClientProvider), DoubleCheck.lazy(folderRepositoryProvider), DoubleCheck.lazy(mailRepositoryProvider), DoubleCheck.lazy(mailProviderClientProvider), DoubleCheck.lazy(mailCommunicatorProvider), DoubleCheck.lazy(commandsProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(contextProvider), DoubleCheck.lazy(specialFolderDetectorProvider), DoubleCheck.lazy(messageDispatcherProvider), DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(restUiControllerProvider));
  }

  /**
   * Static construction path that mirrors the constructor argument for argument. No provider is
   * invoked here.
   */
  public static MailOperationFactory_Factory create(
      Provider<FolderProviderClient> folderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider, Provider<Context> contextProvider,
      Provider<SpecialFolderDetector> specialFolderDetectorProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider) {
    return new MailOperationFactory_Factory(folderClientProvider, folderRepositoryProvider, mailRepositoryProvider, mailProviderClientProvider, mailCommunicatorProvider, commandsProvider, inboxAdDeleterProvider, preferencesProvider, mailSyncerProvider, contextProvider, specialFolderDetectorProvider, messageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider);
  }

  /**
   * Takes Lazy handles instead of Providers, so a caller supplying its own handles decides when
   * each dependency is created. Every handle is passed unchanged and in the same order to the
   * MailOperationFactory constructor.
   */
  public static MailOperationFactory newInstance(Lazy<FolderProviderClient> folderClientProvider,
      Lazy<FolderRepository> folderRepository, Lazy<MailRepository> mailRepository,
      Lazy<MailProviderClient> mailProviderClient,
      Lazy<MailCommunicatorProvider> mailCommunicatorProvider, Lazy<CommandsProvider> commandsProvider,
      Lazy<InboxAdDeleter> inboxAdDeleter, Lazy<Preferences> preferences, Lazy<MailSyncer> mailSyncer,
      Lazy<Context> context, Lazy<SpecialFolderDetector> specialFolderDetector,
      Lazy<AppMessageDispatcher> messageDispatcher,
      Lazy<VirtualFolderCountHelper> virtualFolderCountHelper,
      Lazy<RestUiController> restUiController) {
    return new MailOperationFactory(folderClientProvider, folderRepository, mailRepository, mailProviderClient, mailCommunicatorProvider, commandsProvider, inboxAdDeleter, preferences, mailSyncer, context, specialFolderDetector, messageDispatcher, virtualFolderCountHelper, restUiController);
  }
}
