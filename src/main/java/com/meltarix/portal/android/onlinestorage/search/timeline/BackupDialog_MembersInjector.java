/*
 * Fills the five injectable fields of a BackupDialog from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers calls each provider's get() once, in
 * declaration order, and passes the value to the matching static inject method, which only assigns
 * the field. The static methods can also set a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigning the fields from Java works because a Kotlin lateinit property exposes its backing
 * field with the property's visibility. Making a BackupDialog field private would stop this class
 * compiling.
 */
public final class BackupDialog_MembersInjector implements MembersInjector<BackupDialog> {
  /**
   * Providers are kept rather than values, so each injected dialog fetches its own dependencies.
   * Whether those are shared objects depends on the bindings' scopes.
   */
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadUiStateIconSetter> iconSetterProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public BackupDialog_MembersInjector(Provider<AutoUploadUiState> autoUploadUiStateProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadUiStateIconSetter> iconSetterProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.iconSetterProvider = iconSetterProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BackupDialog> create(Provider<AutoUploadUiState> autoUploadUiStateProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadUiStateIconSetter> iconSetterProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new BackupDialog_MembersInjector(autoUploadUiStateProvider, transferQueueHelperProvider, iconSetterProvider, autoUploadManagerProvider, accountManagerProvider);
  }

  /**
   * If one get() throws, the assignments after it do not run and those fields stay uninitialized
   * on the dialog.
   */
  @Override
  public void injectMembers(BackupDialog instance) {
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectIconSetter(instance, iconSetterProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the field directly rather than through the Kotlin setter with its null check. A null
   * from a provider is therefore noticed only when the dialog reads the property.
   */
  public static void injectAutoUploadUiState(BackupDialog instance, AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  public static void injectTransferQueueHelper(BackupDialog instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectIconSetter(BackupDialog instance, AutoUploadUiStateIconSetter iconSetter) {
    instance.iconSetter = iconSetter;
  }

  public static void injectAutoUploadManager(BackupDialog instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectAccountManager(BackupDialog instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
