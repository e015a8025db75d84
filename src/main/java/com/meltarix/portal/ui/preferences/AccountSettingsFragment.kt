/*
 * Builds one account's settings screen in code from the account whose uuid newInstance put in the
 * arguments. An entry shows its name and address, and a switch writes the external-image choice
 * straight to the account and saves it.
 */
package com.meltarix.portal.ui.preferences

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/** The settings of one account: its name and address, and whether its mails load external images. */
class AccountSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val preferences = ComponentProvider.getApplicationComponent().preferences
        // requireArguments throws if the fragment was made without arguments, so newInstance is
        // the way to create it.
        val account = preferences.getAccount(requireArguments().getString(ACCOUNT_UUID))
        preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
            // When no account matches, the screen stays without entries.
            if (account == null) return@apply
            addPreference(Preference(context).apply {
                setTitle(R.string.account_settings_name_title)
                summary = "${account.name}\n${account.email}"
            })
            addPreference(SwitchPreferenceCompat(context).apply {
                // Not persisted, so the switch writes nothing to the shared preferences. Its state
                // lives only in the account.
                isPersistent = false
                setTitle(R.string.account_settings_switch_external_media_title)
                isChecked = account.isLoadExternalImagesEnabled
                setOnPreferenceChangeListener { _, checked ->
                    account.isLoadExternalImagesEnabled = checked as Boolean
                    account.save(preferences)
                    true
                }
            })
        }
    }

    companion object {
        private const val ACCOUNT_UUID = "ACCOUNT_UUID"

        @JvmStatic
        fun newInstance(accountUuid: String?) = AccountSettingsFragment().apply {
            arguments = Bundle().apply { putString(ACCOUNT_UUID, accountUuid) }
        }
    }
}
