/*
 * Lets Dagger build the converter. create wraps a context provider, and each get call draws a
 * context and constructs a new converter. newInstance constructs one from a context already in
 * hand.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentObserverToRxJavaConverter_Factory implements Factory<ContentObserverToRxJavaConverter> {
  private final Provider<Context> contextProvider;

  public ContentObserverToRxJavaConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentObserverToRxJavaConverter get() {
    // No caching here: two get calls give two converters.
    return newInstance(contextProvider.get());
  }

  public static ContentObserverToRxJavaConverter_Factory create(Provider<Context> contextProvider) {
    return new ContentObserverToRxJavaConverter_Factory(contextProvider);
  }

  public static ContentObserverToRxJavaConverter newInstance(Context context) {
    return new ContentObserverToRxJavaConverter(context);
  }
}
