/*
 * Injects the tracker and the auto upload manager into an AutouploadPreferenceFragment.
 * injectMembers reads one value from each provider, tracker first, and writes it through the
 * public static setter for that field. A component can call those setters alone when it already
 * has the value. create wraps the two providers in a new injector typed as MembersInjector.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutouploadPreferenceFragment_MembersInjector implements MembersInjector<AutouploadPreferenceFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutouploadPreferenceFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutouploadPreferenceFragment> create(Provider<Tracker> trackerProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutouploadPreferenceFragment_MembersInjector(trackerProvider, autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutouploadPreferenceFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  /**
   * Direct field write. A null here makes the lateinit tracker read as uninitialized later, rather
   * than failing now.
   */
  public static void injectTracker(AutouploadPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAutoUploadManager(AutouploadPreferenceFragment instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
