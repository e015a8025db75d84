package com.meltarix.portal.ui.main

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.meltarix.portal.ui.folder.FolderSelectedListener

/** A child of MainFragment that shows a folder. */
interface FolderIdProvider {
    fun getCurrentFolderId(): Long
}

/** A child of MainFragment that shows an account. */
interface AccountIdProvider {
    fun getCurrentAccountId(): Long
}

/** Gives the navigation drawer the listener for chosen folders. */
interface FolderSelectedListenerProvider {
    val folderSelectedListener: FolderSelectedListener?
}

/** Opens the feedback dialog on the user's request. */
interface FeedbackProvider {
    fun onGiveFeedback()
}

/** A child of MainFragment that fills the options menu. */
interface ChildFragmentWithMenu {
    fun inflateOptionsMenu(menu: Menu, inflater: MenuInflater)

    fun prepareOptionsMenu(menu: Menu)

    fun optionItemSelected(item: MenuItem): Boolean
}

/** A child of MainFragment that handles back itself; true when it did. */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}

/** A child of MainFragment told when the mail tab is selected again. */
interface TabSelectionListener {
    fun onThisTabSelected()
}
