/*
 * Drives a screen that browses an external share, identified by owner id and share hash and
 * optionally protected by a PIN. initialize restores or builds the share context, registers it
 * with the context editor, starts the first load and subscribes to the upload, rename,
 * create-folder and trash-confirmation event buses. Each load runs the network call on the io
 * scheduler, maps the response into a sorted resource list plus header info, and publishes a
 * ShareContentState through LiveData; failures become PIN, expired, not-found or error states. A
 * NavigationManager holds the folder stack that backPressed, openFolder and requestFolderContent
 * walk; it is restored from a Bundle or created by the first successful load. onSaveInstanceState
 * writes the keys that initialize reads back.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManager
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus.Event
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus.EventType
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.ERROR
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADED
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.LOADING
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.REQUIRE_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.ShareContentState.WRONG_PIN
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.ExpiredShareException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.NotFoundException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.PinMissingException
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest.WrongPinException
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * All collaborators come in through the constructor; nothing here creates them, so a factory must
 * supply every one.
 */
class ExternalShareViewModel(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareContextEditor: ExternalShareContextEditor,
    private val listSorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * Holds the event-bus subscriptions and the share-details SerialDisposable, so onCleared can
     * end all of them with one dispose call.
     */
    private val disposables = CompositeDisposable()
    /**
     * Setting a new request disposes the previous one, so only the latest getShareDetails call can
     * publish results; a slow response for a folder the user already left cannot overwrite the
     * newer listing.
     */
    private val shareDetailsRequest = SerialDisposable().also { disposables.add(it) }
    /**
     * One-shot error events for load, rename, create-folder and trash failures, so an error is not
     * redelivered to a re-created observer.
     */
    private val error = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = error

    /**
     * Holds LOADING, LOADED with its resources, REQUIRE_PIN, WRONG_PIN or one of the ERROR
     * variants; several handlers act only while it is LOADED.
     */
    private val shareContentState = MutableLiveData<ShareContentState>()
    val shareContentStateLiveData: LiveData<ShareContentState> = shareContentState

    private val title = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = title

    private val shareInfo = MutableLiveData<ShareInfo>()
    val shareInfoLiveData: LiveData<ShareInfo> = shareInfo

    /**
     * Set from the share's write permission only while at the root, and forced to false on any
     * load failure.
     */
    private val writableActionsVisibility = MutableLiveData<Boolean>()
    val writableActionsVisibilityLiveData: LiveData<Boolean> = writableActionsVisibility

    private val connectShareError = SingleLiveData<ConnectingShareErrorType>()
    val connectShareErrorLiveData: LiveData<ConnectingShareErrorType> = connectShareError

    private val resourceNameError = SingleLiveData<ResourceNameError>()
    val resourceNameErrorLiveData: LiveData<ResourceNameError> = resourceNameError

    private val moveToTrashConfirmationDialog = SingleLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>()
    val moveToTrashConfirmationDialogLiveData: LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        moveToTrashConfirmationDialog

    private val gotoAllSharesVisibility = MutableLiveData<Boolean>()
    val gotoAllSharesVisibilityLiveData: LiveData<Boolean> = gotoAllSharesVisibility

    /**
     * Receives every state emitted by resourceOpenerDecider; it is fed from the observer
     * registered in initialize.
     */
    private val openResource = SingleLiveData<OpenResourceState>()

    /**
     * Null until a Bundle restore or the first successful load; many members treat null as being
     * at the root with nothing loaded yet.
     */
    private var navigationManager: NavigationManager? = null
    /**
     * Set in initialize and updated with the PIN on each getShareDetails call; reading it before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var shareContext: ExternalShareContextWithPin
    private var sortOrder: SortOrder = SortOrder.MODIFICATION_DATE_DESC
    var isFileViewModeList = false
    /**
     * Makes initialize run only once per ViewModel, so a re-created view calling it again does not
     * reset state or add duplicate subscriptions.
     */
    private var initialized = false
    /**
     * Latches to true once the header has been expanded; after that parseShareInfo keeps the
     * user's current expansion choice across reloads instead of forcing it open.
     */
    private var shareHeaderHasBeenShown = false
    /**
     * Both accessors use !!, so reading or writing this before navigationManager exists throws
     * NullPointerException; storeCurrentScrollPosition is the null-tolerant path.
     */
    var currentScrollPosition: ScrollPosition?
        get() = navigationManager!!.currentScrollPosition
        set(value) {
            navigationManager!!.currentScrollPosition = value
        }
    val currentSortOrder: SortOrder
        get() = sortOrder
    val openResourceLiveData: LiveData<OpenResourceState> = openResource
    private lateinit var accountId: AccountId
    /**
     * Non-null after the first attempt, so the share is connected to the account at most once per
     * ViewModel even though every root reload passes through that code.
     */
    private var connectShareToAccountDisposable: Disposable? = null
    /**
     * Shared by updateShareHasExpired and updateShareHasPin: whichever runs first prevents the
     * other from running for the rest of this ViewModel's life.
     */
    private var updateConnectedShareOnErrorDisposable: Disposable? = null

    /**
     * Only the first call has any effect. With saved state the share context and sort order must
     * be in the Bundle or !! throws; without it a fresh context with no PIN is built from ownerId
     * and shareHash.
     */
    fun initialize(savedInstanceState: Bundle?, ownerId: String, shareHash: String, accountId: AccountId, allowGotoAllShares: Boolean = true) {
        if (!initialized) {
            initialized = true

            this.accountId = accountId

            savedInstanceState?.run {
                // The navigation stack is restored only when the Bundle holds segments; otherwise
                // the manager stays null and the first load creates it.
                if (NavigationManagerFactory.isRestorableFromBundle(savedInstanceState)) {
                    navigationManager = NavigationManagerFactory.restoreOrCreate(savedInstanceState, NavigationManagerFactory.createRootSegment())
                }

                shareContext = getParcelable(STATE_SHARE_CONTEXT)!!
                sortOrder = SortOrder.fromString(getString(STATE_SORT_ORDER))!!
                writableActionsVisibility.value = getBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY)
                title.value = getString(STATE_TITLE)
                shareHeaderHasBeenShown = getBoolean(STATE_SHARE_HEADER_SHOWN)
            } ?: run {
                shareContext = ExternalShareContextWithPin(
                    ExternalShareContext(ownerId, shareHash),
                    null
                )
            }

            gotoAllSharesVisibility.value = allowGotoAllShares

            // Registers the share with the editor before the first request, without a PIN; a
            // successful load registers it again with the PIN in use.
            externalShareContextEditor.addExternalShare(shareContext.externalShareContext)

            // With a restored manager this reloads the saved folder, otherwise it loads the
            // share's root alias.
            requestFolderContent()

            observeExternalShareAlteration()
            observeRenameDialog()
            observeCreateFolderNameDialog()
            observeMoveToTrashConfirmationDialog()

            // observeForever has no lifecycle owner, so states are forwarded with postValue for as
            // long as the decider keeps emitting.
            resourceOpenerDecider.getOpenState().observeForever { state ->
                openResource.postValue(state)
            }
        }
    }

    /**
     * Refreshes only for FILE_UPLOADED events whose parent is the folder currently shown; an
     * upload into a folder that is not displayed, or any event before the manager exists, is
     * filtered out by the ?: false fallback.
     */
    private fun observeExternalShareAlteration() {
        disposables.add(
            externalShareAlteredEventBus.events
                .filter { (eventType, parentResourceId) ->
                    navigationManager?.run {
                        eventType == ExternalShareAlteredEventBus.EventType.FILE_UPLOADED &&
                            parentResourceId == currentNavigationSegment.resource.resourceId
                    } ?: false
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refresh()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Defaults to the root alias and the PIN already in the context. The PIN is stored before the
     * request, so later rename, create-folder and trash calls reuse whatever was last entered.
     * LOADING carries true only while no navigation manager exists, i.e. for the first load.
     */
    fun getShareDetails(resourceId: String = SmartDriveCommunicator.getAliases().root, pin: String? = shareContext.pin) {
        this.shareContext = shareContext.copy(pin = pin)
        shareContentState.value = LOADING(navigationManager == null)

        shareDetailsRequest.set(
            Single.fromCallable { externalShareNetworkRequest.getShareDetails(shareContext.externalShareContext.ownerId, shareContext.externalShareContext.shareHash, resourceId, pin) }
                .map { shareResponse ->
                    externalShareContextEditor.addExternalShare(shareContext.externalShareContext, pin)

                    // Only root responses connect the share to the account and produce header
                    // info; a subfolder load yields the placeholder ShareInfo(-1, false, false,
                    // false).
                    val shareInfo = if (resourceId == SmartDriveCommunicator.getAliases().root) {
                        connectExternalShareToAccountIfNeeded(shareResponse)
                        parseShareInfo(shareResponse)
                    } else {
                        ShareInfo(-1, false, false, false)
                    }

                    // The manager's first segment is whatever resourceId the first successful load
                    // used, normally the root alias.
                    initializeNavigationManagerIfNeeded(resourceId, shareResponse)
                    // Runs on the io thread inside map, which is why the helpers called here
                    // publish with postValue.
                    decideWritableActionsVisibility(shareResponse)

                    val resources = mapResponseToResources(shareResponse)
                    externalShareContextEditor.addExternalResources(resources, shareContext.externalShareContext)

                    ExternalShareState(resources, shareInfo)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shareContentState.value = LOADED(it.resources)
                    shareInfo.value = it.shareInfo
                }, {
                    // Any failure hides writable actions before the exception type picks the
                    // content state.
                    writableActionsVisibility.postValue(false)
                    when (it) {
                        is PinMissingException -> {
                            shareContentState.value = REQUIRE_PIN
                            updateShareHasPin()
                        }
                        is WrongPinException -> {
                            // A wrong PIN only changes the state; nothing is persisted, so the
                            // user can try again.
                            shareContentState.value = WRONG_PIN
                        }
                        is ExpiredShareException -> {
                            shareContentState.value = ERROR.EXPIRED_SHARE
                            updateShareHasExpired()
                        }
                        is NotFoundException -> {
                            // Whether the share was connected to the account decides which
                            // not-found state is shown, so the check runs off the main thread.
                            handleNotFoundShare()
                        }
                        is SmartDriveException -> {
                            // Network error types show a connection problem and an error event;
                            // other SmartDriveException types go through the unknown-exception
                            // path, which also reports a handled crash.
                            if (it.type.isNetworkException()) {
                                shareContentState.value = ERROR.CONNECTION_PROBLEM
                                error.value = it
                            } else {
                                handleGetDetailsUnknownException(it)
                            }
                        }
                        else -> {
                            handleGetDetailsUnknownException(it)
                        }
                    }
                })
        )
    }

    /**
     * Reads the first share entry; !! throws if it is missing, and getShareDetails' error branch
     * then treats that as an unknown exception. A null expiration becomes -1. Example: the header
     * was shown once and then collapsed by the user, so a reload returns isExpanded false; before
     * it was ever shown, every reload returns true.
     */
    private fun parseShareInfo(shareResponse: ResponseInfo): ShareInfo {
        val share = shareResponse.share!!.share[0]!!
        val expirationMillis = share.expirationMillis
        val writable: Boolean = share.resourcePermission.writable
        val expanded = if (shareHeaderHasBeenShown) {
            shareInfo.value?.isExpanded ?: true
        } else {
            true
        }
        return ShareInfo(expirationMillis?.toLong() ?: -1, writable, true, expanded)
    }

    /**
     * Listens only to results tagged for renaming; a rename request is sent only while content is
     * LOADED and the name actually differs, and error results go to resourceNameError.
     */
    private fun observeRenameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_RENAME_TAG")
                .subscribe({
                    if (it is ResourceNameDialogResult.SuccessRenaming) {
                        shareContentState.value.run {
                            // this@run is the current, nullable, content state, so the is LOADED
                            // check also rules out null.
                            if (this@run is LOADED && isNameChanged(this@run, it)) {
                                rename(it)
                            }
                        }
                    } else if (it is ResourceNameDialogResult.Error) {
                        resourceNameError.value = it.error
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Forwards confirmation results to the UI on the main thread; this ViewModel does not act on
     * them itself.
     */
    private fun observeMoveToTrashConfirmationDialog() {
        disposables.add(
            confirmationDialogEventBus.getEvents("MOVE_TO_TRASH_CONFIRMATION_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    moveToTrashConfirmationDialog.value = it
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Listens only to results tagged for folder creation and creates the folder only while content
     * is LOADED.
     */
    private fun observeCreateFolderNameDialog() {
        disposables.add(
            resourceNameDialogEventBus.getEvents("EXTERNAL_SHARE_CREATE_FOLDER_TAG")
                .subscribe({
                    if (it is ResourceNameDialogResult.SuccessCreating) {
                        if (shareContentState.value is LOADED) {
                            createFolder(it.newName)
                        }
                    } else if (it is ResourceNameDialogResult.Error) {
                        resourceNameError.value = it.error
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Renames with the current PIN; on success the current folder is reloaded to show the new
     * name, and on failure the exception becomes an error event.
     */
    @SuppressLint("CheckResult")
    private fun rename(resourceNameResult: ResourceNameDialogResult.SuccessRenaming) {
        Completable.fromCallable {
            externalShareNetworkRequest.renameResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                resourceNameResult.resourceToRename.resourceId,
                resourceNameResult.newName,
                shareContext.pin
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                error.value = it
            })
    }

    /**
     * True unless some loaded resource has the same id and already carries the new name. Example:
     * resource "a" named "x" with new name "x" gives false and no request; new name "y" gives
     * true.
     */
    private fun isNameChanged(loaded: LOADED, resourceNameResult: ResourceNameDialogResult.SuccessRenaming): Boolean {
        return loaded.resources.all {
            it.resourceId != resourceNameResult.resourceToRename.resourceId || it.name != resourceNameResult.newName
        }
    }

    /**
     * Updates the connected-share entry with an expiration value of 1L on the io scheduler, at
     * most once per ViewModel through the shared disposable.
     */
    private fun updateShareHasExpired() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable =
                Single.fromCallable {
                    connectedSharesRepository.updateConnectedShareOnError(
                        accountId,
                        externalShareContext = shareContext.externalShareContext,
                        shareExpirationMillis = 1L
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.v("Share expiration millis updated!") }, {
                        Timber.e(it, "Couldn't update share expiration millis")
                    })
        }
    }

    /**
     * Marks the connected-share entry as PIN-protected, guarded by the same disposable as
     * updateShareHasExpired, so only the first of the two runs.
     */
    private fun updateShareHasPin() {
        if (updateConnectedShareOnErrorDisposable == null) {
            updateConnectedShareOnErrorDisposable =
                Single.fromCallable {
                    connectedSharesRepository.updateConnectedShareOnError(
                        accountId,
                        externalShareContext = shareContext.externalShareContext,
                        hasPin = true
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.v("Share hasPin set to true!") }, {
                        Timber.e(it, "Couldn't set hasPin value")
                    })
        }
    }

    /**
     * Runs the lookup on io, hence postValue. A connected share shows NOT_FOUND_CONNECTED, its
     * stored entry is deleted and CONNECTED_SHARE_MODIFIED is posted; otherwise NOT_FOUND. If the
     * lookup or the delete throws, the state ends as NOT_FOUND.
     */
    @SuppressLint("CheckResult")
    private fun handleNotFoundShare() {
        Completable.fromCallable {
            if (connectedSharesRepository.isShareConnected(shareContext.externalShareContext)) {
                shareContentState.postValue(ERROR.NOT_FOUND_CONNECTED)

                connectedSharesRepository.deleteShare(shareContext.externalShareContext.shareHash)
                externalShareAlteredEventBus.post(
                    Event(EventType.CONNECTED_SHARE_MODIFIED)
                )
            } else {
                shareContentState.postValue(ERROR.NOT_FOUND)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, {
                shareContentState.postValue(ERROR.NOT_FOUND)
                Timber.w(it, "Error while trying to figure out if share is connected")
            })
    }

    /**
     * Called from the io map of a root load. Failures are mapped to a ConnectingShareErrorType for
     * the UI; only UNKNOWN and LIMIT_REACHED are also reported as handled crashes.
     */
    private fun connectExternalShareToAccountIfNeeded(shareResponse: ResponseInfo) {
        if (connectShareToAccountDisposable == null) {
            connectShareToAccountDisposable =
                Single.fromCallable { connectedSharesRepository.createOrUpdateConnectedShare(accountId, shareContext.externalShareContext, shareResponse) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.v("Share connected to the account!")
                    }, {
                        val errorType = ConnectingShareErrorType.fromThrowable(it)
                        connectShareError.value = errorType

                        if (errorType == ConnectingShareErrorType.UNKNOWN) {
                            CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account")
                        } else if (errorType == ConnectingShareErrorType.LIMIT_REACHED) {
                            CrashInfo.submitHandledCrash(it, "Share couldn't connect to the account. Limit reached")
                        }
                    })
        }
    }

    /**
     * Changes visibility only at the root and only when the response carries at least one share
     * entry; otherwise the previous value stays. It runs after
     * initializeNavigationManagerIfNeeded, so on the first load isRoot asks the new manager.
     */
    private fun decideWritableActionsVisibility(shareResponse: ResponseInfo) {
        val share = shareResponse.share
        if (isRoot() && share != null && share.share.isNotEmpty()) {
            writableActionsVisibility.postValue(share.share[0].resourcePermission.writable)
        }
    }

    /**
     * Sets the UNKNOWN state, emits the error and reports a handled crash, in that order.
     */
    private fun handleGetDetailsUnknownException(exception: Throwable) {
        shareContentState.value = ERROR.UNKNOWN
        error.value = exception
        CrashInfo.submitHandledCrash(exception, "Unknown exception when getSharedDetails")
    }

    /**
     * Creates the manager once, rooted at the loaded resource and named from the response; the
     * title is posted because this runs on the io thread.
     */
    private fun initializeNavigationManagerIfNeeded(resourceId: String, shareResponse: ResponseInfo) {
        if (navigationManager == null) {
            navigationManager = NavigationManagerFactory.restoreOrCreate(
                null, NavigationManagerFactory.createSegment(resourceId, shareResponse.info.name)
            ).also {
                title.postValue(it.currentNavigationSegment.resource.name)
            }
        }
    }

    /**
     * A container yields its children converted and sorted by the current sortOrder; a single file
     * yields a one-element list built from the whole response.
     */
    private fun mapResponseToResources(shareResponse: ResponseInfo): List<Resource> {
        return if (shareResponse.info.isContainer) {
            val resourceList = ToResourceConverter.convert(shareResponse.info.children, true)
            listSorter.getSortedList(resourceList, sortOrder)
        } else {
            listOf(ToResourceConverter.convert(shareResponse))
        }
    }

    /**
     * Reloads only when the order actually changes; choosing the current order does nothing.
     */
    fun changeSortOrder(sortOrder: SortOrder) {
        if (this.sortOrder != sortOrder) {
            this.sortOrder = sortOrder
            requestFolderContent()
        }
    }

    /**
     * Creates the folder inside the current folder; navigationManager!! holds because callers
     * require a LOADED state, which only a successful load producing the manager can set.
     * Duplicate-name, invalid-name and network errors only emit the error; any other failure also
     * reports a handled crash.
     */
    @SuppressLint("CheckResult")
    private fun createFolder(folderName: String) {
        Completable.fromCallable {
            externalShareNetworkRequest.createContainerResource(
                shareContext.externalShareContext.ownerId,
                shareContext.externalShareContext.shareHash,
                navigationManager!!.currentNavigationSegment.resource.resourceId, folderName,
                shareContext.pin
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                when {
                    it is SmartDriveException && (it.type == ErrorType.GENERAL_DUPLICATE_FOLDER || it.type == ErrorType.GENERAL_NAME_NOT_VALID || it.type.isNetworkException()) -> {
                        error.value = it
                    }
                    else -> {
                        error.value = it
                        CrashInfo.submitHandledCrash(it, "Unknown exception when creating a folder in external share")
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun moveResourcesToTrash(resourceIds: List<String>) {
        Completable.fromCallable { externalShareNetworkRequest.moveResourcesToTrash(shareContext.externalShareContext.ownerId, shareContext.externalShareContext.shareHash, resourceIds, shareContext.pin) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refresh()
            }, {
                when {
                    it is SmartDriveException && it.type.isNetworkException() -> {
                        error.value = it
                    }
                    it is SmartDriveException && it.type == ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR -> {
                        error.value = it
                        refresh()
                    }
                    else -> {
                        error.value = it
                        CrashInfo.submitHandledCrash(it, "Unknown exception when trashing resources in external share")
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun downloadResources(resources: Set<Resource>) {
        transferHelper.startDownloadOfExternalResource(resources, shareContext)
    }

    /**
     * Uploads into the folder currently shown; before the first load there is no folder, so it
     * only logs.
     */
    fun uploadResources(uris: List<Uri>) {
        navigationManager?.run {
            val uploadSources = Source.fromUris(uris)
            val resourceId = currentNavigationSegment.resource.resourceId
            transferHelper.startManualUploadIntoSharedFolder(uploadSources, resourceId, shareContext)
        } ?: run {
            Timber.e("Trying to uploadResources() before initializing navigationManager")
        }
    }

    /**
     * Returns true when the manager moved up one level and a reload started; false at the root or
     * before the first load, leaving the back press to the caller.
     */
    fun backPressed(): Boolean {
        navigationManager?.run {
            if (goUp()) {
                requestFolderContent()
                return true
            }
        }
        return false
    }

    /**
     * A missing manager counts as root, which matches the default root load.
     */
    fun isRoot(): Boolean {
        return navigationManager?.isRoot() ?: true
    }

    /**
     * Updates the title from the segment before the request, so it changes right away; with no
     * manager it loads the root alias with the current PIN.
     */
    private fun requestFolderContent() {
        navigationManager?.run {
            title.value = currentNavigationSegment.resource.name
            getShareDetails(currentNavigationSegment.resource.resourceId)
        } ?: getShareDetails()
    }

    fun refresh() {
        requestFolderContent()
    }

    /**
     * Folders open in place; files go to resourceOpenerDecider with the loaded list as siblings,
     * which needs the LOADED state.
     */
    fun onResourceClick(resource: Resource, scrollPosition: ScrollPosition?) {
        when {
            resource.isContainer -> openFolder(resource, scrollPosition)
            else -> shareContentState.value.run {
                if (this is LOADED) {
                    resourceOpenerDecider.handleResource(
                        resource = resource, resources = this.resources, parentResourceId = resource.parentResourceId, isExternalShare = true
                    )
                } else {
                    // Should never happen
                    Timber.wtf("how do you click when its not loaded?")
                }
            }
        }
    }

    /**
     * Saves the scroll position on the current segment before pushing the new one so going back
     * can restore it; does nothing before the first load.
     */
    fun openFolder(resource: Resource, scrollPosition: ScrollPosition?) {
        navigationManager?.run {
            storeCurrentScrollPosition(scrollPosition)
            goDown(NavigationSegment(resource))
            requestFolderContent()
        }
    }

    fun storeCurrentScrollPosition(scrollPosition: ScrollPosition?) {
        this.navigationManager?.run {
            currentScrollPosition = scrollPosition
        }
    }

    /**
     * The shown flag only ever goes from false to true; with no share info yet, the copy is
     * skipped and the value stays null.
     */
    fun onShareHeaderStateChanged(expanded: Boolean) {
        shareHeaderHasBeenShown = shareHeaderHasBeenShown || expanded
        shareInfo.value = shareInfo.value?.copy(isExpanded = expanded)
    }

    /**
     * Writes the keys that initialize reads. Segments are stored only when a manager exists, which
     * is what isRestorableFromBundle checks on restore; a missing visibility becomes false and a
     * missing title becomes "".
     */
    fun onSaveInstanceState(outState: Bundle) {
        this.navigationManager?.run {
            NavigationManagerFactory.storeNavigationSegments(outState, navigationSegments)
        }

        outState.putParcelable(STATE_SHARE_CONTEXT, this.shareContext)
        outState.putString(STATE_SORT_ORDER, sortOrder.value)
        outState.putBoolean(STATE_WRITABLE_ACTIONS_VISIBILITY, writableActionsVisibility.value ?: false)
        outState.putString(STATE_TITLE, title.value ?: "")
        outState.putBoolean(STATE_SHARE_HEADER_SHOWN, shareHeaderHasBeenShown)
    }

    /**
     * Disposing the composite ends the event-bus subscriptions and the current share-details
     * request.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
        resourceOpenerDecider.onTearDown()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and initialize; changing one breaks restoring
     * previously saved state.
     */
    companion object {
        private const val STATE_SHARE_CONTEXT = "state_share_context"
        private const val STATE_SORT_ORDER = "state_sort_order"
        private const val STATE_WRITABLE_ACTIONS_VISIBILITY = "state_writable_actions_visibility"
        private const val STATE_TITLE = "state_title"
        private const val STATE_SHARE_HEADER_SHOWN = "STATE_SHARE_HEADER_SHOWN"
    }
}
