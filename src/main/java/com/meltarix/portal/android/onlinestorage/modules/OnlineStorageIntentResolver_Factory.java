/*
 * Builds OnlineStorageIntentResolver instances for Dagger. create returns one shared factory, held
 * by InstanceHolder, and each get makes a new resolver through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import dagger.internal.Factory;

public final class OnlineStorageIntentResolver_Factory implements Factory<OnlineStorageIntentResolver> {
  @Override
  public OnlineStorageIntentResolver get() {
    return newInstance();
  }

  public static OnlineStorageIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlineStorageIntentResolver newInstance() {
    return new OnlineStorageIntentResolver();
  }

  /**
   * The JVM initializes this holder once, on first use, so the shared factory is made only then.
   */
  private static final class InstanceHolder {
    private static final OnlineStorageIntentResolver_Factory INSTANCE = new OnlineStorageIntentResolver_Factory();
  }
}
