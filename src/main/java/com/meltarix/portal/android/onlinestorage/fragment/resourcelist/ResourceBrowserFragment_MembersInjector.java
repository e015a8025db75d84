/*
 * Sets the one injected field of a ResourceBrowserFragment from a stored provider. The provider is
 * asked for a value on every injectMembers call, while create and the constructor only store it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceBrowserFragment_MembersInjector implements MembersInjector<ResourceBrowserFragment> {
  private final Provider<ShareNotificationsManager> shareNotificationsManagerProvider;

  public ResourceBrowserFragment_MembersInjector(Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    this.shareNotificationsManagerProvider = shareNotificationsManagerProvider;
  }

  public static MembersInjector<ResourceBrowserFragment> create(Provider<ShareNotificationsManager> shareNotificationsManagerProvider) {
    return new ResourceBrowserFragment_MembersInjector(shareNotificationsManagerProvider);
  }

  @Override
  public void injectMembers(ResourceBrowserFragment instance) {
    // Only this class's own field is set here.
    injectShareNotificationsManager(instance, shareNotificationsManagerProvider.get());
  }

  /**
   * Writes the Kotlin lateinit backing field directly; a null value leaves it reading as
   * uninitialized.
   */
  public static void injectShareNotificationsManager(ResourceBrowserFragment instance, ShareNotificationsManager shareNotificationsManager) {
    instance.shareNotificationsManager = shareNotificationsManager;
  }
}
