package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.databinding.MailListCategoriesHeaderContentBinding
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentNewBinding
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.data.MailListMailItem
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The mails of one folder of one account, newest first, read from the app's database and read
 * again whenever the mails change. Without an account in its arguments it shows the last used
 * account (or the first one); without a folder, that account's default folder.
 */
open class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider {

    private val component = ComponentProvider.getApplicationComponent()
    private var accountId = ACCOUNT_ID_NONE
    private var folderId = FOLDER_ID_NONE
    private var binding: MailListFragmentNewBinding? = null
    private lateinit var adapter: MailListAdapter

    private val mailObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) = reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = savedInstanceState ?: arguments ?: Bundle()
        accountId = args.getLong(ACCOUNT_ID, ACCOUNT_ID_NONE)
        folderId = args.getLong(FOLDER_ID, FOLDER_ID_NONE)
        if (accountId == ACCOUNT_ID_NONE) {
            val preferences = component.preferences
            accountId = preferences.lastUsedAccountId.takeIf { it != ACCOUNT_ID_NONE }
                ?: preferences.accounts.firstOrNull()?.id ?: ACCOUNT_ID_NONE
        }
        if (folderId == FOLDER_ID_NONE) {
            folderId = FolderHelper.getDefaultFolderId(accountId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MailListFragmentNewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MailListAdapter(component.mailTimeFormatter, ::openMail)
        binding!!.mailListView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.mailListView.adapter = adapter
        binding!!.swipeContainer.isEnabled = false
        val authority = RoomMailProvider.getAuthority(requireContext())
        requireContext().contentResolver.registerContentObserver(
            RoomMailProvider.getMailExtendedViewUri(authority), true, mailObserver
        )
        reload()
    }

    override fun onDestroyView() {
        requireContext().contentResolver.unregisterContentObserver(mailObserver)
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ACCOUNT_ID, accountId)
        outState.putLong(FOLDER_ID, folderId)
    }

    /** Shows another folder of the same account. */
    fun onFolderSelected(folderId: Long) {
        this.folderId = folderId
        reload()
    }

    /** Shows a folder of another account. */
    fun onAccountFolderSelected(accountId: Long, folderId: Long) {
        this.accountId = accountId
        this.folderId = folderId
        reload()
    }

    override fun getCurrentFolderId(): Long = folderId

    override fun getCurrentAccountId(): Long = accountId

    private fun reload() {
        if (binding == null) {
            return
        }
        val shownAccountId = accountId
        val shownFolderId = folderId
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            val content = withContext(Dispatchers.IO) { load(context, shownAccountId, shownFolderId) }
            if (binding != null && shownAccountId == accountId && shownFolderId == folderId) {
                show(content)
            }
        }
    }

    private class Content(
        val mails: List<MailListMailItem>,
        val folder: MailFolder?,
        val expireDaysText: String?,
        val categoriesUnreadCount: Int?
    )

    private fun load(context: Context, accountId: Long, folderId: Long): Content {
        val folder = component.folderRepository.getMailFolder(folderId)
        val mails = component.mailProviderClient.getAllMailsAsListItem(
            folderId, accountId, false, false, false, null, emptySet(), -1
        )
        val expireDaysText = folder?.takeIf { it.expireDays > 0 }?.let {
            FolderHelper.getDisplayableFolderExpireDaysLabel(context, folderName(context, it), it.expireDays)
        }
        // The general folder heads the smart-inbox categories, with their unread count.
        val categoriesUnreadCount = folder?.takeIf { it.type == FolderTypes.FOLDER_TYPE_GENERAL }?.let {
            CATEGORIES.sumOf { type -> component.folderRepository.getMailFolder(it.accountUid, type)?.unreadCount ?: 0 }
        }
        return Content(mails, folder, expireDaysText, categoriesUnreadCount)
    }

    private fun folderName(context: Context, folder: MailFolder): String {
        val account = component.preferences.getAccount(folder.accountId)
        return if (account == null) folder.name else FolderHelper.getDisplayableFolderName(folder.name, account, context)
    }

    private fun show(content: Content) {
        val binding = binding!!
        val folder = content.folder
        val showFolderNames = folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID ||
            (folder != null && FolderTypes.isVirtualFolderType(folder.type))
        adapter.submit(content.mails, content.expireDaysText, showFolderNames)
        val empty = content.mails.isEmpty()
        binding.mailListView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.mailListEmptyView.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            binding.mailListEmptyView.showFolder(folder?.let { folderName(requireContext(), it) }.orEmpty(), content.expireDaysText)
        }
        showCategoriesHeader(content.categoriesUnreadCount)
    }

    private fun showCategoriesHeader(unreadCount: Int?) {
        val binding = binding!!
        binding.categoriesHeaderLayout.removeAllViews()
        val visibility = if (unreadCount == null) View.GONE else View.VISIBLE
        binding.categoriesHeaderLayout.visibility = visibility
        binding.shadowBelowCategoriesHeader.visibility = visibility
        if (unreadCount != null) {
            val header = MailListCategoriesHeaderContentBinding.inflate(layoutInflater, binding.categoriesHeaderLayout)
            header.categoriesLabel.setText(R.string.mail_list_categories_label)
            header.expandingIndicatorWithNewMails.text = unreadCount.toString()
            header.expandingIndicatorWithNewMails.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            header.expandingIndicatorWithoutNewMails.visibility = if (unreadCount > 0) View.GONE else View.VISIBLE
        }
    }

    private fun openMail(mail: MailListMailItem) {
        startActivity(
            Intent(requireContext(), MailViewActivity::class.java)
                .putExtra("MailViewActivity.FolderId", folderId)
                .putExtra("MailViewActivity.AccountId", accountId)
                .putExtra("MailViewActivity.ClickedMailId", mail.id)
        )
    }

    companion object {
        const val ACCOUNT_ID = "MailListFragment.AccountId"
        const val FOLDER_ID = "MailListFragment.FolderId"
        private const val ACCOUNT_ID_NONE = -333L
        private const val FOLDER_ID_NONE = -300L
        private val CATEGORIES = listOf(
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_ORDERS
        )

        @JvmStatic
        fun newInstance(args: Bundle) = MailListFragment().apply { arguments = args }
    }
}
