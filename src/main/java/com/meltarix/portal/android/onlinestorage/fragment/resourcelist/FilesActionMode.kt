/*
 * Keeps a platform action mode in step with a list's selection. After initializeActionModeListener
 * runs, each selection change calls updateActionMode. That method opens the mode on the first
 * selected item, shows the count as the title, refreshes the menu, and closes the mode once
 * nothing is selected. Callback decides which entries show and is told of start, change and end,
 * while Action handles taps.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.app.Activity
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/** The action mode over a list's selection: its menu, title and end. */
class FilesActionMode<T>(
    private val activityProvider: ActivityProvider,
    private val selectionTracker: ExplorerSelectionTracker,
    private val tracker: Tracker,
    private val currentResourceId: String,
    private val callback: Callback,
    private val action: Action
) {
    /**
     * This is null whenever no mode is open. finishActionMode and onDestroyActionMode both test
     * it, so the end-of-mode work runs once per mode.
     */
    private var actionMode: ActionMode? = null

    /**
     * Each call registers one more observer, so this should run once per instance.
     */
    fun initializeActionModeListener() {
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() = updateActionMode()
        })
    }

    fun selectAllItems() = selectionTracker.selectAll()

    fun updateActionMode() {
        val count = selectionTracker.selectedResourcesCount
        if (count == 0) {
            finishActionMode()
            return
        }
        if (actionMode == null) {
            // If the provider gives no activity, actionMode stays null and onStartActionMode is
            // still called; the next selection change tries again.
            actionMode = activityProvider.getActivity()?.startActionMode(modeCallback)
            callback.onStartActionMode()
        }
        actionMode?.title = count.toString()
        // invalidate makes the framework call onPrepareActionMode again. For example, going from
        // one selected item to two hides rename and both share entries.
        actionMode?.invalidate()
        callback.onSelectionChanged()
    }

    fun finishActionMode() {
        val mode = actionMode ?: return
        // Cleared before finish(), so that onDestroyActionMode finds null for this mode and does
        // not clear or report a second time. If clearSelection notifies the observer, the count is
        // 0 and this method returns at once.
        actionMode = null
        mode.finish()
        selectionTracker.clearSelection()
        callback.onFinishActionMode(false)
    }

    private val modeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.cloud_menu_files_action_mode, menu)
            return true
        }

        // Example: with one item selected and sharing on, create share and edit share show. With
        // two selected they hide, and rename also needs isRenameAndDeleteEnabled.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val single = selectionTracker.selectedResourcesCount == 1
            menu.findItem(R.id.action_rename)?.isVisible = single && callback.isRenameAndDeleteEnabled()
            menu.findItem(R.id.action_move_to_trash)?.isVisible = callback.isRenameAndDeleteEnabled()
            menu.findItem(R.id.action_copy)?.isVisible = callback.isCopyAndMoveEnabled()
            menu.findItem(R.id.action_move)?.isVisible = callback.isCopyAndMoveEnabled()
            menu.findItem(R.id.action_download)?.isVisible = callback.isDownloadOptionEnabled()
            menu.findItem(R.id.action_create_share)?.isVisible = single && callback.isSharingEnabled()
            menu.findItem(R.id.action_edit_share)?.isVisible = single && callback.isSharingEnabled()
            menu.findItem(R.id.action_select_all)?.isVisible = callback.isSelectAllOptionEnabled()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val handled = action.onMenuItemClick(item)
            if (handled) finishActionMode()
            return handled
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // This is non-null only when the framework ends the mode itself rather than through
            // finishActionMode, and that path reports true instead of false.
            if (actionMode != null) {
                actionMode = null
                selectionTracker.clearSelection()
                callback.onFinishActionMode(true)
            }
        }
    }

    /** Gives the activity that hosts the action mode. */
    fun interface ActivityProvider {
        fun getActivity(): Activity?
    }

    interface Action {
        fun onMenuItemClick(item: MenuItem): Boolean
    }

    interface Callback {
        fun onStartActionMode()
        fun onFinishActionMode(inActionMode: Boolean)
        fun onSelectionChanged()
        fun isAllinOne(): Boolean
        fun isSharingEnabled(): Boolean
        fun isDownloadOptionEnabled(): Boolean
        fun isCopyAndMoveEnabled(): Boolean
        fun isOpenInFolderOptionEnabled(): Boolean
        fun isSelectAllOptionEnabled(): Boolean
        fun isRenameAndDeleteEnabled(): Boolean
    }
}
