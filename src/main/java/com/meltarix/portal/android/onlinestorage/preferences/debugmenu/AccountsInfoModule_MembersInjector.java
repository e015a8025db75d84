/*
 * Member injector for AccountsInfoModule with a single provider. injectMembers requests one
 * account manager and stores it in acc through the static injectAcc, which a component can also
 * call with a value it already has.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsInfoModule_MembersInjector implements MembersInjector<AccountsInfoModule> {
  private final Provider<OnlineStorageAccountManager> accProvider;

  public AccountsInfoModule_MembersInjector(Provider<OnlineStorageAccountManager> accProvider) {
    this.accProvider = accProvider;
  }

  public static MembersInjector<AccountsInfoModule> create(Provider<OnlineStorageAccountManager> accProvider) {
    return new AccountsInfoModule_MembersInjector(accProvider);
  }

  @Override
  public void injectMembers(AccountsInfoModule instance) {
    injectAcc(instance, accProvider.get());
  }

  /**
   * A null value leaves acc reading as uninitialized under lateinit rules.
   */
  public static void injectAcc(AccountsInfoModule instance, OnlineStorageAccountManager acc) {
    instance.acc = acc;
  }
}
