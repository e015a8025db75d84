/*
 * Supplies PclIapActionExecutor instances. get() fetches an UpsellingPerformer from its provider
 * and builds the executor through newInstance. create() returns a new factory around the given
 * provider, and newInstance serves callers that already hold a performer.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PclIapActionExecutor_Factory implements Factory<PclIapActionExecutor> {
  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  public PclIapActionExecutor_Factory(Provider<UpsellingPerformer> upsellingPerformerProvider) {
    this.upsellingPerformerProvider = upsellingPerformerProvider;
  }

  @Override
  public PclIapActionExecutor get() {
    // Builds a new executor per call; the provider is asked each time.
    return newInstance(upsellingPerformerProvider.get());
  }

  public static PclIapActionExecutor_Factory create(Provider<UpsellingPerformer> upsellingPerformerProvider) {
    return new PclIapActionExecutor_Factory(upsellingPerformerProvider);
  }

  public static PclIapActionExecutor newInstance(UpsellingPerformer upsellingPerformer) {
    return new PclIapActionExecutor(upsellingPerformer);
  }
}
