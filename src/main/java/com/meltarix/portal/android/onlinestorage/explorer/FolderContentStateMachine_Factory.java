/*
 * Dagger factory for FolderContentStateMachine: each get() builds a new machine through
 * newInstance, while create() hands out one shared factory.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import dagger.internal.Factory;

public final class FolderContentStateMachine_Factory implements Factory<FolderContentStateMachine> {
  @Override
  public FolderContentStateMachine get() {
    return newInstance();
  }

  public static FolderContentStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderContentStateMachine newInstance() {
    return new FolderContentStateMachine();
  }

  /**
   * This holder class is loaded on the first create(), so the one factory is built then.
   */
  private static final class InstanceHolder {
    private static final FolderContentStateMachine_Factory INSTANCE = new FolderContentStateMachine_Factory();
  }
}
