/*
 * Backs a photo timeline screen by wrapping a paged TimelineDataSource and exposing its list,
 * loading state and legend as LiveData. User actions on ResourceLight items are converted to
 * Resource and sent out as one-shot SingleLiveData events for the screen to navigate or open
 * dialogs. initialize must run before the screen relies on events; it subscribes to several
 * ContainerEvents streams whose RxJava disposables share one CompositeDisposable. Folder changes,
 * timeline changes, trash moves and successful renames all end in reloadPhotoTimeline. onCleared
 * disposes those subscriptions, detaches the loading-state observer, tears down the opener decider
 * and cancels the coroutine scope.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The default scope runs coroutines on CDispatchers.Main under a SupervisorJob, so one failing
 * launched coroutine does not cancel its siblings; the scope is cancelled in onCleared.
 */
class TimelineViewModel(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineDataSource: TimelineDataSource,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob())
) : ViewModel() {

    /**
     * Guards initialize so repeated calls do not add duplicate subscriptions or forever-observers.
     */
    private var initialized = false

    /**
     * Receives failures from three sources: error loading states via httpConnectionErrorObserver,
     * moveToTrash and rename.
     */
    val error = SingleLiveData<Throwable>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val pclMessage = SingleLiveData<Optional<PCLMessage>>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    val viewFile = SingleLiveData<OpenResourceState>()
    val startShareDialog = SingleLiveData<Resource>()
    val accountChanged = SingleLiveData<Boolean>()
    val clearSelection = SingleLiveData<Void>()
    val startSearch = SingleLiveData<Boolean>()
    /**
     * These three are the data source's own LiveData objects, read once at construction, so the
     * screen observes the data source's state directly.
     */
    val pagedResources: LiveData<List<TimelineItem>> = timelineDataSource.pagedList
    val loadingState: MutableLiveData<LoadingState> = timelineDataSource.initialPageLoadingState
    val legend: MutableLiveData<LegendState> = timelineDataSource.legendState
    private val disposables = CompositeDisposable()

    /**
     * Turns every LoadingState.Error into an error event and ignores all other states. A
     * SmartDriveException is passed on as is; any other exception is replaced by a generic
     * NETWORK_RESPONSE_UNKNOWN_ERROR, so observers of error only get SmartDriveException from this
     * path.
     */
    private val httpConnectionErrorObserver = Observer<LoadingState> { state ->
        if (state is LoadingState.Error) {
            if (state.exception is SmartDriveException) {
                error.postValue(state.exception)
            } else {
                error.postValue(SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR))
            }
        }
    }

    fun initialize() {
        if (!initialized) {
            initialized = true

            // Each of these adds its subscription to disposables, which onCleared clears.
            observeAccountChanges()
            observeFolderChanges()
            observeTimelineChanges()
            observeRenameDialog()
            observeInternetConnectivityAndRetryFailedPagesWhenConnected()

            timelineDataSource.initialize()
            // observeForever ties these observers to no lifecycle owner, so they stay active until
            // removed or torn down in onCleared.
            loadingState.observeForever(httpConnectionErrorObserver)
            // Decisions made by resourceOpenerDecider after open() arrive here and are forwarded
            // to the screen as viewFile events.
            resourceOpenerDecider.getOpenState().observeForever { viewFile.postValue(it) }
        }
    }

    /**
     * Invalidating makes the data source rebuild the timeline, and clearing the selection avoids
     * keeping selected items that may no longer be listed.
     */
    fun reloadPhotoTimeline() {
        timelineDataSource.invalidate()
        clearSelection.call()
    }

    /**
     * Subscribing and observing on the main thread makes the reload and the clearSelection call
     * run on the main thread.
     */
    private fun observeTimelineChanges() = disposables.add(
        containerEvents
            .timelineAlteredObservable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reloadPhotoTimeline() },
                { Timber.e(it) }
            )
    )

    /**
     * Only rename dialog results tagged with RENAME_DIALOG_EVENT_BUS_TAG are received; a success
     * starts the rename and an Error result is shown through renameError, while other result kinds
     * are ignored.
     */
    private fun observeRenameDialog() {
        disposables.add(
            containerEvents
                .resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
                .subscribe(
                    { result ->
                        if (result is ResourceNameDialogResult.SuccessRenaming) {
                            rename(result.resourceToRename, result.newName)
                        } else if (result is ResourceNameDialogResult.Error) {
                            renameError.value = result.error
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun observeAccountChanges() {
        disposables.add(
            containerEvents
                .accountChangesObservable()
                .subscribe(
                    {
                        // postValue is used because this stream has no observeOn, so the value may
                        // arrive off the main thread.
                        accountChanged.postValue(true)
                    }, {
                        Timber.e(it, "Error while account changes")
                        CrashInfo.submitHandledCrash(it, "Error while account changes")
                    }
                )
        )
    }

    private fun observeFolderChanges() {
        disposables.add(
            containerEvents
                .folderChangesObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        reloadPhotoTimeline()
                    }, {
                        Timber.e(it, "Error while reloading timeline after copy or move")
                        CrashInfo.submitHandledCrash(it, "Error while reloading timeline after copy or move")
                    }
                )
        )
    }

    /**
     * Emits whether geo data has been extracted for the currently selected account; the screen
     * decides how to start the search from that flag.
     */
    fun startSearch() {
        viewModelScope.launch {
            startSearch.value = userInfoRepository.isGeoDataExtracted(
                onlineStorageAccountManager.selectedAccountId
            )
        }
    }

    /**
     * Returns the launched Job. A message is posted only when one is present, and any exception
     * from the provider is logged and reported rather than propagated to the scope.
     */
    fun displayPcl() = viewModelScope.launch {
        try {
            val pcl = pclProvider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.TIMELINE))
            if (pcl.isPresent) {
                pclMessage.postValue(pcl)
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to fetch the pcl to display it")
            CrashInfo.submitHandledCrash(e, "Failed to fetch the pcl to display")
        }
    }

    /**
     * Drops emissions where connectivity is not available, so each time the network becomes
     * available the data source retries whichever pages last failed to load.
     */
    private fun observeInternetConnectivityAndRetryFailedPagesWhenConnected() {
        disposables.add(
            containerEvents
                .internetConnectivityObservable()
                .subscribeOn(Schedulers.io())
                .filter(Connectivity::available)
                .subscribe(
                    { timelineDataSource.retryLastFailedPages() },
                    { CrashInfo.submitHandledCrash(it, "Error while observing account changes") }
                )
        )
    }

    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        timelineDataSource.onListScrolled(toPosition, scrollSpeed)
    }

    /**
     * Copy and move only hand the converted resources to the screen; the actual transfer happens
     * in the launched activity.
     */
    fun openCopyActivity(resources: Collection<ResourceLight>) {
        copyActivity.value = resources.map { it.toResource() }
    }

    fun openMoveActivity(resources: Collection<ResourceLight>) {
        moveActivity.value = resources.map { it.toResource() }
    }

    /**
     * Runs the repository call on the io scheduler and returns to the main thread, where success
     * reloads the timeline and failure sets error directly with value.
     */
    fun moveToTrash(resources: Collection<ResourceLight>) {
        disposables.add(
            Completable
                .fromCallable { resourceRepository.moveToTrash(resources.map { it.toResource() }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Create share finished successfully")
                    reloadPhotoTimeline()
                }, {
                    Timber.w(it, "Error in create share")
                    error.value = it
                })
        )
    }

    fun openRenameDialog(resource: ResourceLight) {
        renameDialog.value = resource.toResource()
    }

    fun openResourceBrowserActivity(resource: ResourceLight) {
        resourceBrowserWithScrollingActivity.value = resource.toResource()
    }

    fun startShareDialog(resource: ResourceLight) {
        startShareDialog.value = resource.toResource()
    }

    /**
     * The decider receives the clicked resource, every resource currently loaded in the paged list
     * and the clicked item's parent id; its outcome comes back through getOpenState into viewFile.
     */
    fun open(resourceLight: ResourceLight) {
        val resource = resourceLight.toResource()

        val allResources = loadedResources.map { it.toResource() }

        resourceOpenerDecider.handleResource(
                resource,
                allResources,
                parentResourceId = resourceLight.parentResourceId
        )
    }

    /**
     * Builds a fresh snapshot each time it is read, keeping only TimelineItem.Resource entries;
     * for example items [other, Resource(a), Resource(b)] give [a, b], and a null list value gives
     * an empty list.
     */
    private val loadedResources: List<ResourceLight>
        get() {
            val list = arrayListOf<ResourceLight>()

            pagedResources
                .value
                ?.toList()
                ?.forEach {
                    if (it is TimelineItem.Resource) {
                        list.add(it.resource)
                    }
                }

            return list
        }

    /**
     * Same threading as moveToTrash: io for the repository call, main thread for reloading on
     * success or setting error on failure.
     */
    private fun rename(resource: Resource, newName: String) {
        disposables.add(
            Completable
                .fromCallable { resourceRepository.rename(resource, newName) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Rename finished successfully")
                    reloadPhotoTimeline()
                }, {
                    Timber.w(it, "Error while renaming")
                    error.value = it
                })
        )
    }

    fun downloadFilesWithDownloadManager(selectedItems: Set<ResourceLight>) {
        // Converting to a set keeps each resource once before the download starts.
        transferHelper.startDownload(selectedItems.map { it.toResource() }.toSet())
    }

    override fun onCleared() {
        // Disposing first stops event streams from reloading or retrying the data source while it
        // is being cleared.
        disposables.clear()
        timelineDataSource.onCleared()
        loadingState.removeObserver(httpConnectionErrorObserver)
        resourceOpenerDecider.onTearDown()
        viewModelScope.cancel()
    }

    companion object {
        /**
         * Tag passed to resourceRenameObservable to select the rename dialog results meant for
         * this view model.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "timeline"
    }
}
