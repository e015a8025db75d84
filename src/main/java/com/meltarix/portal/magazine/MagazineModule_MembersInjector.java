/*
 * Each static method writes one dependency into the matching field of the MagazineModule it is
 * given, so those fields must stay visible from this package.
 */
package com.meltarix.portal.magazine;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

/** Dagger's field injection of MagazineModule. */
public final class MagazineModule_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private MagazineModule_MembersInjector() {
  }

  public static void injectAccountEventHandler(MagazineModule instance, AccountEventHandler accountEventHandler) {
    instance.accountEventHandler = accountEventHandler;
  }

  public static void injectAttentionMessageSharedPreferences(MagazineModule instance,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    instance.attentionMessageSharedPreferences = attentionMessageSharedPreferences;
  }

  public static void injectTracker(MagazineModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
