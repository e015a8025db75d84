/*
 * Sets the commandProvider field of FaqCocosWorker for Dagger. The Provider is stored at
 * construction and asked once on each injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqCocosWorker_MembersInjector implements MembersInjector<FaqCocosWorker> {
  private final Provider<FaqCommandProvider> commandProviderProvider;

  public FaqCocosWorker_MembersInjector(Provider<FaqCommandProvider> commandProviderProvider) {
    this.commandProviderProvider = commandProviderProvider;
  }

  public static MembersInjector<FaqCocosWorker> create(Provider<FaqCommandProvider> commandProviderProvider) {
    return new FaqCocosWorker_MembersInjector(commandProviderProvider);
  }

  @Override
  public void injectMembers(FaqCocosWorker instance) {
    // A fresh get on every injection, so whether two workers share one FaqCommandProvider depends
    // on how that provider is scoped.
    injectCommandProvider(instance, commandProviderProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectCommandProvider(FaqCocosWorker instance, FaqCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }
}
