/*
 * Writes the loginHelper field of a BaseFileListActivity from the provider given at construction;
 * create builds the same injector.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFileListActivity_MembersInjector implements MembersInjector<BaseFileListActivity> {
  private final Provider<LoginHelper> loginHelperProvider;

  public BaseFileListActivity_MembersInjector(Provider<LoginHelper> loginHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseFileListActivity> create(Provider<LoginHelper> loginHelperProvider) {
    return new BaseFileListActivity_MembersInjector(loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseFileListActivity instance) {
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * Assigns the lateinit field directly and overwrites any earlier value.
   */
  public static void injectLoginHelper(BaseFileListActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
