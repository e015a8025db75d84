package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.ui.maillist.view.MailListFragment

/**
 * The mail list module's list, switched on in the debug drawer. It starts without arguments, so it
 * shows the last used account's default folder.
 */
class MailListFragmentNew : MailListFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = MailListFragmentNew()
    }
}
