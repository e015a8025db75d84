/*
 * Fills the five injected fields of a HelpAndFeedbackFragment for Dagger. The constructor and
 * create store one Provider per field. injectMembers then asks each provider once and hands the
 * value to a static setter that writes the field directly. The static setters can also be called
 * alone, so one field can be set without touching the others.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackFragment_MembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  /**
   * One provider per injected field. None is called until injectMembers runs.
   */
  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeedbackMailComposer> feedbackMailComposerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Only stores the five providers. Their order must match create and the fields they feed.
   */
  public HelpAndFeedbackFragment_MembersInjector(Provider<FaqConfig> faqConfigProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<FeedbackMailComposer> feedbackMailComposerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.faqConfigProvider = faqConfigProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.feedbackMailComposerProvider = feedbackMailComposerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<HelpAndFeedbackFragment> create(Provider<FaqConfig> faqConfigProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<FeedbackMailComposer> feedbackMailComposerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackFragment_MembersInjector(faqConfigProvider, hostApiProvider, trackerProvider, feedbackMailComposerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    // Fields are set in the order faqConfig, hostApi, tracker, feedbackMailComposer,
    // customTabsLauncher. If a provider throws, the fields before it are already set and those
    // after it stay uninitialized.
    injectFaqConfig(instance, faqConfigProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeedbackMailComposer(instance, feedbackMailComposerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter. Java can do this because a Kotlin
   * lateinit property exposes its backing field with the property's visibility.
   */
  public static void injectFaqConfig(HelpAndFeedbackFragment instance, FaqConfig faqConfig) {
    instance.faqConfig = faqConfig;
  }

  public static void injectHostApi(HelpAndFeedbackFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(HelpAndFeedbackFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeedbackMailComposer(HelpAndFeedbackFragment instance, FeedbackMailComposer feedbackMailComposer) {
    instance.feedbackMailComposer = feedbackMailComposer;
  }

  public static void injectCustomTabsLauncher(HelpAndFeedbackFragment instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
