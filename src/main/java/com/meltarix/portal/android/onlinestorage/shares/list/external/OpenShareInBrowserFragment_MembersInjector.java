/*
 * Fills the share URL constructor and tracker fields of an OpenShareInBrowserFragment. create
 * stores one provider for each field. injectMembers then takes a value from each provider, the URL
 * constructor first, and hands it to the matching static setter, which writes the fragment's field
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenShareInBrowserFragment_MembersInjector implements MembersInjector<OpenShareInBrowserFragment> {
  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<Tracker> trackerProvider;

  public OpenShareInBrowserFragment_MembersInjector(Provider<ShareUrlConstructor> shareUrlConstructorProvider, Provider<Tracker> trackerProvider) {
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OpenShareInBrowserFragment> create(Provider<ShareUrlConstructor> shareUrlConstructorProvider, Provider<Tracker> trackerProvider) {
    return new OpenShareInBrowserFragment_MembersInjector(shareUrlConstructorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OpenShareInBrowserFragment instance) {
    // The providers are queried on every call. A fragment that is injected again gets whatever its
    // providers return at that time, replacing the earlier values.
    injectShareUrlConstructor(instance, shareUrlConstructorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectShareUrlConstructor(OpenShareInBrowserFragment instance, ShareUrlConstructor shareUrlConstructor) {
    instance.shareUrlConstructor = shareUrlConstructor;
  }

  public static void injectTracker(OpenShareInBrowserFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
