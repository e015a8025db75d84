/*
 * Lists all six orders with a direction label, checks the one stored for the current account and
 * folder, and on a tap writes the new order through SortOrderStore before notifying and closing.
 * SortItemModel supplies the titles and tells ascending from descending.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/** Offers the sort orders; the one chosen is kept for the folder and handed to the listener. */
class SortOrderDialog : DialogFragment() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Set only by the factory and not saved in the arguments. After the fragment is recreated it
     * is null, and a tap falls back to the first fragment of the parent manager that implements
     * the listener.
     */
    private var listener: SortOrderChangedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        // Throws if the dialog was built without the factory's argument.
        val resourceId = requireArguments().getString(EXTRA_RESOURCE_ID)!!
        val store = SortOrderStore(requireContext())
        val current = store.getSortOrder(accountManager.getSelectedAccountId(), resourceId)
        val orders = SortItemModel.values().flatMap { it.sortOrders.asList() }
        val labels = orders.map { order ->
            val direction = if (order == SortItemModel.fromSortOrder(order).sortOrders[0]) R.string.cloud_sort_ascending else R.string.cloud_sort_descending
            getString(direction, getString(SortItemModel.fromSortOrder(order).title))
        }
        // indexOf gives -1 when the stored order is not among the six, and then no item starts
        // checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cloud_menu_sort_order)
            .setSingleChoiceItems(labels.toTypedArray(), orders.indexOf(current)) { dialog, which ->
                store.setSortOrder(accountManager.getSelectedAccountId(), resourceId, orders[which])
                (listener ?: parentFragmentManager.fragments.filterIsInstance<SortOrderChangedListener>().firstOrNull())
                    ?.onSortOrderChanged(orders[which])
                dialog.dismiss()
            }
            .create()
    }

    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder)
    }

    companion object {
        private const val EXTRA_RESOURCE_ID = "resource_id"

        /** The sort dialog for a folder; its choice is kept per folder. */
        @JvmStatic
        fun createDbBackedSortOrderDialog(resourceId: String, listener: SortOrderChangedListener) =
            SortOrderDialog().apply {
                this.listener = listener
                arguments = Bundle().apply { putString(EXTRA_RESOURCE_ID, resourceId) }
            }
    }
}
