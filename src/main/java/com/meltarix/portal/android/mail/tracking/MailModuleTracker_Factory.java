/*
 * Builds MailModuleTracker objects for Dagger from nine providers, one for each constructor
 * argument. The constructor and create only store the providers. Only get resolves them, fetching
 * each dependency at that moment and passing all nine into a new MailModuleTracker. newInstance
 * skips the providers and takes dependencies that are already resolved. Every method uses the same
 * argument order as the MailModuleTracker constructor, so adding, removing or reordering one of
 * its parameters needs the same change in all four places.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailModuleTracker_Factory implements Factory<MailModuleTracker> {
  /**
   * Each provider field is final and set once in the constructor. None of them is called until get
   * runs, so creating the factory builds no dependency.
   */
  private final Provider<Tracker> delegateTrackerProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Only stores the references and makes no null check. A null provider surfaces as a
   * NullPointerException the first time get is called.
   */
  public MailModuleTracker_Factory(
      Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.delegateTrackerProvider = delegateTrackerProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  /**
   * Calls every provider once per call and returns a new MailModuleTracker each time, so two calls
   * give two distinct trackers; whether they share dependencies depends on what each provider
   * returns. Java evaluates arguments left to right, so if one provider throws, the ones before it
   * have already run and no tracker is built.
   */
  @Override
  public MailModuleTracker get() {
    return new MailModuleTracker(
        delegateTrackerProvider.get(),
        trackerModulePluginProvider.get(),
        featureManagerProvider.get(),
        folderHelperWrapperProvider.get(),
        categoryNavigationHelperProvider.get(),
        preferencesProvider.get(),
        consentStatusProvider.get(),
        folderRepositoryProvider.get(),
        mailRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns the factory itself, which is a Dagger Factory
   * and so a Provider of MailModuleTracker.
   */
  public static MailModuleTracker_Factory create(
      Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailModuleTracker_Factory(
        delegateTrackerProvider,
        trackerModulePluginProvider,
        featureManagerProvider,
        folderHelperWrapperProvider,
        categoryNavigationHelperProvider,
        preferencesProvider,
        consentStatusProvider,
        folderRepositoryProvider,
        mailRepositoryProvider);
  }

  /**
   * Builds a MailModuleTracker from dependencies the caller already holds, without calling any
   * provider. It passes them through in the same order that get uses.
   */
  public static MailModuleTracker newInstance(
      Tracker delegateTracker,
      TrackingModulePlugin trackerModulePlugin,
      FeatureManager featureManager,
      FolderHelperWrapper folderHelperWrapper,
      CategoryNavigationHelper categoryNavigationHelper,
      Preferences preferences,
      ConsentStatusProvider consentStatusProvider,
      FolderRepository folderRepository,
      MailRepository mailRepository) {
    return new MailModuleTracker(
        delegateTracker,
        trackerModulePlugin,
        featureManager,
        folderHelperWrapper,
        categoryNavigationHelper,
        preferences,
        consentStatusProvider,
        folderRepository,
        mailRepository);
  }
}
