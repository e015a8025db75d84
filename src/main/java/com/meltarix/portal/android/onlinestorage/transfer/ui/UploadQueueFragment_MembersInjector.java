/*
 * Fills the six lateinit fields of an UploadQueueFragment. The constructor, or create, stores one
 * Dagger provider per field. injectMembers asks each provider for a value in field declaration
 * order and passes it to a matching static setter that writes the field directly. No value is
 * cached here, so what each fragment receives depends only on how each provider is scoped.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadQueueFragment_MembersInjector implements MembersInjector<UploadQueueFragment> {
  /**
   * Provider fields are final and assigned once in the constructor, so the injector does not
   * change after construction.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  /**
   * Held as a provider so the account manager is looked up on each injection, not when the
   * injector is built.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  public UploadQueueFragment_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  /**
   * Static wrapper over the constructor that returns the interface type.
   */
  public static MembersInjector<UploadQueueFragment> create(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new UploadQueueFragment_MembersInjector(transferQueueHelperProvider, accountManagerProvider, autoUploadManagerProvider, upsellingPerformerProvider, trackerProvider, upsellingLabelBuilderProvider);
  }

  @Override
  public void injectMembers(UploadQueueFragment instance) {
    // The six get calls run one after another. If one throws, for example the fourth, the first
    // three fields are already set and the last three remain uninitialized.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
  }

  /**
   * Each setter is a single field write with no checks. A null argument makes the lateinit
   * property read as uninitialized later.
   */
  public static void injectTransferQueueHelper(UploadQueueFragment instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Named after the fragment's accountManager field, not after the type.
   */
  public static void injectAccountManager(UploadQueueFragment instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAutoUploadManager(UploadQueueFragment instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectUpsellingPerformer(UploadQueueFragment instance, UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  public static void injectTracker(UploadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * This is the last setter injectMembers calls, so this field is set only if all five earlier
   * providers succeeded.
   */
  public static void injectUpsellingLabelBuilder(UploadQueueFragment instance, UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }
}
