/*
 * Supplies OTTJumpHandler instances; the handler needs nothing, so one shared factory serves all
 * callers and each get() builds a new handler.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import dagger.internal.Factory;

public final class OTTJumpHandler_Factory implements Factory<OTTJumpHandler> {
  @Override
  public OTTJumpHandler get() {
    return newInstance();
  }

  public static OTTJumpHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OTTJumpHandler newInstance() {
    return new OTTJumpHandler();
  }

  /**
   * This holder class is loaded, and INSTANCE created, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OTTJumpHandler_Factory INSTANCE = new OTTJumpHandler_Factory();
  }
}
