/*
 * Dagger factory for ResourceNameDialogEventBus: create() returns one shared factory, built when
 * the holder class first loads. Each get() makes a new bus, whose results reach only subscribers
 * of that instance.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

public final class ResourceNameDialogEventBus_Factory implements Factory<ResourceNameDialogEventBus> {
  @Override
  public ResourceNameDialogEventBus get() {
    return newInstance();
  }

  public static ResourceNameDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceNameDialogEventBus newInstance() {
    return new ResourceNameDialogEventBus();
  }

  private static final class InstanceHolder {
    private static final ResourceNameDialogEventBus_Factory INSTANCE = new ResourceNameDialogEventBus_Factory();
  }
}
