/*
 * A Fragment with one @Inject field, filled by AccountsFragment_MembersInjector; reading it
 * earlier throws.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class AccountsFragment : Fragment() {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
