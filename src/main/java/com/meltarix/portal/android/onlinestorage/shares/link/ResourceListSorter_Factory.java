/*
 * Supplies ResourceListSorter, which has no dependencies. create returns one shared factory held
 * in a lazily initialised holder class, while get and newInstance build a new sorter on every
 * call.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ResourceListSorter_Factory implements Factory<ResourceListSorter> {
  @Override
  public ResourceListSorter get() {
    return newInstance();
  }

  public static ResourceListSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceListSorter newInstance() {
    return new ResourceListSorter();
  }

  private static final class InstanceHolder {
    private static final ResourceListSorter_Factory INSTANCE = new ResourceListSorter_Factory();
  }
}
