/*
 * Dagger factory for NotificationManagerProxy. get() resolves a Context at call time and
 * constructs a new proxy, while create only keeps the context provider.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  private final Provider<Context> contextProvider;

  public NotificationManagerProxy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerProxy get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerProxy_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerProxy_Factory(contextProvider);
  }

  /**
   * Direct construction for callers that already hold a Context.
   */
  public static NotificationManagerProxy newInstance(Context context) {
    return new NotificationManagerProxy(context);
  }
}
