/*
 * Supplies event buses for Dagger. create returns the one factory kept in InstanceHolder, while
 * get and newInstance each build a new bus, whose events reach only subscribers of that same
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareAlteredEventBus_Factory implements Factory<ExternalShareAlteredEventBus> {
  @Override
  public ExternalShareAlteredEventBus get() {
    return newInstance();
  }

  public static ExternalShareAlteredEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalShareAlteredEventBus newInstance() {
    return new ExternalShareAlteredEventBus();
  }

  private static final class InstanceHolder {
    private static final ExternalShareAlteredEventBus_Factory INSTANCE = new ExternalShareAlteredEventBus_Factory();
  }
}
