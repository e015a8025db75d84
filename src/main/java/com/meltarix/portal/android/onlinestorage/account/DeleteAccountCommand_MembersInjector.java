/*
 * Fills the five @Inject fields of a DeleteAccountCommand from five Providers handed in at
 * construction. injectMembers asks each provider for a value and assigns it through the matching
 * static setter, in the order account manager, context, transfer helper, data cleaner,
 * notification manager. The static setters let a caller assign one field on its own, without the
 * others.
 */
package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountCommand_MembersInjector implements MembersInjector<DeleteAccountCommand> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again;
   * whether that yields a new object or a shared one is up to the provider.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> helperProvider;

  private final Provider<ModuleDataCleaner> moduleDataCleanerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  public DeleteAccountCommand_MembersInjector(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider, Provider<ModuleDataCleaner> moduleDataCleanerProvider, Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.moduleDataCleanerProvider = moduleDataCleanerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
  }

  /**
   * Same as the constructor. Each argument has a distinct type, so passing them in the wrong order
   * fails to compile rather than mixing up fields.
   */
  public static MembersInjector<DeleteAccountCommand> create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<TransferQueueHelper> helperProvider, Provider<ModuleDataCleaner> moduleDataCleanerProvider, Provider<ModuleNotificationManager> moduleNotificationManagerProvider) {
    return new DeleteAccountCommand_MembersInjector(onlineStorageAccountManagerProvider, contextProvider, helperProvider, moduleDataCleanerProvider, moduleNotificationManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountCommand instance) {
    // Each get() runs just before its field is set, so if one provider throws, the fields before
    // it are already assigned and those after it stay uninitialized.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectModuleDataCleaner(instance, moduleDataCleanerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because a public Kotlin lateinit property exposes its
   * backing field as a public field.
   */
  public static void injectOnlineStorageAccountManager(DeleteAccountCommand instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectContext(DeleteAccountCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectHelper(DeleteAccountCommand instance, TransferQueueHelper helper) {
    instance.helper = helper;
  }

  public static void injectModuleDataCleaner(DeleteAccountCommand instance, ModuleDataCleaner moduleDataCleaner) {
    instance.moduleDataCleaner = moduleDataCleaner;
  }

  public static void injectModuleNotificationManager(DeleteAccountCommand instance, ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }
}
