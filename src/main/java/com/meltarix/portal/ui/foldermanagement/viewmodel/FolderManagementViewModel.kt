/*
 * ViewModel for a folder management screen that shows the subfolders of one folder at a time, lets
 * the user move up and down the folder tree, and changes folders through FolderManagementRepo.
 * Assigning currentFolder pushes the folder into currentFolderLiveData. folderLiveData switch-maps
 * that value to a repository flow of its subfolders and converts each entity into a
 * FolderManagementFolderItem. Mutating calls run in viewModelScope and bracket the repository call
 * with one-shot show and hide progress events. A CommandException becomes an error-message event.
 * accountId must be set first, because its setter loads the account that the subfolder flow and
 * the sorting logic read.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.FolderQuotaExceededException
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.utils.FolderListPersister
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Takes its repository, position persister, preferences and tracker through the constructor, so
 * their lifetimes are not owned here.
 */
class FolderManagementViewModel(
    private val folderManagementRepo: FolderManagementRepo,
    private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Stays null until accountId is assigned; every account-dependent step reads it with a safe
     * call.
     */
    var account: Account? = null
    /**
     * Recomputed on each accountId assignment; loadSubFolders refuses to navigate while it is
     * false.
     */
    var subFoldersSupported: Boolean = false

    /**
     * Starts without a value, because currentFolder's initial ROOT_FOLDER bypasses the setter.
     * folderLiveData therefore emits nothing until currentFolder is first assigned.
     */
    private val currentFolderLiveData = MutableLiveData<FolderManagementFolderItem>()
    /**
     * switchMap drops the previous folder's source and subscribes to a fresh subfolder LiveData
     * each time currentFolderLiveData receives a value, even the same folder again.
     */
    val folderLiveData: LiveData<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> =
        currentFolderLiveData.switchMap { folder ->
            observeSubFoldersFlow(folder.id)
        }

    /**
     * Carries the string resource for the progress text; the Event wrapper lets each emission be
     * consumed once.
     */
    val showProgressLiveData = MutableLiveData<Event<Int>>()
    /**
     * Emitted from finally blocks, so it follows every shown progress event whether the operation
     * succeeded or failed.
     */
    val hideProgressLiveData = MutableLiveData<Event<Any>>()
    val errorMessageLiveData = MutableLiveData<Event<Int>>()
    val successMessageLiveData = MutableLiveData<Event<Int>>()
    /**
     * Holds a plain Boolean rather than an Event, so an observer that re-attaches receives the
     * current sorting state again.
     */
    val alphabeticSortingLiveData = MutableLiveData<Boolean>()
    /**
     * Fired by loadParentFolder with the folder whose details the bottom sheet should show.
     */
    val openExpireDaysBottomSheetEvent =
        MutableLiveData<Event<FolderManagementFolderItem>>()

    /**
     * Starts at ROOT_FOLDER. Every assignment also writes currentFolderLiveData through setValue,
     * which is why the coroutines here assign it from viewModelScope, whose default dispatcher is
     * the main thread.
     */
    var currentFolder: FolderManagementFolderItem = ROOT_FOLDER
        set(value) {
            field = value
            currentFolderLiveData.value = value
        }

    private fun checkSortingOption() {
        // A missing account, or one without alphabetic sorting, publishes false.
        alphabeticSortingLiveData.value = account?.isAlphabeticSortingEnabled == true
    }

    /**
     * -1 marks that no account has been chosen yet.
     */
    var accountId: Long = -1L
        set(value) {
            field = value
            // The account has to be loaded before the next two steps, because both read it.
            account = preferences.getAccount(accountId)
            checkSortingOption()
            subFoldersSupported = hasSubfolderSupport()
        }

    /**
     * Reads the folder currently being viewed, so the value changes with each navigation.
     */
    val currentFolderType: Int
        get() = currentFolder.type

    /**
     * Reassigns ROOT_FOLDER even when it is already current, which rebuilds the subfolder source
     * from the top level.
     */
    fun observeRootFoldersPlusFavoritesFlow() {
        currentFolder = ROOT_FOLDER
    }

    /**
     * Navigation into a folder needs both account support and the CAN_HAVE_SUB_FOLDERS action;
     * otherwise the call does nothing. For example, on an account where isWEBDE is true,
     * subFoldersSupported is false and no folder is ever opened.
     */
    fun loadSubFolders(folder: FolderManagementFolderItem) {
        if (subFoldersSupported && folder.availableActions.contains(
                FolderManagementAction.CAN_HAVE_SUB_FOLDERS
            )
        ) {
            currentFolder = folder
        }
    }

    /**
     * The folder to edit is loaded first, and as a side effect currentFolder moves to its parent.
     * Only then is the bottom-sheet event emitted. If the folder is not found, the event carries
     * ROOT_FOLDER.
     */
    fun loadParentFolder(folderIdToEdit: Long) {
        viewModelScope.launch {
            val folderToEdit = loadFolderToEdit(folderIdToEdit)
            openExpireDaysBottomSheetEvent.value = Event(folderToEdit)
        }
    }

    /**
     * Only CommandException is turned into an error message; any other exception still runs the
     * finally block, then leaves the coroutine.
     */
    fun changeExpireTime(newExpireTime: Int, folderId: Long) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_change_expire_time)
                folderManagementRepo.changeExpireTime(newExpireTime, accountId, folderId)
            } catch (e: CommandException) {
                Timber.e(e, "Changing expire days for folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.folder_expire_time_change_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    fun deleteFolder(folderId: Long) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.deletefolder_action)
                folderManagementRepo.deleteFolder(accountId, folderId)
                // Reached only if the repository call returned without throwing, so success is
                // never reported alongside an error.
                successMessageLiveData.value = Event(R.string.deletefolder_action_success)
            } catch (e: CommandException) {
                Timber.e(e, "Deleting folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.deletefolder_action_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * Throws when no account is loaded, so accountId must be set before currentFolder is assigned
     * while folderLiveData is observed.
     */
    private fun observeSubFoldersFlow(parentFolderId: Long):
            LiveData<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> {
        val accountUuid = account?.uuid ?: throw IllegalArgumentException("Required value was null.")
        return folderManagementRepo.getFoldersWithoutSmartInbox(
            accountUuid, parentFolderId
        ).map {
            Timber.d("Flow has returned values")
            for (e in it) {
                Timber.d(e.toString())
            }
            // Pairs the list with currentFolder as read when the flow emits, not with the
            // parentFolderId argument.
            return@map Pair(currentFolder, convertToFolderManagementFolder(it))
        }.asLiveData(viewModelScope.coroutineContext)
    }

    fun createFolder(folderName: String) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_create_folder)
                // The new folder goes under the folder being viewed. At the top level that is
                // ROOT_FOLDER's id.
                folderManagementRepo.createFolder(folderName, accountId, currentFolder.id)
                successMessageLiveData.value = Event(R.string.created_folder)
            } catch (e: CommandException) {
                Timber.e(e, "Creating a new folder failed")
                // Running out of folder quota gets its own message; every other command failure
                // gets the generic one.
                if (e is FolderQuotaExceededException) {
                    errorMessageLiveData.value = Event(R.string.cannot_create_folder_quota_exceeded)
                } else {
                    errorMessageLiveData.value = Event(R.string.cannot_create_folder)
                }
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    fun renameFolder(folderId: Long, newFolderName: String) {
        viewModelScope.launch {
            try {
                showProgressLiveData.value = Event(R.string.folder_operation_renaming_folder)
                folderManagementRepo.renameFolder(newFolderName, accountId, folderId)
                successMessageLiveData.value = Event(R.string.renamefolder_action_success)
                // The re-sort runs only after a successful rename and only for accounts with
                // alphabetic sorting enabled; the empty lambda passed to it does nothing.
                account?.apply {
                    if (this.isAlphabeticSortingEnabled) {
                        // If alphabetical ordering has been selected by the user,
                        // we need to sort the affected folders after renaming one is done
                        folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(
                            this.uuid
                        ) { }
                    }
                }
            } catch (e: CommandException) {
                Timber.e(e, "Renaming folder %s failed", folderId)
                errorMessageLiveData.value = Event(R.string.renamefolder_action_failed)
            } finally {
                hideProgressLiveData.value = Event(Any())
            }
        }
    }

    /**
     * Fire-and-forget: no progress events are sent and no exception is caught here.
     */
    fun updateFolderSyncState(folder: FolderManagementFolderItem, checked: Boolean) {
        viewModelScope.launch {
            folderManagementRepo.updateFolderSyncState(folder.id, checked)
        }
    }

    /**
     * @return true if parent folder exist and navigation is successfully occurs.
     * false if the parent folder does not exist
     */
    fun goToParentFolder(): Boolean {
        if (currentFolder == ROOT_FOLDER) {
            return false
        }
        // A folder with a real parent is looked up asynchronously. The method returns true before
        // currentFolder has changed, and it falls back to root if the parent row is missing.
        if (currentFolder.parentFolderId != FolderTypes.PARENT_FOLDER_ID_NONE) {
            viewModelScope.launch {
                loadParentAndObserveSubFoldersFlow(currentFolder.parentFolderId)
            }
        } else {
            // A top-level folder has no parent id, so going up lands on the root list.
            currentFolder = ROOT_FOLDER
        }
        return true
    }

    /**
     * Passes the list to the persister unchanged, in the order given.
     */
    fun saveFolderPositions(folderList: List<FolderManagementFolderItem>) {
        viewModelScope.launch {
            folderListPersister.saveFolderPositions(folderList)
        }
    }

    /**
     * Does nothing if the account is null or the flag already matches. Otherwise the toggle is
     * tracked and folders are sorted in the database when enabling. The flag is stored on the
     * account and published last, so observers see it only after the sort has finished.
     */
    fun setAlphabeticSorting(isChecked: Boolean) {
        viewModelScope.launch {
            account?.apply {
                if (this.isAlphabeticSortingEnabled != isChecked) {
                    tracker.callTracker(
                        this@FolderManagementViewModel.accountId, if (isChecked)
                            MailTrackerSections.FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE
                        else MailTrackerSections.FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE
                    )
                    if (isChecked) {
                        // Folders need to be sorted when switching to alphabetical sorting
                        folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(
                            this.uuid
                        ) { }
                    }
                    this.setAlphabeticFolderSorting(isChecked)
                    alphabeticSortingLiveData.value = isChecked
                }
            }
        }
    }

    /**
     * Keeps the input order, so the list shown follows the order the repository emits.
     */
    internal fun convertToFolderManagementFolder(folderManagementList: List<FolderManagementEntity>)
            : List<FolderManagementFolderItem> {
        return folderManagementList.map { folderManagementEntity ->
            convertToFolderManagementItem(folderManagementEntity)
        }
    }

    /**
     * Flattens the entity's folder data and subfolder count into one item. A null expireDays
     * becomes 0, and the allowed actions come from the folder type.
     */
    private fun convertToFolderManagementItem(entity: FolderManagementEntity)
            : FolderManagementFolderItem {
        val folderEntity = entity.folderEntity
        return FolderManagementFolderItem(
            folderEntity.id,
            folderEntity.name,
            folderEntity.type,
            folderEntity.isSyncEnabled,
            folderEntity.parentFolderId,
            FolderHelper.getFolderIconRes(folderEntity.type),
            folderEntity.expireDays ?: 0,
            getAllowedActionsByType(folderEntity.type),
            entity.subFoldersCount
        )
    }

    private fun hasSubfolderSupport(): Boolean {
        // Returns false for a null account or one where isWEBDE is true, and true otherwise.
        return account?.isWEBDE?.not() ?: false
    }

    /**
     * Maps a folder type to the actions the screen offers. For example, INBOX gets overflow menu,
     * subfolders and expire days, but no delete, rename or sync. Only DEFAULT and ARCHIVE may be
     * deleted or renamed.
     */
    @Suppress("ComplexMethod", "LongMethod")
    private fun getAllowedActionsByType(folderType: Int): List<FolderManagementAction> {
        val allowedActions = mutableListOf<FolderManagementAction>()

        when (folderType) {
            FolderTypes.FOLDER_TYPE_INBOX -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.CAN_HAVE_SUB_FOLDERS
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
            }

            FolderTypes.FOLDER_TYPE_SENT -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
            }

            FolderTypes.FOLDER_TYPE_TRASH -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_SYNC
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
                allowedActions.add(
                    FolderManagementAction.CAN_HAVE_SUB_FOLDERS
                )
            }

            FolderTypes.FOLDER_TYPE_SPAM -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_SYNC
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
            }

            FolderTypes.FOLDER_TYPE_UNKNOWN -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
            }

            FolderTypes.FOLDER_TYPE_DEFAULT,
            FolderTypes.FOLDER_TYPE_ARCHIVE -> {
                allowedActions.add(
                    FolderManagementAction.HAS_OVERFLOW_MENU
                )
                allowedActions.add(
                    FolderManagementAction.DELETE
                )
                allowedActions.add(
                    FolderManagementAction.RENAME
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_SYNC
                )
                allowedActions.add(
                    FolderManagementAction.CHANGE_EXPIRE_DAYS
                )
                allowedActions.add(
                    FolderManagementAction.CAN_HAVE_SUB_FOLDERS
                )
            }

            // These types are rejected outright. The exception raised here propagates out of the
            // subfolder flow's map step, or out of loadFolderToEdit.
            FolderTypes.FOLDER_TYPE_UNDEFINED,
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_SEARCH ->
                throw IllegalArgumentException("Not a valid folder type for folder management")
        }
        // A type matched by no branch falls through and yields an empty list.
        return allowedActions
    }

    /**
     * Loads the folderToEdit and its parent folder in order to allow navigation to parent.
     * Even this this method is not within the scope of FolderManagement flow, before opening a bottomSheet
     * we need to get info about underlying folder from DB and inform UI about it in order to allow
     * some user interaction (e.g. see / alter expire time for folder or navigate to parent).
     */
    private suspend fun loadFolderToEdit(folderId: Long): FolderManagementFolderItem {
        // If the folder to edit is missing, navigation resets to root and ROOT_FOLDER is returned
        // in place of the folder.
        val folderToEdit = folderManagementRepo.getByIdWithSubFolderCount(folderId)
        if (folderToEdit == null) {
            currentFolder = ROOT_FOLDER
            return ROOT_FOLDER
        }
        val folderItemToEdit = convertToFolderManagementItem(folderToEdit)

        // When the parent id finds no row, currentFolder becomes ROOT_FOLDER, so the list returns
        // to the top level.
        val folderParent = folderManagementRepo.getByIdWithSubFolderCount(folderItemToEdit.parentFolderId)
        currentFolder = if (folderParent == null) {
            ROOT_FOLDER
        } else {
            convertToFolderManagementItem(folderParent)
        }

        return folderItemToEdit
    }

    /**
     * Resolves an id into an item for currentFolder, falling back to ROOT_FOLDER when no row
     * exists.
     */
    private suspend fun loadParentAndObserveSubFoldersFlow(folderId: Long) {
        val folder = folderManagementRepo.getByIdWithSubFolderCount(folderId)
        currentFolder = if (folder == null) {
            ROOT_FOLDER
        } else {
            convertToFolderManagementItem(folder)
        }
    }
}
