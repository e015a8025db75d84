/*
 * Builds MailComposeModulePlugin instances for Dagger from fourteen providers, one per constructor
 * argument. The constructor and create only store the providers, so no dependency is resolved
 * until get runs. Each get call resolves thirteen providers immediately and hands the results,
 * plus a lazy handle on the mail database, to newInstance. newInstance calls the plugin
 * constructor, so both paths share one argument order.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MailComposeModulePlugin_Factory implements Factory<MailComposeModulePlugin> {
  /**
   * The only provider not resolved in get; it is wrapped in a Lazy, so the database is obtained
   * only when the plugin first asks for it.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<AttachmentProviderClient> attachmentProviderClientProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  /**
   * Supplies the Context passed to the plugin as its applicationContext argument.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<WebviewDayNightHandler> dayNightHandlerProvider;

  private final Provider<EntryPointProvider> entryPointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory triggers no
   * dependency creation. The parameter order matches create, which forwards its arguments here
   * position by position.
   */
  public MailComposeModulePlugin_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentProviderClient> attachmentProviderClientProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.attachmentProviderClientProvider = attachmentProviderClientProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.dayNightHandlerProvider = dayNightHandlerProvider;
    this.entryPointProvider = entryPointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Each call builds a separate plugin object. Every argument is whatever its provider returns at
   * that moment, so sharing across plugins depends on how those providers are scoped.
   */
  @Override
  public MailComposeModulePlugin get() {
    // DoubleCheck.lazy makes the first Lazy.get call mailDatabaseProvider once and cache the
    // result for later calls on that plugin's Lazy, with synchronization so concurrent first calls
    // still resolve it once. Each get call creates a new Lazy, so two plugins from two get calls
    // do not share that cache. The other thirteen providers are called eagerly, in argument order.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), preferencesProvider.get(), commandFactoryProvider.get(), commandEnqueuerProvider.get(), attachmentProviderClientProvider.get(), payMailManagerProvider.get(), pinLockManagerProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), mailCommunicatorProvider.get(), dayNightHandlerProvider.get(), entryPointProvider.get(), okHttpClientProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor. Callers use it to obtain the factory
   * without resolving anything.
   */
  public static MailComposeModulePlugin_Factory create(
      Provider<MailDatabase> mailDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentProviderClient> attachmentProviderClientProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MailComposeModulePlugin_Factory(mailDatabaseProvider, preferencesProvider, commandFactoryProvider, commandEnqueuerProvider, attachmentProviderClientProvider, payMailManagerProvider, pinLockManagerProvider, applicationContextProvider, connectivityManagerWrapperProvider, mailCommunicatorProvider, dayNightHandlerProvider, entryPointProvider, okHttpClientProvider, featureManagerProvider);
  }

  /**
   * Lets callers build the plugin from values they have already resolved, bypassing the providers.
   * The mail database still arrives as a Lazy, so its retrieval stays deferred to the plugin.
   */
  public static MailComposeModulePlugin newInstance(Lazy<MailDatabase> mailDatabase,
      Preferences preferences, CommandFactory commandFactory, PersistentCommandEnqueuer commandEnqueuer,
      AttachmentProviderClient attachmentProviderClient, PayMailManager payMailManager,
      PinLockManager pinLockManager, Context applicationContext,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MailCommunicatorProvider mailCommunicatorProvider,
      WebviewDayNightHandler dayNightHandler, EntryPointProvider entryPointProvider,
      OkHttpClient okHttpClient, FeatureManager featureManager) {
    // Arguments are passed by position. Every parameter has a distinct type, so a swapped pair
    // fails type checking instead of silently miswiring a dependency.
    return new MailComposeModulePlugin(mailDatabase, preferences, commandFactory, commandEnqueuer, attachmentProviderClient, payMailManager, pinLockManager, applicationContext, connectivityManagerWrapper, mailCommunicatorProvider, dayNightHandler, entryPointProvider, okHttpClient, featureManager);
  }
}
