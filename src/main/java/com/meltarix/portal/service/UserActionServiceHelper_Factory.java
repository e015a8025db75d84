/*
 * Dagger factory for UserActionServiceHelper. It keeps one provider per constructor argument, and
 * each get() asks both providers for a value and builds the helper through newInstance. create()
 * wraps the two providers in a new factory.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActionServiceHelper_Factory implements Factory<UserActionServiceHelper> {
  private final Provider<RestNonPersistedCommandsExecutor>
      restNonPersistedCommandsExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  public UserActionServiceHelper_Factory(
      Provider<RestNonPersistedCommandsExecutor> restNonPersistedCommandsExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    this.restNonPersistedCommandsExecutorProvider = restNonPersistedCommandsExecutorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserActionServiceHelper get() {
    // Arguments must follow the constructor's order: executor first, then preferences.
    return newInstance(
        restNonPersistedCommandsExecutorProvider.get(), preferencesProvider.get());
  }

  public static UserActionServiceHelper_Factory create(
      Provider<RestNonPersistedCommandsExecutor> restNonPersistedCommandsExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    return new UserActionServiceHelper_Factory(
        restNonPersistedCommandsExecutorProvider, preferencesProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a helper without any providers.
   */
  public static UserActionServiceHelper newInstance(
      RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor, Preferences preferences) {
    return new UserActionServiceHelper(restNonPersistedCommandsExecutor, preferences);
  }
}
