/*
 * Supplies ShareExpirityDecider instances for Dagger. create hands back one factory, made on first
 * use of InstanceHolder, while get and newInstance build a fresh decider on each call.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import dagger.internal.Factory;

public final class ShareExpirityDecider_Factory implements Factory<ShareExpirityDecider> {
  @Override
  public ShareExpirityDecider get() {
    return newInstance();
  }

  public static ShareExpirityDecider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareExpirityDecider newInstance() {
    return new ShareExpirityDecider();
  }

  private static final class InstanceHolder {
    private static final ShareExpirityDecider_Factory INSTANCE = new ShareExpirityDecider_Factory();
  }
}
