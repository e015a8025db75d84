/*
 * Shows a bottom sheet with two entries and passes a tap on either one to the fragment that hosts
 * it as a child.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

/** The sheet of the add button: import a document or create a folder. */
class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_bottom_sheet_actions, container, false)
        // Each entry reports its own view id, so the parent tells the two apart by id. If there is
        // no parent fragment, or it does not implement OnEntryClickListener, the tap does nothing.
        // The sheet is not dismissed here.
        listOf(R.id.menu_import_document, R.id.menu_new_folder).forEach { id ->
            view.findViewById<View>(id).setOnClickListener { (parentFragment as? OnEntryClickListener)?.onClickBottomSheet(id) }
        }
        return view
    }

    interface OnEntryClickListener {
        fun onClickBottomSheet(viewId: Int)
    }

    companion object {
        const val TAG = "ActionBottomSheetDialogFragment"

        @JvmStatic
        fun newInstance() = ActionBottomSheetDialogFragment()
    }
}
