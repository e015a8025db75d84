package com.meltarix.portal.trackandtrace.ui.orders

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The orders (track and trace) list of an account's orders folder. */
class ShoppingListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(accountId: Long, folderId: Long) = ShoppingListFragment().apply {
            arguments = Bundle().apply {
                putLong("ShoppingListFragment.AccountId", accountId)
                putLong("ShoppingListFragment.FolderId", folderId)
            }
        }
    }
}
