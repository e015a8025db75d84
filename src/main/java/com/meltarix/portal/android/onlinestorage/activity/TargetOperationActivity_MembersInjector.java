/*
 * Dagger members injector for TargetOperationActivity. injectMembers asks the Tracker provider for
 * a value on each call and writes it to the activity's tracker field through injectTracker, which
 * callers can also use directly with a Tracker they already hold.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetOperationActivity_MembersInjector implements MembersInjector<TargetOperationActivity> {
  private final Provider<Tracker> trackerProvider;

  public TargetOperationActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TargetOperationActivity> create(Provider<Tracker> trackerProvider) {
    return new TargetOperationActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TargetOperationActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(TargetOperationActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
