/*
 * Backs a search screen. Each phrase and folder id pair becomes a query pushed into a processor,
 * which is throttled and turned into a stream of SearchState values (loading, then results, empty
 * or error). Each new state is compared with the stored one, and only the parts that changed are
 * pushed to the LiveData fields. The other methods set one-shot SingleLiveData events for the
 * view, or run rename and trash calls on the io scheduler and then repeat the last query to
 * refresh the list. subscribeToSearch must run before any search takes effect, because queries
 * offered while the processor has no subscriber are lost.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.Unique
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val resourceRepository: ResourceRepository,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val throttleScheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    init {
        // Forwards every open state from the decider into viewFile. postValue is used so the value
        // can arrive from any thread.
        resourceOpenerDecider.getOpenState().observeForever { viewFile.postValue(it) }
    }

    val resources = MutableLiveData<List<Resource>?>()
    val loadingState = MutableLiveData<LoadingState>()

    val error = SingleLiveData<Throwable>()
    val queryHint = SingleLiveData<String>()
    val renameError = SingleLiveData<ResourceNameError>()

    val renameDialog = SingleLiveData<Resource>()
    val startShareDialog = SingleLiveData<Resource>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    val viewFile = SingleLiveData<OpenResourceState>()
    val startShareDetailsActivity = SingleLiveData<Resource>()

    private val searchPublishProcessor = PublishProcessor.create<SearchQuery>()
    private val disposables = CompositeDisposable()
    private var searchState = SearchState()

    /**
     * Starts as an empty phrase in the root alias folder. A redoLastSearch before any search
     * therefore produces an empty result with no network call, because phrases shorter than two
     * characters are never sent.
     */
    @Volatile
    private var lastSearchQuery = SearchQuery("", SmartDriveCommunicator.getAliases().root)

    fun search(searchPhrase: String, folderResourceId: String) {
        lastSearchQuery = SearchQuery(searchPhrase, folderResourceId)
        // The query is stored first, so a later rename or trash refresh repeats exactly this
        // phrase and folder.
        searchPublishProcessor.offer(lastSearchQuery)
    }

    private fun redoLastSearch() {
        searchPublishProcessor.offer(lastSearchQuery)
    }

    fun setQueryHint(resourceId: String) {
        disposables.add(
            Single.fromCallable { resourceRepository.getResourceName(resourceId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ queryHint.value = it },
                    {
                        // On failure the hint falls back to an empty string, so the view still
                        // receives a value.
                        Timber.e(it, "Error executing setQueryHint()")
                        queryHint.value = ""
                        Timber.d(it)
                    })
        )
    }

    fun subscribeToSearch() {
        // The pipelines are added only while the composite holds nothing. Calling this again after
        // the first time does not create a second search stream or rename listener.
        if (disposables.size() == 0) {
            // throttleLast keeps only the newest query per 300 ms window, so typing "a", "ab",
            // "abc" within one window searches "abc" only. switchMap then drops the older inner
            // search when a newer query arrives, so stale results never overwrite fresh ones.
            disposables.add(searchPublishProcessor
                .throttleLast(BETWEEN_SEARCHES_INTERVAL, TimeUnit.MILLISECONDS, throttleScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { query -> searchForPhraseInFolder(query) }
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newSearchState -> publishState(newSearchState) },
                    { exception ->
                        Timber.e(exception, "Error while search")
                        // Reaching this handler ends the subscription, so the failure is reported
                        // as a handled crash as well as logged.
                        CrashInfo.submitHandledCrash(exception, "SearchViewModel.search() broken")
                    }
                ))

            // Rename dialogs post their result under the same tag. A success runs the rename here,
            // and a validation error goes to renameError.
            disposables.add(containerEvents.resourceRenameObservable(RENAME_DIALOG_EVENT_BUS_TAG)
                .subscribe({ renameResult ->
                    when (renameResult) {
                        is ResourceNameDialogResult.SuccessRenaming -> rename(renameResult.resourceToRename, renameResult.newName)
                        is ResourceNameDialogResult.Error -> renameError.setValue(renameResult.error)
                    }
                }, { Timber.e(it) }))
        }
    }

    private fun searchForPhraseInFolder(query: SearchQuery): Flowable<SearchState> {
        // Emits a LOADING state first through startWith, then DONE or EMPTY depending on the
        // result count. Each state is built from the current searchState, so fields not set here
        // carry over.
        return Flowable.fromCallable {
            // the server always returns empty results for one-character searches
            if (query.searchPhrase.length > 1 && !query.searchPhrase.isBlank()) {
                searchRepository.searchInNetwork(query.searchPhrase, query.folderResourceId)
            } else {
                Collections.emptyList()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map({ results ->
                SearchState.Builder(searchState).setResources(results)
                    .setState(if (results.isEmpty()) LoadingState.EMPTY else LoadingState.DONE()).build()
            })
            .startWith(SearchState.Builder(searchState).setState(LoadingState.LOADING()).build())
            .onErrorReturn { exception: Throwable ->
                Timber.w(exception, "Error in search request")
                // The failure becomes an ordinary state, so the outer switchMap stream survives.
                // Only the state and exception are replaced; the previously shown resources stay
                // as they were.
                SearchState.Builder(searchState)
                    .setState(LoadingState.Error(exception))
                    .setException(Unique(exception))
                    .build()
            }
    }

    /**
     * The copy, move, share, rename and browser openers below only set one-shot events. The view
     * observes these and performs the navigation.
     */
    fun openCopyActivity(resources: Collection<Resource>) {
        copyActivity.value = resources
    }

    fun openMoveActivity(resources: Collection<Resource>) {
        moveActivity.value = resources
    }

    fun openShareDialog(resource: Resource) {
        startShareDialog.value = resource
    }

    fun openShareDetails(resource: Resource) {
        startShareDetailsActivity.value = resource
    }

    fun moveToTrash(resources: Collection<Resource>) {
        disposables.add(
            Completable.fromCallable { resourceRepository.moveToTrash(resources) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Resource successfully moved to the trash")
                        // Repeats the stored query so the trashed items disappear from the visible
                        // results.
                        redoLastSearch()
                    },
                    { error ->
                        Timber.w(error, "Error in moving resource to the trash")
                        // Failures go to the same error event that publishState uses for search
                        // exceptions.
                        this.error.value = error
                    }
                )
        )
    }

    fun openRenameDialog(resource: Resource) {
        renameDialog.value = resource
    }

    fun openResourceBrowserActivity(resource: Resource) {
        resourceBrowserWithScrollingActivity.value = resource
    }

    fun open(resource: Resource) {
        if (resource.isContainer) {
            resourceBrowserActivity.value = resource
        } else {
            // The current result list is handed to the decider along with the chosen file, so it
            // is opened in the context of the search hits.
            val resources = searchState.resources
            resourceOpenerDecider.handleResource(resource, resources, parentResourceId = resource.parentResourceId)
        }
    }

    fun rename(resource: Resource, newName: String) {
        disposables.add(
            Completable.fromCallable { resourceRepository.rename(resource, newName) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Rename finished successfully")
                        // Refreshes the results so the new name appears.
                        redoLastSearch()
                    },
                    { error ->
                        Timber.w(error, "Error while renaming")
                        this.error.value = error
                    }
                )
        )
    }

    /**
     * Pushes only the fields that differ from the stored state. For example, going from LOADING to
     * DONE with identical resources updates loadingState alone. If the exception goes from set to
     * null, error receives null.
     */
    private fun publishState(newSearchState: SearchState) {
        Timber.d("publishState(): %s", newSearchState)
        if (searchState.exception != newSearchState.exception) {
            error.value = newSearchState.exception?.get()
        }

        if (searchState.state != newSearchState.state) {
            loadingState.value = newSearchState.state
        }

        if (searchState.resources != newSearchState.resources) {
            resources.value = newSearchState.resources
        }
        // Stored last, because both the next comparison and the next Builder copy start from this
        // state.
        searchState = newSearchState
    }

    fun downloadFilesToDownloadFolder(selectedItems: Set<Resource>) {
        // Hands the selection to transferHelper; nothing in this class tracks the download.
        transferHelper.startDownload(selectedItems)
    }

    override fun onCleared() {
        // Releases the decider and disposes every pending search, rename, trash and hint call.
        // Because the composite is cleared rather than disposed, it empties and can accept new
        // subscriptions.
        resourceOpenerDecider.onTearDown()
        disposables.clear()
    }

    companion object {
        /**
         * Must match the tag under which rename dialog results are posted, or rename results never
         * reach this class.
         */
        const val RENAME_DIALOG_EVENT_BUS_TAG = "search"

        /**
         * Milliseconds, passed to throttleLast.
         */
        private const val BETWEEN_SEARCHES_INTERVAL = 300L
    }

    /**
     * As a data class, two queries with the same phrase and folder are equal.
     */
    private data class SearchQuery(val searchPhrase: String, val folderResourceId: String)
}
