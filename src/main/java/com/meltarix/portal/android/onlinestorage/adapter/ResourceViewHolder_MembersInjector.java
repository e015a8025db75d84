/*
 * Dagger members injector that fills shareExpirityDecider. injectMembers takes a value from the
 * provider on each call and passes it to injectShareExpirityDecider, which also accepts a ready
 * value. Because it is typed on ResourceViewHolder, it also accepts a ResourceGridViewHolder.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceViewHolder_MembersInjector implements MembersInjector<ResourceViewHolder> {
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  public ResourceViewHolder_MembersInjector(Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
  }

  public static MembersInjector<ResourceViewHolder> create(Provider<ShareExpirityDecider> shareExpirityDeciderProvider) {
    return new ResourceViewHolder_MembersInjector(shareExpirityDeciderProvider);
  }

  @Override
  public void injectMembers(ResourceViewHolder instance) {
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
  }

  public static void injectShareExpirityDecider(ResourceViewHolder instance, ShareExpirityDecider shareExpirityDecider) {
    instance.shareExpirityDecider = shareExpirityDecider;
  }
}
