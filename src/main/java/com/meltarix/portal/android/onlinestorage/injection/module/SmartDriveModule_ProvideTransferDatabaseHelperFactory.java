/*
 * Supplies the TransferDatabaseHelper binding as a Dagger Factory. get() resolves a Context and
 * calls the static provideTransferDatabaseHelper, which builds the helper through the module and
 * rejects null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartDriveModule_ProvideTransferDatabaseHelperFactory implements Factory<TransferDatabaseHelper> {
  private final SmartDriveModule module;

  /**
   * Read anew on each get(); no Context is held beyond the provider.
   */
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideTransferDatabaseHelperFactory(SmartDriveModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferDatabaseHelper get() {
    return provideTransferDatabaseHelper(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideTransferDatabaseHelperFactory create(SmartDriveModule module, Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideTransferDatabaseHelperFactory(module, contextProvider);
  }

  public static TransferDatabaseHelper provideTransferDatabaseHelper(SmartDriveModule instance, Context context) {
    // checkNotNullFromProvides turns a null helper into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDatabaseHelper(context));
  }
}
