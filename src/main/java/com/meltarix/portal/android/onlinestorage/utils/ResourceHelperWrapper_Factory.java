/*
 * Hands Dagger ResourceHelperWrapper instances: get and newInstance build a new, argument-free
 * object on each call, and create returns a single factory kept in a holder class that loads on
 * first use.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.Factory;

public final class ResourceHelperWrapper_Factory implements Factory<ResourceHelperWrapper> {
  @Override
  public ResourceHelperWrapper get() {
    return newInstance();
  }

  public static ResourceHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceHelperWrapper newInstance() {
    return new ResourceHelperWrapper();
  }

  private static final class InstanceHolder {
    private static final ResourceHelperWrapper_Factory INSTANCE = new ResourceHelperWrapper_Factory();
  }
}
