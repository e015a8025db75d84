/*
 * Injects the two fields of a ResourceListFragment, the message helper and the quota helper, from
 * providers it keeps. The constructor and create only store them, and injectMembers reads each
 * provider once per call.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.transfer.service.QuotaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceListFragment_MembersInjector implements MembersInjector<ResourceListFragment> {
  private final Provider<ResourceListPclHelper> resourceListPclHelperProvider;

  private final Provider<QuotaHelper> quotaHelperProvider;

  public ResourceListFragment_MembersInjector(Provider<ResourceListPclHelper> resourceListPclHelperProvider, Provider<QuotaHelper> quotaHelperProvider) {
    this.resourceListPclHelperProvider = resourceListPclHelperProvider;
    this.quotaHelperProvider = quotaHelperProvider;
  }

  public static MembersInjector<ResourceListFragment> create(Provider<ResourceListPclHelper> resourceListPclHelperProvider, Provider<QuotaHelper> quotaHelperProvider) {
    return new ResourceListFragment_MembersInjector(resourceListPclHelperProvider, quotaHelperProvider);
  }

  @Override
  public void injectMembers(ResourceListFragment instance) {
    // The message helper is set before the quota helper, so a provider that throws leaves every
    // later field unset.
    injectResourceListPclHelper(instance, resourceListPclHelperProvider.get());
    injectQuotaHelper(instance, quotaHelperProvider.get());
  }

  /**
   * Writes the lateinit backing field directly, and can be called alone to set just this one
   * field.
   */
  public static void injectResourceListPclHelper(ResourceListFragment instance, ResourceListPclHelper resourceListPclHelper) {
    instance.resourceListPclHelper = resourceListPclHelper;
  }

  public static void injectQuotaHelper(ResourceListFragment instance, QuotaHelper quotaHelper) {
    instance.quotaHelper = quotaHelper;
  }
}
