/*
 * Dagger factory for AttentionMessageStore. Each get call builds a new store from the Context the
 * provider gives, and newInstance does the same for a given Context. Every such store reads the
 * same named preferences file.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMessageStore_Factory implements Factory<AttentionMessageStore> {
  private final Provider<Context> contextProvider;

  public AttentionMessageStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMessageStore get() {
    return newInstance(contextProvider.get());
  }

  public static AttentionMessageStore_Factory create(Provider<Context> contextProvider) {
    return new AttentionMessageStore_Factory(contextProvider);
  }

  public static AttentionMessageStore newInstance(Context context) {
    return new AttentionMessageStore(context);
  }
}
