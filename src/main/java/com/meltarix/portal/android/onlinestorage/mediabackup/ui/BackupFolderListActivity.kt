/*
 * onCreate builds the screen in code: a multiple-choice list above a Done button, both bound to
 * one folders list whose order gives the list positions. finishChoice maps the checked positions
 * back to files before storing anything.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.io.File
import javax.inject.Inject

/**
 * Lets the user choose the device's folders (in DCIM and Pictures) that auto backup uploads. Done
 * stores them, enables auto upload for the account it was opened for (EXTRA_ACCOUNT_ID) when one
 * was chosen, and tells that the choice is finished.
 */
class BackupFolderListActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setTitle(R.string.cloud_backup_folders_title)
        // Candidates are the public DCIM and Pictures roots plus their direct subfolders, kept
        // only if they directly hold at least one file. listFiles gives null for a folder it
        // cannot read, hence orEmpty. Example: if DCIM itself holds no files but DCIM/Camera holds
        // photos, the list shows Camera and not DCIM.
        val folders = listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES).map(Environment::getExternalStoragePublicDirectory)
            .flatMap { listOf(it) + it.listFiles().orEmpty() }
            .filter { it.isDirectory && it.listFiles().orEmpty().any(File::isFile) }
        val list = ListView(this).apply {
            // Giving the ListView an id lets it save and restore its checked items when the
            // activity is recreated.
            id = android.R.id.list
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, folders.map { it.name })
        }
        val done = Button(this).apply {
            id = android.R.id.button1
            setText(R.string.cloud_backup_folders_done)
            setOnClickListener { finishChoice(folders.filterIndexed { index, _ -> list.isItemChecked(index) }) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 makes the list take the remaining space, so the Done
            // button stays visible below it.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }

    private fun finishChoice(chosen: List<File>) {
        val component = ComponentProvider.getApplicationComponent()
        val accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID)?.let(::AccountId)
        // With no account id or nothing checked, nothing is stored and auto upload is left as it
        // was, yet the finished event is still posted and the screen closes.
        if (chosen.isNotEmpty() && accountId != null) {
            chosen.forEach { component.syncDatabaseHelper.addBackupFolderPath(it.path) }
            component.autoUploadManager.enableAutoUpload(accountId)
        }
        backupFolderListFinishedEventBus.post()
        finish()
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "account_id"
    }
}
