/*
 * Sets the HostApi field of a ForceUpdateFragment from a provider, taking one value per
 * injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceUpdateFragment_MembersInjector implements MembersInjector<ForceUpdateFragment> {
  private final Provider<HostApi> hostApiProvider;

  public ForceUpdateFragment_MembersInjector(Provider<HostApi> hostApiProvider) {
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<ForceUpdateFragment> create(Provider<HostApi> hostApiProvider) {
    return new ForceUpdateFragment_MembersInjector(hostApiProvider);
  }

  @Override
  public void injectMembers(ForceUpdateFragment instance) {
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Static, so a caller holding a HostApi can set the field without a provider; the Kotlin
   * lateinit field is visible to Java as a plain field.
   */
  public static void injectHostApi(ForceUpdateFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
