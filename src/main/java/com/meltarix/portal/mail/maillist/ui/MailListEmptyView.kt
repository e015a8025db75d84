package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meltarix.portal.mail.maillist.databinding.FolderEmptyLayoutBinding
import de.web.mobile.android.mail.R

/**
 * What an empty folder shows: that it is empty, its name, and, for a folder whose mails expire,
 * after how long they are deleted.
 */
class MailListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = FolderEmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** expireDaysText is null for folders that keep their mails. */
    fun showFolder(folderName: String, expireDaysText: String?) {
        binding.folderEmptyLayoutTitleTextView.text = context.getString(R.string.mail_list_empty_folder_title)
        binding.folderEmptyLayoutTextTextView?.text = folderName
        binding.mailListEmptyFolderLayout.emptyFolderText.text =
            context.getString(R.string.mail_list_empty_folder_text, folderName)
        binding.mailListEmptyFolderLayout.emptyFolderButton.visibility = View.GONE
        // Without an account there is no folder to name.
        binding.mailListEmptyFolderLayout.root.visibility = if (folderName.isEmpty()) View.GONE else View.VISIBLE
        binding.mailListExpireDaysLayout.root.visibility = if (expireDaysText == null) View.GONE else View.VISIBLE
        binding.mailListExpireDaysLayout.expireDaysText.text = expireDaysText
        binding.mailListExpireDaysLayout.expireDaysSettingsButton.visibility = View.GONE
    }

    /** Without an account: the mail tab offers the sign-in. */
    fun showSignIn(onSignIn: () -> Unit) {
        showFolder("", null)
        binding.folderEmptyLayoutTitleTextView.text = context.getString(R.string.mail_list_no_account_title)
        binding.folderEmptyLayoutTextTextView?.text = null
        binding.mailListEmptyFolderLayout.root.visibility = View.VISIBLE
        binding.mailListEmptyFolderLayout.emptyFolderText.text = null
        binding.mailListEmptyFolderLayout.emptyFolderButton.visibility = View.VISIBLE
        binding.mailListEmptyFolderLayout.emptyFolderButton.text = context.getString(R.string.mail_list_sign_in)
        binding.mailListEmptyFolderLayout.emptyFolderButton.setOnClickListener { onSignIn() }
    }
}
