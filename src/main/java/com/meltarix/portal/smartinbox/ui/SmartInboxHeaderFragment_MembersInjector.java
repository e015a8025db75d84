/*
 * Writes the counter, tracker and view-model factory of a SmartInboxHeaderFragment straight into
 * its fields, one stateless static method each. The methods need no order and make no null checks,
 * and a repeated call overwrites the earlier value.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

/** Dagger's field injection of SmartInboxHeaderFragment. */
public final class SmartInboxHeaderFragment_MembersInjector {
  private SmartInboxHeaderFragment_MembersInjector() {
  }

  public static void injectCounter(SmartInboxHeaderFragment instance, SmartInboxViewCounter counter) {
    instance.counter = counter;
  }

  public static void injectTracker(SmartInboxHeaderFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(SmartInboxHeaderFragment instance,
      SmartInboxHeaderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
