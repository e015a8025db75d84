/*
 * Supplies FileUtilsWrapper instances to Dagger: get and newInstance each build a new object with
 * no arguments, while create always returns one shared factory held in a holder class that loads
 * on first use.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.Factory;

public final class FileUtilsWrapper_Factory implements Factory<FileUtilsWrapper> {
  @Override
  public FileUtilsWrapper get() {
    return newInstance();
  }

  public static FileUtilsWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUtilsWrapper newInstance() {
    return new FileUtilsWrapper();
  }

  private static final class InstanceHolder {
    private static final FileUtilsWrapper_Factory INSTANCE = new FileUtilsWrapper_Factory();
  }
}
