/*
 * Dagger factory for AutoUploadStore whose get() asks the Context provider each time and
 * constructs a new store through newInstance().
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadStore_Factory implements Factory<AutoUploadStore> {
  private final Provider<Context> contextProvider;

  public AutoUploadStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so two get() calls give two separate store objects.
   */
  @Override
  public AutoUploadStore get() {
    return newInstance(contextProvider.get());
  }

  public static AutoUploadStore_Factory create(Provider<Context> contextProvider) {
    return new AutoUploadStore_Factory(contextProvider);
  }

  public static AutoUploadStore newInstance(Context context) {
    return new AutoUploadStore(context);
  }
}
