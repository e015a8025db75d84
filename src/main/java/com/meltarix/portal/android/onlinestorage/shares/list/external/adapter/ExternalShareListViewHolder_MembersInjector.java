/*
 * Implements Dagger's MembersInjector for ExternalShareListViewHolder. It keeps one Provider per
 * injectable field, and injectMembers asks each provider for a value and writes it straight into
 * the holder's lateinit property. The write works from Java because a Kotlin lateinit property
 * exposes its backing field with its setter's visibility.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalShareListViewHolder_MembersInjector implements MembersInjector<ExternalShareListViewHolder> {
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  public ExternalShareListViewHolder_MembersInjector(Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  public static MembersInjector<ExternalShareListViewHolder> create(Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    return new ExternalShareListViewHolder_MembersInjector(shareExpirityDeciderProvider, shareLabelsProviderProvider);
  }

  /**
   * Must run before the holder reads either field. Each call asks the providers again, so whether
   * two holders share one object depends on the binding.
   */
  @Override
  public void injectMembers(ExternalShareListViewHolder instance) {
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  /**
   * Lets a caller set this one field from a value it already holds, bypassing the providers.
   */
  public static void injectShareExpirityDecider(ExternalShareListViewHolder instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  public static void injectShareLabelsProvider(ExternalShareListViewHolder instance, ShareLabelsProvider shareLabelsProvider) {
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
