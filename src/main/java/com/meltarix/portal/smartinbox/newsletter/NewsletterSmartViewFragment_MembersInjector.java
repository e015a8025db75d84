/*
 * Dagger members injector for NewsletterSmartViewFragment. It fills four fields of an already
 * created fragment from four providers. The tracker, counter and view model factory are written
 * through SmartInboxHeaderFragment_MembersInjector's static methods, so their assignments live in
 * that class. Only featureManager is written here. Each injectMembers call asks every provider for
 * one value and sets the fields in a fixed order.
 */
package com.meltarix.portal.smartinbox.newsletter;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsletterSmartViewFragment_MembersInjector implements MembersInjector<NewsletterSmartViewFragment> {
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NewsletterSmartViewFragment_MembersInjector(
      Provider<MailModuleTracker> trackerProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.counterProvider = counterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsletterSmartViewFragment> create(
      Provider<MailModuleTracker> trackerProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsletterSmartViewFragment_MembersInjector(trackerProvider, counterProvider, viewModelFactoryProvider, featureManagerProvider);
  }

  /**
   * Runs after the fragment exists, because members injection sets fields on an existing object
   * instead of passing constructor arguments.
   */
  @Override
  public void injectMembers(NewsletterSmartViewFragment instance) {
    // Reuses the header fragment injector's static setters, so those three fields are assigned by
    // that class and not repeated here.
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, counterProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * A direct field write, so featureManager must be non-private and visible from this package for
   * this to compile; a null argument simply clears the field.
   */
  public static void injectFeatureManager(NewsletterSmartViewFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
