/*
 * Shows an account's orders folder as a paged list backed by ShoppingListViewModel. onCreate
 * injects the fields and then builds the view model. onViewCreated wires up the list adapter, the
 * swipe handling and the observers of the view model's LiveData. Pulling to refresh reloads both
 * the mail folder and the orders listing. Swiping a row asks the view model to delete it and
 * offers an undo, and a failed page load offers a retry. Rows are built from each Shippable by
 * OrderConverter.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory
import com.meltarix.portal.ui.utils.MailTimeFormatter
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The orders (track and trace) list of an account's orders folder: pages of orders from the orders
 * server, pull to refresh, swipe to delete with undo, and an in-app message meant for it.
 */
class ShoppingListFragment : Fragment() {
    /**
     * These are public and unset until onCreate's inject call; onViewCreated and onResume read
     * them, so they must be filled by then.
     */
    lateinit var shoppingListViewModelFactory: ShoppingListViewModelFactory
    lateinit var mailModuleTracker: MailModuleTracker
    lateinit var contactBadgeHelper: ContactBadgeHelper
    lateinit var mailPclMessageProvider: MailPclMessageProvider
    lateinit var orderConverter: OrderConverter
    lateinit var featureManager: FeatureManager
    lateinit var mailTimeFormatter: MailTimeFormatter
    lateinit var mailRefresherProvider: MailRefresherProvider
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    private lateinit var viewModel: ShoppingListViewModel
    /**
     * Read from the arguments on each use. requireArguments throws when the fragment was not made
     * through newInstance, and a missing key reads as 0.
     */
    private val accountId get() = requireArguments().getLong(ACCOUNT_ID)
    private val folderId get() = requireArguments().getLong(FOLDER_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which reads shoppingListViewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this)
        // The factory takes the account id from this fragment's arguments, so ACCOUNT_ID must stay
        // equal to the key it reads.
        viewModel = ViewModelProvider(this, shoppingListViewModelFactory)[ShoppingListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shopping_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.shopping_list_swipe)
        val empty = view.findViewById<TextView>(R.id.shopping_list_empty)
        val adapter = OrdersAdapter()
        view.findViewById<RecyclerView>(R.id.shopping_list).also {
            it.adapter = adapter
            ItemTouchHelper(SwipeToDelete(adapter)).attachToRecyclerView(it)
        }
        // Refreshes the orders mail folder and the orders listing together; the spinner follows
        // refreshState below.
        swipe.setOnRefreshListener {
            mailModuleTracker.onPullToRefresh()
            mailRefresherProvider.getRefresher(accountId, folderId, FolderTypes.FOLDER_TYPE_ORDERS, false, true).refresh()
            viewModel.refresh()
        }
        val pcl = view.findViewById<PCLItemView>(R.id.shopping_list_pcl)
        // Scoped to the view's lifecycle, so the lookup is cancelled if the view goes away. The
        // provider runs on IO, the result is applied back on the main thread, and the message view
        // is hidden when the provider returns null.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { mailPclMessageProvider.getMessageToDisplay(PclLocation.ORDERS, accountId) }
                ?.let { pcl.show(it) } ?: pcl.hide()
        }
        viewModel.orders.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // The spinner runs only while a refresh is RUNNING, so a failed refresh also clears it.
        viewModel.refreshState.observe(viewLifecycleOwner) { swipe.isRefreshing = it.status == Status.RUNNING }
        viewModel.networkState.observe(viewLifecycleOwner) {
            // Only page-load failures offer a retry; refresh failures stop the spinner without any
            // message.
            if (it.status == Status.FAILED) {
                Snackbar.make(view, R.string.orders_load_failed, Snackbar.LENGTH_LONG).setAction(R.string.orders_retry) { viewModel.retry() }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mailModuleTracker.onResumeOrders(folderId)
    }

    /**
     * Dragging is off (no drag directions, and onMove returns false); a swipe in either direction
     * deletes.
     */
    private inner class SwipeToDelete(private val adapter: OrdersAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The position may be out of range, such as -1 for a holder no longer bound, or may
            // hold a null placeholder; entryAt turns both cases into null.
            val entry = adapter.entryAt(viewHolder.bindingAdapterPosition)
            if (entry != null && viewModel.delete(entry)) {
                Snackbar.make(requireView(), R.string.orders_deleted, Snackbar.LENGTH_LONG).setAction(R.string.orders_undo) { viewModel.undoDelete() }.show()
            } else {
                // Rebinds the row so it slides back, since ItemTouchHelper leaves a swiped row off
                // screen and here the entry was not deleted.
                adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
            }
        }
    }

    private inner class OrdersAdapter : PagedListAdapter<Shippable, RowHolder>(DIFF) {
        fun entryAt(position: Int) = if (position in 0 until itemCount) getItem(position) else null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.shopping_list_item, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // A null item, such as a placeholder, binds as an empty row.
            val row = getItem(position)?.let { orderConverter.convert(it) }
            holder.title.text = row?.title
            holder.details.text = row?.details
            // A date of 0 or less shows no date; any other date is formatted against the current
            // time.
            holder.date.text = row?.date?.takeIf { it > 0 }?.let { mailTimeFormatter.format(it, System.currentTimeMillis()) }
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.shopping_item_title)
        val details: TextView = view.findViewById(R.id.shopping_item_details)
        val date: TextView = view.findViewById(R.id.shopping_item_date)
    }

    companion object {
        private const val ACCOUNT_ID = "ShoppingListFragment.AccountId"
        private const val FOLDER_ID = "ShoppingListFragment.FolderId"

        private val DIFF = object : DiffUtil.ItemCallback<Shippable>() {
            // Equality decides both identity and contents, so any change in an entry counts as a
            // new item rather than an update.
            override fun areItemsTheSame(oldItem: Shippable, newItem: Shippable) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Shippable, newItem: Shippable) = oldItem == newItem
        }

        /**
         * Puts the ids under the keys that the getters and the view-model factory read.
         */
        @JvmStatic
        fun newInstance(accountId: Long, folderId: Long) = ShoppingListFragment().apply {
            arguments = Bundle().apply {
                putLong(ACCOUNT_ID, accountId)
                putLong(FOLDER_ID, folderId)
            }
        }
    }
}
