/*
 * Sets the file import helper and tracker fields of a PrepareFilesToUploadFragment. It takes one
 * value from each provider per injectMembers call, the helper first.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepareFilesToUploadFragment_MembersInjector implements MembersInjector<PrepareFilesToUploadFragment> {
  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public PrepareFilesToUploadFragment_MembersInjector(Provider<FileImportHelper> fileImportHelperProvider, Provider<Tracker> trackerProvider) {
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepareFilesToUploadFragment> create(Provider<FileImportHelper> fileImportHelperProvider, Provider<Tracker> trackerProvider) {
    return new PrepareFilesToUploadFragment_MembersInjector(fileImportHelperProvider, trackerProvider);
  }

  /**
   * onCreate reads the helper right after injection to name and type the picked files, so an unset
   * lateinit field would throw there.
   */
  @Override
  public void injectMembers(PrepareFilesToUploadFragment instance) {
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The static setters write the fields directly and let a caller set one field with a ready
   * value, without a provider.
   */
  public static void injectFileImportHelper(PrepareFilesToUploadFragment instance, FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  public static void injectTracker(PrepareFilesToUploadFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
