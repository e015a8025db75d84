/*
 * Supplies ExternalShareContextProvider instances for Dagger. create returns the single factory
 * from InstanceHolder, and every get or newInstance builds a provider with empty maps, so recorded
 * links live only in that instance.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareContextProvider_Factory implements Factory<ExternalShareContextProvider> {
  @Override
  public ExternalShareContextProvider get() {
    return newInstance();
  }

  public static ExternalShareContextProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareContextProvider newInstance() {
    return new ExternalShareContextProvider();
  }

  private static final class InstanceHolder {
    private static final ExternalShareContextProvider_Factory INSTANCE = new ExternalShareContextProvider_Factory();
  }
}
