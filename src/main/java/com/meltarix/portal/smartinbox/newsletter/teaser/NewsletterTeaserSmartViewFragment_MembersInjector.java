/*
 * Assigns the preferences of a NewsletterTeaserSmartViewFragment directly to its field; the single
 * method keeps no state, and a repeated call overwrites the earlier value.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser;

import com.meltarix.portal.account.Preferences;

/** Dagger's field injection of NewsletterTeaserSmartViewFragment. */
public final class NewsletterTeaserSmartViewFragment_MembersInjector {
  private NewsletterTeaserSmartViewFragment_MembersInjector() {
  }

  public static void injectPreferences(NewsletterTeaserSmartViewFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
