/*
 * Supplies SyncChangeSetCalculator instances to Dagger from a single MailRepository provider. get
 * resolves that provider and creates a new calculator on each call, create wraps a provider in a
 * factory, and newInstance builds a calculator from a repository that is already resolved.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncChangeSetCalculator_Factory implements Factory<SyncChangeSetCalculator> {
  private final Provider<MailRepository> mailRepositoryProvider;

  public SyncChangeSetCalculator_Factory(Provider<MailRepository> mailRepositoryProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public SyncChangeSetCalculator get() {
    return new SyncChangeSetCalculator(mailRepositoryProvider.get());
  }

  public static SyncChangeSetCalculator_Factory create(
      Provider<MailRepository> mailRepositoryProvider) {
    return new SyncChangeSetCalculator_Factory(mailRepositoryProvider);
  }

  public static SyncChangeSetCalculator newInstance(MailRepository mailRepository) {
    return new SyncChangeSetCalculator(mailRepository);
  }
}
