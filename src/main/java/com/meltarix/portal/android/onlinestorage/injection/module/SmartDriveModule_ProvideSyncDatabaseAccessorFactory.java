/*
 * Supplies the SyncDatabaseHelper binding as a Dagger Factory that depends on a
 * TransferDatabaseHelper. get() resolves that helper from its provider and passes it to the static
 * provideSyncDatabaseAccessor, which calls the module and rejects null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideSyncDatabaseAccessorFactory implements Factory<SyncDatabaseHelper> {
  private final SmartDriveModule module;

  /**
   * Resolved on every get(), not at construction. Any sharing of the helper comes from how this
   * provider is scoped, not from this class.
   */
  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  public SmartDriveModule_ProvideSyncDatabaseAccessorFactory(SmartDriveModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
  }

  @Override
  public SyncDatabaseHelper get() {
    // The transfer helper must be obtained before the sync helper can be built, because the module
    // method takes it as its only input.
    return provideSyncDatabaseAccessor(module, transferDatabaseHelperProvider.get());
  }

  public static SmartDriveModule_ProvideSyncDatabaseAccessorFactory create(SmartDriveModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    return new SmartDriveModule_ProvideSyncDatabaseAccessorFactory(module, transferDatabaseHelperProvider);
  }

  public static SyncDatabaseHelper provideSyncDatabaseAccessor(SmartDriveModule instance, TransferDatabaseHelper transferDatabaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDatabaseAccessor(transferDatabaseHelper));
  }
}
