/*
 * Dagger members injector for OnboardingFragment. create and the constructor wrap a provider of
 * OnboardingViewModelFactory. injectMembers takes a value from that provider on each call and
 * writes it to the fragment's field.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider;

  public OnboardingFragment_MembersInjector(Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    this.onboardingViewModelFactoryProvider = onboardingViewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    return new OnboardingFragment_MembersInjector(onboardingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Because a value is requested on every call, two injections may give the fragment different
    // factories unless the provider returns the same one.
    injectOnboardingViewModelFactory(instance, onboardingViewModelFactoryProvider.get());
  }

  public static void injectOnboardingViewModelFactory(OnboardingFragment instance, OnboardingViewModelFactory onboardingViewModelFactory) {
    instance.onboardingViewModelFactory = onboardingViewModelFactory;
  }
}
