/*
 * Dagger factory for ConfirmationDialogEventBus: create() returns one shared factory from the
 * holder class, and each get() makes a new bus. A bus's events reach only subscribers of that same
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

public final class ConfirmationDialogEventBus_Factory implements Factory<ConfirmationDialogEventBus> {
  @Override
  public ConfirmationDialogEventBus get() {
    return newInstance();
  }

  public static ConfirmationDialogEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationDialogEventBus newInstance() {
    return new ConfirmationDialogEventBus();
  }

  private static final class InstanceHolder {
    private static final ConfirmationDialogEventBus_Factory INSTANCE = new ConfirmationDialogEventBus_Factory();
  }
}
