/*
 * Fills the thirteen @Inject lateinit fields of a FileModule for Dagger. The providers are stored
 * at construction and are not asked for anything until injectMembers runs. injectMembers then asks
 * each provider for a value, in field declaration order, and hands the value to the matching
 * static inject method, which writes the field directly. The providers are asked on every
 * injectMembers call. Whether each injection gets a shared object or a new one therefore depends
 * on the provider passed in.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for FileModule. It never builds a FileModule; it only sets
 * fields on an instance that already exists.
 */
public final class FileModule_MembersInjector implements MembersInjector<FileModule> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs. Each of
   * the thirteen is final and is set once, in the constructor.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<CloudPush> cloudPushProvider;

  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Typed with SystemUpdateMigrator from this same package, which is why no import is needed for
   * it.
   */
  private final Provider<SystemUpdateMigrator> systemUpdateMigratorProvider;

  private final Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider;

  /**
   * Holds a provider of the nested Enqueuer type, reached through its outer class's import.
   */
  private final Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider;

  private final Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Only stores the providers and calls none of them. Building the injector therefore resolves no
   * dependency.
   */
  public FileModule_MembersInjector(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<ModuleNotificationManager> moduleNotificationManagerProvider, Provider<PushMessageHandler> pushMessageHandlerProvider, Provider<CloudPush> cloudPushProvider, Provider<AttentionMessagesManager> attentionMessagesManagerProvider, Provider<Tracker> trackerProvider, Provider<SystemUpdateMigrator> systemUpdateMigratorProvider, Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider, Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider, Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.cloudPushProvider = cloudPushProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.systemUpdateMigratorProvider = systemUpdateMigratorProvider;
    this.cloudIapConfigProviderProvider = cloudIapConfigProviderProvider;
    this.obfuscatedIapUserIdWorkerEnqueuerProvider = obfuscatedIapUserIdWorkerEnqueuerProvider;
    this.android11PermissionsMigratorProvider = android11PermissionsMigratorProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * Static factory that forwards its thirteen providers unchanged to the constructor. Each call
   * builds a new injector.
   */
  public static MembersInjector<FileModule> create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<ModuleNotificationManager> moduleNotificationManagerProvider, Provider<PushMessageHandler> pushMessageHandlerProvider, Provider<CloudPush> cloudPushProvider, Provider<AttentionMessagesManager> attentionMessagesManagerProvider, Provider<Tracker> trackerProvider, Provider<SystemUpdateMigrator> systemUpdateMigratorProvider, Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider, Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider, Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new FileModule_MembersInjector(onlineStorageAccountManagerProvider, autoUploadManagerProvider, rxCommandExecutorProvider, moduleNotificationManagerProvider, pushMessageHandlerProvider, cloudPushProvider, attentionMessagesManagerProvider, trackerProvider, systemUpdateMigratorProvider, cloudIapConfigProviderProvider, obfuscatedIapUserIdWorkerEnqueuerProvider, android11PermissionsMigratorProvider, appSettingsPreferencesProvider);
  }

  /**
   * Calls get() on each provider once per injection, in field declaration order. If a provider
   * throws, the fields before it are already set and the ones after it stay uninitialized.
   */
  @Override
  public void injectMembers(FileModule instance) {
    // The account manager is resolved and set first and the app settings preferences last. The
    // order is visible only if providers depend on each other or fail.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
    injectCloudPush(instance, cloudPushProvider.get());
    injectAttentionMessagesManager(instance, attentionMessagesManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSystemUpdateMigrator(instance, systemUpdateMigratorProvider.get());
    injectCloudIapConfigProvider(instance, cloudIapConfigProviderProvider.get());
    injectObfuscatedIapUserIdWorkerEnqueuer(instance, obfuscatedIapUserIdWorkerEnqueuerProvider.get());
    injectAndroid11PermissionsMigrator(instance, android11PermissionsMigratorProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  /**
   * Writes the public backing field that a Kotlin lateinit var exposes, which is why a plain
   * assignment works from Java. A null written here reads back in Kotlin as uninitialized and
   * throws UninitializedPropertyAccessException.
   */
  public static void injectOnlineStorageAccountManager(FileModule instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Sets the field that FileModule.onCreate reads right after injection, so it has to be in place
   * before the auto upload is resumed.
   */
  public static void injectAutoUploadManager(FileModule instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  /**
   * Like each static inject method here, it can set this one field alone, without an injector or
   * any provider.
   */
  public static void injectRxCommandExecutor(FileModule instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectModuleNotificationManager(FileModule instance, ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }

  public static void injectPushMessageHandler(FileModule instance, PushMessageHandler pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  public static void injectCloudPush(FileModule instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }

  /**
   * Direct field write, with no check of the value, as in the other inject methods.
   */
  public static void injectAttentionMessagesManager(FileModule instance, AttentionMessagesManager attentionMessagesManager) {
    instance.attentionMessagesManager = attentionMessagesManager;
  }

  public static void injectTracker(FileModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The parameter type comes from this package, so the method needs no import for it.
   */
  public static void injectSystemUpdateMigrator(FileModule instance, SystemUpdateMigrator systemUpdateMigrator) {
    instance.systemUpdateMigrator = systemUpdateMigrator;
  }

  public static void injectCloudIapConfigProvider(FileModule instance, CloudIapConfigProvider cloudIapConfigProvider) {
    instance.cloudIapConfigProvider = cloudIapConfigProvider;
  }

  /**
   * The nested Enqueuer type is named through its outer class, which is the only import it needs.
   */
  public static void injectObfuscatedIapUserIdWorkerEnqueuer(FileModule instance, ObfuscatedIapUserIdWorker.Enqueuer obfuscatedIapUserIdWorkerEnqueuer) {
    instance.obfuscatedIapUserIdWorkerEnqueuer = obfuscatedIapUserIdWorkerEnqueuer;
  }

  public static void injectAndroid11PermissionsMigrator(FileModule instance, Android11PermissionsMigrator android11PermissionsMigrator) {
    instance.android11PermissionsMigrator = android11PermissionsMigrator;
  }

  /**
   * Sets the last field, matching the last step of injectMembers.
   */
  public static void injectAppSettingsPreferences(FileModule instance, AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
