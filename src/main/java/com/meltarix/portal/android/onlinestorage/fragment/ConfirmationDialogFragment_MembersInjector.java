/*
 * Sets the event bus field of a ConfirmationDialogFragment from a provider, with one get() per
 * injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ConfirmationDialogFragment_MembersInjector(Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  /**
   * create() only wraps the provider; it gives the same injector as the public constructor.
   */
  public static MembersInjector<ConfirmationDialogFragment> create(Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ConfirmationDialogFragment_MembersInjector(confirmationDialogEventBusProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
  }

  /**
   * Writes the lateinit field directly. The dialog's button handlers read it, so it must be set
   * before a button is tapped.
   */
  public static void injectConfirmationDialogEventBus(ConfirmationDialogFragment instance, ConfirmationDialogEventBus confirmationDialogEventBus) {
    instance.confirmationDialogEventBus = confirmationDialogEventBus;
  }
}
