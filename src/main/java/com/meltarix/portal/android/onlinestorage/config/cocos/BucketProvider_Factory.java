/*
 * Supplies BucketProvider instances. The provider needs no dependencies, so one lazily created
 * factory is shared and each get() builds a new BucketProvider.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import dagger.internal.Factory;

public final class BucketProvider_Factory implements Factory<BucketProvider> {
  @Override
  public BucketProvider get() {
    return newInstance();
  }

  public static BucketProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BucketProvider newInstance() {
    return new BucketProvider();
  }

  private static final class InstanceHolder {
    private static final BucketProvider_Factory INSTANCE = new BucketProvider_Factory();
  }
}
