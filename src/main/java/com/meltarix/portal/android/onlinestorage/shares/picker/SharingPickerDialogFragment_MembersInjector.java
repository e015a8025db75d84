/*
 * Implements Dagger's MembersInjector for SharingPickerDialogFragment with six Providers, one per
 * lateinit field. injectMembers fetches a value from each, and the static inject methods write it
 * straight into the field. The two SharingPickerAdapter fields each have their own provider and
 * their own get call. Whether they end up as one object or two therefore depends on how those
 * providers are bound.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingPickerDialogFragment_MembersInjector implements MembersInjector<SharingPickerDialogFragment> {
  private final Provider<SharingPickerAdapter> appsListAdapterProvider;

  private final Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FileHandler> fileHandlerProvider;

  private final Provider<SharingPickerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ShareLabelsProvider> labelsProviderProvider;

  /**
   * Both adapter parameters share a type, so passing them in the wrong order still compiles and
   * fills the wrong fields.
   */
  public SharingPickerDialogFragment_MembersInjector(Provider<SharingPickerAdapter> appsListAdapterProvider, Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider, Provider<Tracker> trackerProvider, Provider<FileHandler> fileHandlerProvider, Provider<SharingPickerViewModelFactory> viewModelFactoryProvider, Provider<ShareLabelsProvider> labelsProviderProvider) {
    this.appsListAdapterProvider = appsListAdapterProvider;
    this.appsListForBinaryAdapterProvider = appsListForBinaryAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.fileHandlerProvider = fileHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.labelsProviderProvider = labelsProviderProvider;
  }

  /**
   * Only stores the providers; values are fetched in injectMembers.
   */
  public static MembersInjector<SharingPickerDialogFragment> create(Provider<SharingPickerAdapter> appsListAdapterProvider, Provider<SharingPickerAdapter> appsListForBinaryAdapterProvider, Provider<Tracker> trackerProvider, Provider<FileHandler> fileHandlerProvider, Provider<SharingPickerViewModelFactory> viewModelFactoryProvider, Provider<ShareLabelsProvider> labelsProviderProvider) {
    return new SharingPickerDialogFragment_MembersInjector(appsListAdapterProvider, appsListForBinaryAdapterProvider, trackerProvider, fileHandlerProvider, viewModelFactoryProvider, labelsProviderProvider);
  }

  @Override
  public void injectMembers(SharingPickerDialogFragment instance) {
    // Each call fetches all six values anew and overwrites whatever the fields held.
    injectAppsListAdapter(instance, appsListAdapterProvider.get());
    injectAppsListForBinaryAdapter(instance, appsListForBinaryAdapterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFileHandler(instance, fileHandlerProvider.get());
    // The fragment reads this field right after injection to build its view model, so it must be
    // set by then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLabelsProvider(instance, labelsProviderProvider.get());
  }

  /**
   * Used by injectMembers, and by callers that want to set one field from a value they already
   * hold.
   */
  public static void injectAppsListAdapter(SharingPickerDialogFragment instance, SharingPickerAdapter appsListAdapter) {
    instance.appsListAdapter = appsListAdapter;
  }

  /**
   * Takes the second adapter; nothing here keeps it from being the same object as the first.
   */
  public static void injectAppsListForBinaryAdapter(SharingPickerDialogFragment instance, SharingPickerAdapter appsListForBinaryAdapter) {
    instance.appsListForBinaryAdapter = appsListForBinaryAdapter;
  }

  public static void injectTracker(SharingPickerDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFileHandler(SharingPickerDialogFragment instance, FileHandler fileHandler) {
    instance.fileHandler = fileHandler;
  }

  public static void injectViewModelFactory(SharingPickerDialogFragment instance, SharingPickerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLabelsProvider(SharingPickerDialogFragment instance, ShareLabelsProvider labelsProvider) {
    instance.labelsProvider = labelsProvider;
  }
}
