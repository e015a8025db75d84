/*
 * Supplies CurrentTime objects for injection. Every get() or newInstance() builds a new one, while
 * create() returns one factory made on first use by InstanceHolder.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.Factory;

public final class CurrentTime_Factory implements Factory<CurrentTime> {
  @Override
  public CurrentTime get() {
    return newInstance();
  }

  public static CurrentTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTime newInstance() {
    return new CurrentTime();
  }

  private static final class InstanceHolder {
    private static final CurrentTime_Factory INSTANCE = new CurrentTime_Factory();
  }
}
