/*
 * Sets the event bus field of a ResourceNameDialogFragment from a provider, with one get() per
 * injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceNameDialogFragment_MembersInjector implements MembersInjector<ResourceNameDialogFragment> {
  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  public ResourceNameDialogFragment_MembersInjector(Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
  }

  /**
   * create() only wraps the provider; it gives the same injector as the public constructor.
   */
  public static MembersInjector<ResourceNameDialogFragment> create(Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider) {
    return new ResourceNameDialogFragment_MembersInjector(resourceNameDialogEventBusProvider);
  }

  @Override
  public void injectMembers(ResourceNameDialogFragment instance) {
    injectResourceNameDialogEventBus(instance, resourceNameDialogEventBusProvider.get());
  }

  /**
   * Writes the lateinit field directly. The dialog's OK handler reads it, so it must be set before
   * OK is tapped.
   */
  public static void injectResourceNameDialogEventBus(ResourceNameDialogFragment instance, ResourceNameDialogEventBus resourceNameDialogEventBus) {
    instance.resourceNameDialogEventBus = resourceNameDialogEventBus;
  }
}
