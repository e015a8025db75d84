/*
 * Sets the receiver's debug actions field for Dagger. create wraps a provider, and each
 * injectMembers call asks that provider for an instance. It hands the instance to the static
 * injectDeveloperActions, which assigns the field directly, so whether receivers share one
 * instance depends on the provider's scope.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdbDebugBroadcastReceiver_MembersInjector implements MembersInjector<AdbDebugBroadcastReceiver> {
  private final Provider<DeveloperActions> developerActionsProvider;

  public AdbDebugBroadcastReceiver_MembersInjector(Provider<DeveloperActions> developerActionsProvider) {
    this.developerActionsProvider = developerActionsProvider;
  }

  public static MembersInjector<AdbDebugBroadcastReceiver> create(Provider<DeveloperActions> developerActionsProvider) {
    return new AdbDebugBroadcastReceiver_MembersInjector(developerActionsProvider);
  }

  @Override
  public void injectMembers(AdbDebugBroadcastReceiver instance) {
    injectDeveloperActions(instance, developerActionsProvider.get());
  }

  public static void injectDeveloperActions(AdbDebugBroadcastReceiver instance, DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }
}
