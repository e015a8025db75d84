/*
 * Implements Dagger's MembersInjector for InternalShareListViewHolder with a single Provider.
 * injectMembers asks it for a labels provider and writes that into the holder's lateinit field,
 * which Kotlin exposes to Java.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalShareListViewHolder_MembersInjector implements MembersInjector<InternalShareListViewHolder> {
  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  public InternalShareListViewHolder_MembersInjector(Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  /**
   * Only stores the provider; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<InternalShareListViewHolder> create(Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    return new InternalShareListViewHolder_MembersInjector(shareLabelsProviderProvider);
  }

  @Override
  public void injectMembers(InternalShareListViewHolder instance) {
    // Calls get on every injection, so each holder receives whatever the binding hands out.
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  public static void injectShareLabelsProvider(InternalShareListViewHolder instance, ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
