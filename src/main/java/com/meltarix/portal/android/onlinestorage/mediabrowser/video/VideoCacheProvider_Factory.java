/*
 * Builds VideoCacheProvider objects for injection from a Context provider. Each get() asks the
 * provider for a Context, and newInstance() makes a new cache provider from it, so there is one
 * per call unless the caller scopes it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCacheProvider_Factory implements Factory<VideoCacheProvider> {
  private final Provider<Context> contextProvider;

  public VideoCacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCacheProvider get() {
    return newInstance(contextProvider.get());
  }

  public static VideoCacheProvider_Factory create(Provider<Context> contextProvider) {
    return new VideoCacheProvider_Factory(contextProvider);
  }

  public static VideoCacheProvider newInstance(Context context) {
    return new VideoCacheProvider(context);
  }
}
