/*
 * Dagger factory for AutoBackupAdvertisingMediaStore. It keeps a Context provider and a
 * MediaStoreHelper provider, and get() resolves both and builds a new object through
 * newInstance(). A caller with ready values can also call newInstance() directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertisingMediaStore_Factory implements Factory<AutoBackupAdvertisingMediaStore> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  public AutoBackupAdvertisingMediaStore_Factory(Provider<Context> contextProvider, Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  /**
   * The Context provider is asked before the MediaStoreHelper provider. If the first throws, the
   * second is not asked and nothing is built.
   */
  @Override
  public AutoBackupAdvertisingMediaStore get() {
    return newInstance(contextProvider.get(), mediaStoreHelperProvider.get());
  }

  public static AutoBackupAdvertisingMediaStore_Factory create(Provider<Context> contextProvider, Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new AutoBackupAdvertisingMediaStore_Factory(contextProvider, mediaStoreHelperProvider);
  }

  public static AutoBackupAdvertisingMediaStore newInstance(Context context, MediaStoreHelper mediaStoreHelper) {
    return new AutoBackupAdvertisingMediaStore(context, mediaStoreHelper);
  }
}
