/*
 * Wraps ApplicationModule.provideBackupFolderCache as a Factory; get() forwards to the static
 * method, which calls the module and rejects a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBackupFolderCacheFactory implements Factory<BackupFolderCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackupFolderCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BackupFolderCache get() {
    // Each call reaches the module's new BackupFolderCache(), so this factory alone returns a
    // different cache every time; a shared instance needs a caching wrapper around it.
    return provideBackupFolderCache(module);
  }

  public static ApplicationModule_ProvideBackupFolderCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBackupFolderCacheFactory(module);
  }

  public static BackupFolderCache provideBackupFolderCache(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackupFolderCache());
  }
}
