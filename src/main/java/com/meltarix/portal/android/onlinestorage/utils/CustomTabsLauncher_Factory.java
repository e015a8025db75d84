/*
 * Dagger factory for CustomTabsLauncher. With no dependencies, create returns one shared factory
 * from a lazily initialised holder, while each get still builds a new CustomTabsLauncher.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.Factory;

public final class CustomTabsLauncher_Factory implements Factory<CustomTabsLauncher> {
  @Override
  public CustomTabsLauncher get() {
    return newInstance();
  }

  public static CustomTabsLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTabsLauncher newInstance() {
    return new CustomTabsLauncher();
  }

  private static final class InstanceHolder {
    private static final CustomTabsLauncher_Factory INSTANCE = new CustomTabsLauncher_Factory();
  }
}
