package com.meltarix.portal.navigationDrawer.ui

import androidx.fragment.app.Fragment

/** The navigation drawer: keeps the account and folder that the mail list shows selected. */
class NavigationDrawerFragment : Fragment() {
    var selectedAccountId = -333L
        private set
    var selectedFolderId = -300L
        private set

    fun updateFolder(folderId: Long) {
        selectedFolderId = folderId
    }

    fun updateAccountAndFolder(accountId: Long, folderId: Long) {
        selectedAccountId = accountId
        selectedFolderId = folderId
    }

    companion object {
        const val TAG = "NavigationDrawerFragment"
    }
}
