/*
 * Sets both injected fields of an AttentionMessageOnboardingFragment. injectMembers asks each
 * provider once per call, the onboarding first and the tracker second, and hands each value to its
 * static setter.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionMessageOnboardingFragment_MembersInjector implements MembersInjector<AttentionMessageOnboardingFragment> {
  private final Provider<Onboarding> onboardingProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Holds the providers without calling them, so nothing is built until injectMembers runs.
   */
  public AttentionMessageOnboardingFragment_MembersInjector(Provider<Onboarding> onboardingProvider, Provider<Tracker> trackerProvider) {
    this.onboardingProvider = onboardingProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AttentionMessageOnboardingFragment> create(Provider<Onboarding> onboardingProvider, Provider<Tracker> trackerProvider) {
    return new AttentionMessageOnboardingFragment_MembersInjector(onboardingProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AttentionMessageOnboardingFragment instance) {
    injectOnboarding(instance, onboardingProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static setters write the lateinit fields directly, which Kotlin exposes to Java. Either
   * can be used alone to set one field with a ready value.
   */
  public static void injectOnboarding(AttentionMessageOnboardingFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  public static void injectTracker(AttentionMessageOnboardingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
