/*
 * Drives a paged photo timeline screen. It connects a PagedDataSource to LiveData that the UI
 * observes, turns user actions on lightweight items into one-shot SingleLiveData events, and runs
 * file operations off the main thread. initialize must run once before the rest is used: it
 * subscribes to container events and then starts the regular timeline or, in search mode, follows
 * search parameters. Timeline or folder events, and successful trash or rename operations, all
 * lead to reloadPhotoTimeline, which marks the list as loading and soft-invalidates the source.
 * onCleared disposes the shared CompositeDisposable, cancels the coroutine scope and removes the
 * forever observer on loadingState.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * ViewModel for timeline.
 */
class TimelineViewModel(
        private val resourceRepository: ResourceRepository,
        private val pclProvider: CloudPclProvider,
        private val containerEvents: ContainerEvents,
        private val transferHelper: TransferHelper,
        private val timelineSearchEventBus: TimelineSearchEventBus,
        private val timelineDataSource: PagedDataSource<TimelineItem>,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val userInfoRepository: UserInfoRepository,
        private val timelineSearchSpotlight: TimelineSearchSpotlight,
        private val resourceOpenerDecider: ResourceOpenerDecider,
        private val viewModelScope: CoroutineScope = CoroutineScope(CDispatchers.Main + SupervisorJob())
) : ViewModel() {

    /**
     * Guards initialize so that later calls do nothing; otherwise every call would add duplicate
     * subscriptions and duplicate forever observers.
     */
    private var initialized: Boolean = false

    /**
     * Receives failures from trash and rename operations, and load errors that
     * httpConnectionErrorObserver derives from loadingState.
     */
    val error: SingleLiveData<Throwable> = SingleLiveData()
    val renameError: SingleLiveData<ResourceNameError> = SingleLiveData()
    val renameDialog: SingleLiveData<Resource> = SingleLiveData()
    val pclMessage: SingleLiveData<Optional<PCLMessage>> = SingleLiveData()
    val moveActivity: SingleLiveData<Collection<Resource>> = SingleLiveData()
    val copyActivity: SingleLiveData<Collection<Resource>> = SingleLiveData()
    val resourceBrowserWithScrollingActivity: SingleLiveData<Resource> = SingleLiveData()
    val resourceBrowserActivity: SingleLiveData<Resource> = SingleLiveData()
    val viewFile: SingleLiveData<OpenResourceState> = SingleLiveData()
    val startShareDialog: SingleLiveData<Resource> = SingleLiveData()
    val startSearch: SingleLiveData<Boolean> = SingleLiveData()
    val accountChanged: SingleLiveData<Boolean> = SingleLiveData()
    /**
     * Fired on every reload and on account changes, so the UI can drop a selection that may refer
     * to items no longer in the list.
     */
    val clearSelection: SingleLiveData<Void?> = SingleLiveData()

    /**
     * Each list the data source publishes passes through addFooter before observers see it.
     */
    val pagedResources: LiveData<List<TimelineItem>> = timelineDataSource.pagedList.map(::addFooter)
    /**
     * Refers to the data source's own MutableLiveData, so the LOADING values set here and the
     * states the source writes share one object.
     */
    val loadingState: MutableLiveData<LoadingState> = timelineDataSource.initialPageLoadingState
    val legend: LiveData<LegendState> = timelineDataSource.legendState
    val searchSpotlightShow: SingleLiveData<Void?> = SingleLiveData()
    val mediaItemCount: LiveData<Int?> = timelineDataSource.mediaItemsCount

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * showPreview is used only for the regular timeline and timelineSearchParams only for search;
     * other timeline types get only the subscriptions and observers.
     */
    fun initialize(showPreview: Boolean, timelineType: TimelineType, timelineSearchParams: TimelineSearchParams? = null) {
        if (!initialized) {
            initialized = true
            observeAccountChanges()
            observeFolderChanges()
            observeTimelineChanges()
            observeRenameDialog()
            // The event subscriptions are set up before the data source starts loading, so events
            // that arrive during the first load still reach this view model.
            observeInternetConnectivityAndRetryFailedPagesWhenConnected()

            if (timelineType == TimelineType.TIMELINE_REGULAR) {
                timelineDataSource.initialize(showPreview)
            } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
                observeTimelineSearchParamChanges()
                // With null params, search mode shows nothing until the event bus delivers
                // parameters, and loadingState is left unchanged.
                timelineSearchParams?.let {
                    loadingState.value = LoadingState.LOADING()
                    timelineDataSource.updateSearchParams(timelineSearchParams)
                }
            }

            // The observer is a property declared further down, but it is already set because
            // initialize only runs after construction; onCleared removes it.
            loadingState.observeForever(httpConnectionErrorObserver)

            // Forwards every open decision from the decider to viewFile; postValue allows it to
            // arrive from any thread.
            resourceOpenerDecider.getOpenState().observeForever { viewFile.postValue(it) }
        }
    }

    /**
     * Checks whether the timeline search spotlight should be displayed and, if so, displays it.
     */
    @SuppressLint("CheckResult")
    fun maybeShowTimelineSearchSpotlight() {
        // A Maybe that succeeds only when the spotlight should be shown, and records the display
        // before emitting. Completing without a value, when the spotlight is not due or the check
        // was interrupted, never triggers the success handler.
        disposables.add(
                Maybe.create { emitter: MaybeEmitter<Boolean?> ->
                    try {
                        if (timelineSearchSpotlight.shouldDisplayTimelineSearchSpotlight()) {

                            timelineSearchSpotlight.onTimelineSearchSpotlightDisplayed()

                            emitter.onSuccess(true)
                        } else {
                            emitter.onComplete()
                        }
                    } catch (e: InterruptedException) {
                        emitter.onComplete()
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ shouldDisplay: Boolean? ->
                            searchSpotlightShow.call()
                        })
                        {
                            // Receives errors other than InterruptedException thrown by the
                            // spotlight checks; the spotlight is then not shown.
                            CrashInfo.submitHandledCrash(it, "Failed decide weather show timeline search spotlight")
                        }
        )
    }

    /**
     * Uses a hard invalidation rather than the soft one in reloadPhotoTimeline, and does not set
     * LOADING itself.
     */
    fun onAccountChanged() {
        timelineDataSource.invalidateHard()
        clearSelection.call()
    }

    /**
     * LOADING is set before invalidation so the loading UI appears while the source refetches.
     */
    fun reloadPhotoTimeline() {
        loadingState.value = LoadingState.LOADING()
        timelineDataSource.invalidateSoft()
        clearSelection.call()
    }

    /**
     * Subscribing and observing on the main thread keeps reloadPhotoTimeline's setValue calls on
     * the main thread, which LiveData requires.
     */
    private fun observeTimelineChanges() = disposables.add(
            containerEvents.timelineAlteredObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ reloadPhotoTimeline() },
                            { e ->
                                CrashInfo.submitHandledCrash(e, "Error while observing timeline changes")
                            })
    )

    /**
     * Each new set of search params restarts the search: it shows loading, hands the params to the
     * source and clears the selection.
     */
    private fun observeTimelineSearchParamChanges() = disposables.add(
            timelineSearchEventBus.events
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loadingState.value = LoadingState.LOADING()
                        timelineDataSource.updateSearchParams(it)
                        clearSelection.call()
                    },
                            { e ->
                                CrashInfo.submitHandledCrash(e, "Error while observing timeline search params changes")
                            })
    )

    /**
     * Only results tagged with RENAME_DIALOG_EVENT_BUS_TAG arrive here. A successful dialog starts
     * the rename, an error is shown, and any other result type is ignored.
     */
    private fun observeRenameDialog() = disposables.add(
            containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
                    .subscribe({ event ->
                        if (event is ResourceNameDialogResult.SuccessRenaming) {
                            rename(event.resourceToRename, event.newName)
                        } else if (event is ResourceNameDialogResult.Error) {
                            renameError.value = event.error
                        }
                    },
                            { e ->
                                Timber.e(e)
                            })
    )

    /**
     * postValue is used because this subscription sets no scheduler, so the emitting thread is
     * unknown.
     */
    private fun observeAccountChanges() = disposables.add(
            containerEvents.accountChangesObservable()
                    .subscribe(
                            { accountChanged.postValue(true) },
                            { e ->
                                val msg = "Error while account changes"
                                Timber.e(e, msg)
                                CrashInfo.submitHandledCrash(e, msg)
                            })
    )

    /**
     * Copy and move results change folder contents, so they reload the timeline the same way as
     * direct timeline changes.
     */
    private fun observeFolderChanges() = disposables.add(
            containerEvents.folderChangesObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { reloadPhotoTimeline() },
                            { e ->
                                val msg = "Error while reloading timeline after copy or move"
                                Timber.e(e, msg)
                                CrashInfo.submitHandledCrash(e, msg)
                            }))

    /**
     * Only a present message is posted; on failure nothing is shown and the error is logged and
     * reported.
     */
    fun displayPcl() {
        viewModelScope.launch {
            try {
                val pclDisplayFilterValidator = PCLDisplayFilterValidator(PclLocation.TIMELINE)

                val pclToDisplay = pclProvider.getMessageToDisplay(pclDisplayFilterValidator)
                if (pclToDisplay.isPresent) {
                    pclMessage.postValue(pclToDisplay)
                }
            } catch (e: Exception) {
                Timber.w(e, "Failed to fetch the pcl to display it")
                CrashInfo.submitHandledCrash(e, "Failed to fetch the pcl to display")
            }
        }
    }

    /**
     * Only connectivity changes that report the network as available pass the filter, and each one
     * asks the source to retry its failed pages on an io thread.
     */
    @SuppressLint("CheckResult")
    private fun observeInternetConnectivityAndRetryFailedPagesWhenConnected() =
            disposables.add(
                    containerEvents.internetConnectivityObservable()
                            .subscribeOn(Schedulers.io())
                            .filter(Connectivity::available)
                            .subscribe({ timelineDataSource.retryLastFailedPages() }) { t ->
                                CrashInfo.submitHandledCrash(t, "Error while observing account changes")
                            }
            )

    /**
     * Passes the scroll target and speed on; the data source decides what to load from them.
     */
    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        timelineDataSource.onListScrolled(toPosition, scrollSpeed)
    }

    /**
     * Converts the light items to full Resource objects because the copy screen takes those.
     */
    fun openCopyActivity(resources: Collection<ResourceLight>) {
        copyActivity
                .setValue(resources.map { resourceLight -> resourceLight.toResource() })
    }

    fun openMoveActivity(resources: Collection<ResourceLight>) {
        moveActivity.setValue(resources.map { resourceLight -> resourceLight.toResource() })
    }

    /**
     * Runs the repository call on an io thread. Success reloads the timeline; failure is logged
     * and published on error.
     */
    @SuppressLint("CheckResult")
    fun moveToTrash(resources: Collection<ResourceLight>) {
        disposables.add(
                Completable.fromCallable {
                    resourceRepository.moveToTrash(resources.map { resourceLight -> resourceLight.toResource() })
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("moveToTrash finished successfully")
                            reloadPhotoTimeline()
                        })
                        {
                            Timber.w(it, "Error in moveToTrash")
                            error.setValue(it)
                        }
        )
    }

    /**
     * Only asks the UI to open the dialog; its result returns through observeRenameDialog.
     */
    fun openRenameDialog(resourceLight: ResourceLight) {
        renameDialog.setValue(resourceLight.toResource())
    }

    /**
     * Emits on resourceBrowserWithScrollingActivity; resourceBrowserActivity is not set here.
     */
    fun openResourceBrowserActivity(resourceLight: ResourceLight) {
        resourceBrowserWithScrollingActivity.setValue(resourceLight.toResource())
    }

    fun startShareDialog(resourceLight: ResourceLight) {
        startShareDialog.setValue(resourceLight.toResource())
    }

    fun open(resourceLight: ResourceLight) {

        // The surrounding loaded resources are passed along with the tapped one. The resource's
        // parent id goes in as the parent resource id.
        resourceOpenerDecider.handleResource(
                resourceLight.toResource(),
                getLoadedResources(),
                parentResourceId = resourceLight.parentResourceId
        )
    }

    /**
     * Runs in the main-dispatcher scope, so the repository lookup result is set on the main
     * thread; it tells the search screen whether new geo data was extracted for the selected
     * account.
     */
    fun startSearch() {
        viewModelScope.launch {
            val hasNewGeoData = userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)
            startSearch.setValue(hasNewGeoData)
        }
    }

    /**
     * Collects only resource entries from the current list and skips footers and any other item
     * types. It returns an empty list when no page has been published yet.
     */
    private fun getLoadedResources(): List<ResourceLight> {
        val loadedResources: MutableList<ResourceLight> = ArrayList()
        pagedResources.value?.toList()?.forEach {
            if (it is TimelineItem.Resource) loadedResources.add(it.resource)
        }
        return loadedResources
    }

    /**
     * Same flow as moveToTrash: the repository rename runs on an io thread, success reloads the
     * timeline and failure goes to error.
     */
    @SuppressLint("CheckResult")
    private fun rename(resourceToRename: Resource, newName: String) {
        disposables.add(
                Completable.fromCallable {
                    resourceRepository.rename(resourceToRename, newName)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Rename finished successfully")
                            reloadPhotoTimeline()
                        })
                        {
                            Timber.w(it, "Error while renaming")
                            error.setValue(it)
                        }
        )
    }

    /**
     * Converting to a set collapses any Resources that compare equal before the download starts.
     */
    fun downloadFilesWithDownloadManager(selectedItems: Set<ResourceLight>) {
        val resources = selectedItems.map(ResourceLight::toResource)
        transferHelper.startDownload(resources.toSet())
    }

    // Appends a footer when more than 30 media items exist and the list extends beyond that count
    private fun addFooter(list: List<TimelineItem>): List<TimelineItem> {
        // A null media count counts as 0, which never yields a footer.
        val count = timelineDataSource.mediaItemsCount.value ?: 0

        // Example: with count 40 and a 45-item list, a copy gets a footer carrying the last item's
        // timestamp and 40. With count 30, or a list of only 40 items, the list is returned
        // unchanged. Because size exceeds count and count exceeds 30, lastOrNull is never null
        // here, and the source's list is never modified.
        return if (list.size > count && count > 30) {
            list.toMutableList().also {
                list.lastOrNull()?.let { lastItem ->
                    it.add(TimelineItem.Footer(lastItem.timestamp, count))
                }
            }
        } else {
            list
        }
    }

    companion object { // Constants

        /**
         * Tag that matches rename dialog results to this screen in observeRenameDialog.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "timeline"
    }

    /**
     * Disposes the Rx work and cancels the coroutines before the source is cleared, so no pending
     * callback reaches it afterwards. It then removes the forever observer and tears down the
     * opener.
     */
    override fun onCleared() {
        disposables.clear()
        viewModelScope.cancel()
        timelineDataSource.onCleared()
        loadingState.removeObserver(httpConnectionErrorObserver)
        resourceOpenerDecider.onTearDown()
    }

    /**
     * Turns a loading Error state into an error event. A SmartDriveException is passed on as is;
     * any other exception becomes a generic unknown network response error.
     */
    private val httpConnectionErrorObserver = Observer<LoadingState> { loadingStateInfo ->
        if (loadingStateInfo is LoadingState.Error) {
            val exception = loadingStateInfo.exception
            if (exception is SmartDriveException) {
                error.postValue(exception)
            } else {
                error.postValue(SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR))
            }
        }
    }
}
