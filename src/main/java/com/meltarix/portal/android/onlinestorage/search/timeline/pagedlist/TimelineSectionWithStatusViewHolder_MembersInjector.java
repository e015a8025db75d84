/*
 * Members injector (Dagger) for TimelineSectionWithStatusViewHolder. It keeps one Provider per
 * injected field, and injectMembers asks each Provider for a value and writes it into the matching
 * lateinit field through the static inject methods. Until that has run on a holder, reading either
 * field throws. The static methods can also set a single field from an object the caller already
 * has.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSectionWithStatusViewHolder_MembersInjector implements MembersInjector<TimelineSectionWithStatusViewHolder> {
  private final Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public TimelineSectionWithStatusViewHolder_MembersInjector(Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider, Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.backupIconSetterProvider = backupIconSetterProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  /**
   * create only wraps the two Providers; no value is requested until injectMembers runs.
   */
  public static MembersInjector<TimelineSectionWithStatusViewHolder> create(Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider, Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new TimelineSectionWithStatusViewHolder_MembersInjector(backupIconSetterProvider, autoUploadUiStateProvider);
  }

  @Override
  public void injectMembers(TimelineSectionWithStatusViewHolder instance) {
    // The icon setter is written before the upload state, and each Provider is asked once per
    // injected holder.
    injectBackupIconSetter(instance, backupIconSetterProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
  }

  public static void injectBackupIconSetter(TimelineSectionWithStatusViewHolder instance, AutoUploadUiStateIconSetter backupIconSetter) {
    instance.backupIconSetter = backupIconSetter;
  }

  public static void injectAutoUploadUiState(TimelineSectionWithStatusViewHolder instance, AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }
}
