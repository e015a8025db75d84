/*
 * Injects itself from the application component when constructed and renders the account list as
 * text.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import io.palaima.debugdrawer.base.DebugModuleAdapter
import javax.inject.Inject

/** Debug-drawer panel that lists the storage accounts and marks the selected one. */
class AccountsInfoModule : DebugModuleAdapter() {
    @Inject
    lateinit var acc: OnlineStorageAccountManager

    init {
        // Running injection in init sets acc before onCreateView can read it.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View = TextView(parent.context).apply {
        val selected = acc.selectedAccountId
        // Accounts a and b with b selected give the lines "  a" and "* b". The two-space prefix
        // keeps ids aligned. With no accounts, ifEmpty shows the placeholder.
        text = acc.listOfAccounts.joinToString("\n") { (if (it.accountId == selected) "* " else "  ") + it.accountId.id }
            .ifEmpty { "no accounts" }
    }
}
