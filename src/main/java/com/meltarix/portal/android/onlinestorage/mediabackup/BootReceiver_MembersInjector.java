/*
 * Fills the autoUploadManager field of BootReceiver for Dagger. injectMembers asks the provider
 * once per call and hands the value to the static setter, which simply assigns it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public BootReceiver_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new BootReceiver_MembersInjector(autoUploadManagerProvider);
  }

  /**
   * Before this runs, reading the lateinit field on the receiver throws. Calling it again replaces
   * the manager with whatever the provider returns next.
   */
  @Override
  public void injectMembers(BootReceiver instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  public static void injectAutoUploadManager(BootReceiver instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
