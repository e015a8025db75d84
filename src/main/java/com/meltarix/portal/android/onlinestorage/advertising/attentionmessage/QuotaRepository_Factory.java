/*
 * Dagger factory for QuotaRepository. get asks the provider for a Context on each call and builds
 * a new repository from it through newInstance, which also serves callers that already hold a
 * Context.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaRepository_Factory implements Factory<QuotaRepository> {
  private final Provider<Context> contextProvider;

  public QuotaRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuotaRepository get() {
    return newInstance(contextProvider.get());
  }

  public static QuotaRepository_Factory create(Provider<Context> contextProvider) {
    return new QuotaRepository_Factory(contextProvider);
  }

  public static QuotaRepository newInstance(Context context) {
    return new QuotaRepository(context);
  }
}
