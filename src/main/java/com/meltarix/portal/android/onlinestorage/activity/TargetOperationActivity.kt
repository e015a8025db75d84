/*
 * Keeps a stack of opened folders in path; its last entry is both the folder listed and the target
 * of the operation. open pushes a folder and calls load, and back pops one and calls load. load
 * fetches the subfolders on an IO thread and fills the list on the main thread. confirm runs the
 * copy or move the same way and finishes with RESULT_OK, and failures of either request go to
 * showError as a toast.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Picks the folder that resources are copied or moved to. It opens at the root; a tapped folder
 * opens, back goes up and at the root cancels. The button copies or moves into the folder shown.
 */
class TargetOperationActivity : BaseFileListActivity() {
    /**
     * Set by members injection when onCreate calls component.inject(this).
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * Sent through the intent by name and parsed back with valueOf; title labels the screen and
     * action labels the confirm button.
     */
    enum class Operation(@StringRes val title: Int, @StringRes val action: Int) {
        COPY(R.string.cloud_copy_to, R.string.cloud_copy_here),
        MOVE(R.string.cloud_move_to, R.string.cloud_move_here)
    }

    private lateinit var repository: ResourceRepository
    private lateinit var listView: ListView
    /**
     * Opened folders, root first. It is never empty after onCreate, because back pops only while
     * more than one folder remains.
     */
    private val path = ArrayList<Resource>()
    /**
     * The listed folders in list order, so a click position indexes straight into it.
     */
    private var folders = emptyList<Resource>()
    private val disposables = CompositeDisposable()
    /**
     * Read from the intent on each access, and throws NullPointerException if the extra is
     * missing, so the intent must come from createIntent.
     */
    private val resourceIds get() = intent.getStringArrayListExtra(EXTRA_RESOURCE_IDS)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
        repository = ResourceRepository(accountManager, component.context, component.resourceHelper)
        setContentView(R.layout.cloud_activity_target_operation)
        // valueOf throws IllegalArgumentException for any name other than COPY or MOVE.
        val operation = Operation.valueOf(intent.getStringExtra(EXTRA_OPERATION)!!)
        setTitle(operation.title)
        listView = findViewById(android.R.id.list)
        listView.setOnItemClickListener { _, _, position, _ -> open(folders[position]) }
        findViewById<Button>(R.id.target_operation_confirm).apply {
            setText(operation.action)
            setOnClickListener { confirm(operation) }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: path [root, A, B] pops to [root, A] and shows A. At [root] the activity
                // finishes without setting a result, so the caller sees RESULT_CANCELED.
                if (path.size > 1) {
                    path.removeAt(path.lastIndex)
                    load()
                } else {
                    finish()
                }
            }
        })
        open(NavigationManagerFactory.createRootSegment().resource)
    }

    private fun open(folder: Resource) {
        path.add(folder)
        load()
    }

    /** The folders of the folder shown, less those that are copied or moved. */
    private fun load() {
        val folder = path.last()
        supportActionBar?.subtitle = folder.name
        // The folder is captured before the request. A reply for a folder that is no longer last
        // in path is dropped, so a slow reply cannot replace a newer list.
        disposables.add(
            Single.fromCallable { repository.getFolders(folder.resourceId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (path.last() !== folder) return@subscribe
                    // Hides the resources being copied or moved, so none of them can be opened as
                    // a target.
                    folders = list.filter { it.resourceId !in resourceIds }
                    listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, folders.map { it.name })
                }, ::showError)
        )
    }

    private fun confirm(operation: Operation) {
        val target = path.last().resourceId
        disposables.add(
            Completable.fromAction {
                if (operation == Operation.COPY) repository.copy(resourceIds, target) else repository.move(resourceIds, target)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On failure showError shows a toast and the activity stays open at the same
                    // folder.
                    setResult(RESULT_OK)
                    finish()
                }, ::showError)
        )
    }

    private fun showError(throwable: Throwable) {
        Toast.makeText(this, ExceptionHelper.getMessage(throwable), Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Disposes every pending request, so no result reaches a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OPERATION = "operation"
        private const val EXTRA_RESOURCE_IDS = "resource_ids"

        /**
         * JvmStatic lets Java call this on the class. The ids go into an ArrayList because
         * putStringArrayListExtra takes one.
         */
        @JvmStatic
        fun createIntent(context: Context, operation: Operation, resources: Collection<Resource>): Intent =
            Intent(context, TargetOperationActivity::class.java)
                .putExtra(EXTRA_OPERATION, operation.name)
                .putStringArrayListExtra(EXTRA_RESOURCE_IDS, ArrayList(resources.map { it.resourceId }))
    }
}
