/*
 * Holds only a static helper that calls the module's provideCloudCoreDataCleaner and rejects null.
 * The private constructor means this class is never instantiated, and it implements no Factory.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;

import dagger.internal.Preconditions;

public final class SmartDriveModule_ProvideCloudCoreDataCleanerFactory {
  private SmartDriveModule_ProvideCloudCoreDataCleanerFactory() {
  }

  public static CloudCoreDataCleaner provideCloudCoreDataCleaner(SmartDriveModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCloudCoreDataCleaner(context));
  }
}
