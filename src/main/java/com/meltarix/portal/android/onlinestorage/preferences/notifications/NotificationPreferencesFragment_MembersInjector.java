/*
 * Sets the cloudPush field of NotificationPreferencesFragment for Dagger. The value comes from a
 * stored Provider, asked once per injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications;

import com.meltarix.portal.android.onlinestorage.push.CloudPush;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPreferencesFragment_MembersInjector implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<CloudPush> cloudPushProvider;

  public NotificationPreferencesFragment_MembersInjector(Provider<CloudPush> cloudPushProvider) {
    this.cloudPushProvider = cloudPushProvider;
  }

  public static MembersInjector<NotificationPreferencesFragment> create(Provider<CloudPush> cloudPushProvider) {
    return new NotificationPreferencesFragment_MembersInjector(cloudPushProvider);
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    injectCloudPush(instance, cloudPushProvider.get());
  }

  /**
   * Writes the lateinit field directly, which works because its backing field takes the property's
   * visibility. It can be called on its own, without an injector instance.
   */
  public static void injectCloudPush(NotificationPreferencesFragment instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }
}
