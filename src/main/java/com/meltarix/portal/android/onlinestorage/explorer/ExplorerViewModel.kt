/*
 * Drives the file explorer screen. A navigation manager tracks the folder path, and each folder is
 * loaded through the repository on the io scheduler and published as a folder-content state. User
 * actions become events the screen observes. initialize must run before anything reads the current
 * folder. Name-dialog results and folder-change events arrive over the container event bus. Server
 * changes go through change, which reloads the folder on success, and all subscriptions are
 * cleared in onCleared.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderStore
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

/** The explorer's state: the folder shown, its content, and what the user asked for. */
class ExplorerViewModel(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val containerEvents: ContainerEvents,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper
) : ViewModel() {

    /**
     * Owns every subscription this model starts, the serial slot included.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest folder load: setting a new one disposes the previous, so a slow answer
     * for a folder already left can't overwrite the folder now shown.
     */
    private val folderContentRequest = SerialDisposable().also { disposables.add(it) }
    /**
     * Set only by initialize; reading the current folder, title or scroll position before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationManager: NavigationManager
    private var viewMode = FileViewMode.DEFAULT_VIEW_MODE
    private var sortOrder = SortOrder.NAME_ASC
    private val sortOrderStore = SortOrderStore(context)

    /** Whether this explorer opened the name dialog whose result comes next; other explorers' results are theirs. */
    private var awaitingName = false

    val mainViewResourceId: Int = R.layout.cloud_fragment_explorer

    val folderContentLiveData = MutableLiveData<FolderContentState>()
    val showLoadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = SingleLiveData<Throwable>()
    val snackbarLiveData = SingleLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    val startShareDetailsActivityLiveData = SingleLiveData<Resource>()
    val startShareDialogLiveData = SingleLiveData<Resource>()
    val requestWritePermissionLiveData = SingleLiveData<Unit>()
    val activityLaunchRequestLiveData = SingleLiveData<ActivityLaunchRequest>()
    val renameDialogLiveData = SingleLiveData<Resource>()
    val createDialogLiveData = SingleLiveData<Unit>()
    val uploadDialogLiveData = SingleLiveData<UploadRequest>()
    val renameErrorLiveData = SingleLiveData<ResourceNameError?>()
    val openResourceLiveData: LiveData<OpenResourceState> = resourceOpenerDecider.getOpenState()
    val pclMessageLiveData = MutableLiveData<PCLMessage?>()

    val currentResourceId: String get() = navigationManager.currentNavigationSegment.resource.resourceId

    val isRoot: Boolean get() = navigationManager.isRoot()

    var currentScrollPosition: ScrollPosition?
        get() = navigationManager.currentScrollPosition
        set(position) {
            navigationManager.currentScrollPosition = position
        }

    init {
        // Every explorer listens on the same tag, and only the one that opened the dialog passes
        // results. The flag resets on the first result, so any further result is dropped until a
        // dialog opens again.
        disposables.add(containerEvents.resourceRenameObservable(NAME_DIALOG_EVENT_BUS_TAG).filter { awaitingName }.subscribe { result ->
            awaitingName = false
            when (result) {
                is ResourceNameDialogResult.SuccessRenaming -> change { resourceRepository.rename(result.resourceToRename, result.newName) }
                is ResourceNameDialogResult.SuccessCreating -> {
                    // Read when the result arrives, before the io work, so the folder is created
                    // in the folder shown then, even if the user moves elsewhere before the change
                    // runs.
                    val parentResourceId = currentResourceId
                    change { resourceRepository.createFolder(parentResourceId, result.newName) }
                }
                is ResourceNameDialogResult.Error -> renameErrorLiveData.value = result.error
            }
        })
        // Uploads and other changes made elsewhere reload the folder while it is shown.
        disposables.add(containerEvents.folderChangesObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Events can arrive before initialize has set the navigation manager. Only a change to
            // the folder now shown triggers a reload.
            if (::navigationManager.isInitialized && it.resourceId == currentResourceId) requestFolderContent()
        })
    }

    fun initialize(arguments: Bundle?) {
        // Only the first call sets up navigation, so later calls keep the path this model already
        // holds instead of restoring from the arguments again.
        if (!::navigationManager.isInitialized) {
            navigationManager = NavigationManagerFactory.restoreOrCreate(arguments, NavigationManagerFactory.createRootSegment())
        }
    }

    fun storeNavigation(outState: Bundle) =
        NavigationManagerFactory.storeNavigationSegments(outState, navigationManager.navigationSegments)

    fun requestFolderContent() {
        titleLiveData.value = navigationManager.currentNavigationSegment.resource.name
        // Sort order is stored per account and folder; a missing account id is passed through as
        // null.
        sortOrder = sortOrderStore.getSortOrder(onlineStorageAccountManager.getSelectedAccountId(), currentResourceId)
        // Once content has been shown, it stays on screen during reloads with only the loading
        // flag set. Before the first success, or after a failure, the loading state is published
        // instead.
        if (folderContentLiveData.value !is FolderContentState.DONE) {
            folderContentLiveData.value = folderContentStateMachine.loading(viewMode, sortOrder)
        }
        // Disposing the earlier request first runs its doFinally now, so it can't clear the flag
        // set for this one.
        folderContentRequest.set(null)
        showLoadingLiveData.value = true
        // doFinally clears the loading flag on success, failure and disposal alike.
        folderContentRequest.set(
            explorerRepository.getFolderContent(currentResourceId, sortOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { showLoadingLiveData.value = false }
                .subscribe(
                    { folderContentLiveData.value = folderContentStateMachine.loaded(it, viewMode, sortOrder) },
                    {
                        folderContentLiveData.value = folderContentStateMachine.failed(viewMode, sortOrder)
                        errorLiveData.value = it
                    }
                )
        )
    }

    fun clickOnResource(resource: Resource) {
        if (resource.isContainer) {
            // The old folder's content is DONE, so requestFolderContent alone would leave it shown
            // while the child loads; publishing the loading state first clears it. backPressed and
            // goBackToRoot skip this step, so the folder just left stays visible until the new
            // list arrives.
            navigationManager.goDown(NavigationSegment(resource))
            folderContentLiveData.value = folderContentStateMachine.loading(viewMode, sortOrder)
            requestFolderContent()
        } else {
            // Siblings for the opener come from the shown list; while loading or after a failure
            // they are empty.
            val siblings = (folderContentLiveData.value as? FolderContentState.DONE)?.resources.orEmpty()
            resourceOpenerDecider.handleResource(resource = resource, resources = siblings, parentResourceId = currentResourceId)
        }
    }

    /** False at the root: the screen then closes. */
    fun backPressed(): Boolean {
        // goUp reports false when already at the root, and then nothing reloads.
        if (!navigationManager.goUp()) return false
        requestFolderContent()
        return true
    }

    fun goBackToRoot() {
        // Calls goUp until it reports false, so from any depth the path ends at the root. The root
        // then loads once, even if it was already shown.
        while (navigationManager.goUp()) Unit
        requestFolderContent()
    }

    fun toggleViewMode() {
        // LIST becomes GRID and any other mode becomes LIST.
        viewMode = if (viewMode == FileViewMode.LIST) FileViewMode.GRID else FileViewMode.LIST
        // Republishes the current state under the new mode, keeping its resources. With no state
        // yet nothing is published, and the mode applies from the next load.
        folderContentLiveData.value?.let { state ->
            folderContentLiveData.value = when (state) {
                is FolderContentState.DONE -> folderContentStateMachine.loaded(state.resources, viewMode, sortOrder)
                is FolderContentState.FAILURE -> folderContentStateMachine.failed(viewMode, sortOrder)
                is FolderContentState.LOADING_FOLDER_1ST_TIME -> folderContentStateMachine.loading(viewMode, sortOrder)
            }
        }
    }

    fun startShareDialog(resource: Resource) {
        startShareDialogLiveData.value = resource
    }

    fun openShareDetails(resource: Resource) {
        startShareDetailsActivityLiveData.value = resource
    }

    fun onActionRename(resource: Resource) {
        // Set before the dialog opens so its result passes the filter in init; startCreateFolder
        // does the same.
        awaitingName = true
        renameDialogLiveData.value = resource
    }

    fun startCreateFolder() {
        awaitingName = true
        createDialogLiveData.value = Unit
    }

    fun openFileUploadPicker() {
        // Storage access framework picker for openable documents of any type, with multiple
        // selection allowed.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activityLaunchRequestLiveData.value = ActivityLaunchRequest(intent, REQUEST_CODE_PICK_FILES)
    }

    fun uploadSelectedFiles(uris: List<Uri>) {
        // Without a selected account, the selection is dropped silently.
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: return
        uploadDialogLiveData.value = UploadRequest(accountId, currentResourceId, uris)
    }

    /** Searches below the folder shown. */
    fun startSearch() {
        activityLaunchRequestLiveData.value = ActivityLaunchRequest(SearchActivity.createIntent(context, currentResourceId), REQUEST_CODE_SEARCH)
    }

    fun onActionMoveToTrash(resources: Collection<Resource>) = change { resourceRepository.moveToTrash(resources) }

    /** The target-folder picker copies or moves; the folder reloads when the explorer resumes. */
    fun onActionCopy(resources: Collection<Resource>) = startTargetOperation(TargetOperationActivity.Operation.COPY, resources)

    fun onActionMove(resources: Collection<Resource>) = startTargetOperation(TargetOperationActivity.Operation.MOVE, resources)

    /** False while the write permission is still to be asked for; the selection then stays. */
    fun onActionDownload(resources: Collection<Resource>): Boolean {
        // Only requests the permission and returns; nothing here starts the download once it is
        // granted.
        if (!androidPermissions.isWritePermissionGranted) {
            requestWritePermissionLiveData.value = Unit
            return false
        }
        transferHelper.startDownload(resources.toSet())
        return true
    }

    private fun startTargetOperation(operation: TargetOperationActivity.Operation, resources: Collection<Resource>) {
        val intent = TargetOperationActivity.createIntent(context, operation, resources)
        activityLaunchRequestLiveData.value = ActivityLaunchRequest(intent, REQUEST_CODE_TARGET_OPERATION)
    }

    /** Runs a change on the server, then shows the folder again; a failure is shown as an error. */
    private fun change(action: () -> Unit) {
        // Each change runs in its own subscription, independent of other changes and of folder
        // loads. Success reloads whatever folder is shown when it finishes.
        disposables.add(
            Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestFolderContent() }, { errorLiveData.value = it })
        )
    }

    fun requestPcl() {
        pclMessageLiveData.value = pclProviderHelper.getMessageToDisplay()
    }

    override fun onCleared() {
        // Disposes every running load and change, so no callback touches the LiveData afterwards,
        // then tears down the decider.
        disposables.clear()
        resourceOpenerDecider.onTearDown()
    }

    private companion object {
        /**
         * Distinct request codes let a returned activity result be matched to the picker, search
         * or target-operation launch.
         */
        const val REQUEST_CODE_PICK_FILES = 101
        const val REQUEST_CODE_SEARCH = 102
        const val REQUEST_CODE_TARGET_OPERATION = 103
        /**
         * One tag serves both the rename and create dialogs; awaitingName decides which explorer
         * takes a result.
         */
        const val NAME_DIALOG_EVENT_BUS_TAG = "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
    }
}
