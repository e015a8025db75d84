/*
 * An activity extending AccountStateAwareActivity, with no members of its own.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity

class GeneralPreferencesActivity : AccountStateAwareActivity()
