/*
 * Keeps a local track-and-trace database in step with a remote service and turns its rows into
 * Shippable items for the UI. Responses from the per-account TrackAndTraceCommunicator go through
 * persistGenericOrders. That function maps them to shipment, order, cross-reference and meta rows,
 * asks moduleAdapter to fetch the linked mails, writes the rows in one transaction and then
 * requests tracking history for each shipment. getGenericOrders pages over meta rows, joins mail
 * rows from MailDatabase, and lets a boundary callback load further pages; a refresh resets that
 * callback and reloads the first page. Mark-to-delete flags on meta rows are carried over whenever
 * orders are persisted again.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToGenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.ExecutorService

/**
 * This repository is responsible for persisting, updating and querying tracking numbers and their history of all packets.
 */
@TrackAndTraceScope
internal class TrackAndTraceRepo(
    private val trackAndTraceDatabase: TrackAndTraceDatabase,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val shippableConverter: ShippableConverter,
    private val genericOrderDao: GenericOrderDao,
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val shipmentDao: ShipmentDao,
    private val trackingDao: TrackingDao,
    private val mailDatabase: MailDatabase,
    private val genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
    private val folderMetaDao: FolderMetaDao,
    private val executorService: ExecutorService,
    private val context: Context,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Page sizes and exception messages shared by the sync paths below.
     */
    companion object {
        /**
         * The refresh request passes 30 as its `to` bound, while the paged list reads the database
         * in pages of 20, so a refresh can fill more than one local page.
         */
        const val FIRST_PAGE_SIZE = 30
        const val DEFAULT_PAGE_SIZE = 20
        private const val ERR_MSG_NULL_BODY = "The response body was null"
        private const val COULD_NOT_REQUEST_ORDERS_SHIPMENTS = "Could not request orders and shipments"
    }

    /**
     * Fetches the orders linked to one mail and persists them without deleting other orders. A
     * null body becomes a TrackAndTraceException. Request and login failures are wrapped,
     * including a LoginException raised by the per-shipment history requests inside
     * persistGenericOrders.
     */
    @Throws(TrackAndTraceException::class)
    fun synchronise(accountUid: String, mailUid: String) {
        try {
            getCommunicator(accountUid)
                .requestGenericOrders(mailUid)
                .body()
                ?.also {
                    // deleteStaleOrders keeps its default of false here, so orders of other mails
                    // stay stored.
                    persistGenericOrders(accountUid, it)
                } ?: throw TrackAndTraceException(ERR_MSG_NULL_BODY)
        } catch (requestException: RequestException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, requestException)
        } catch (loginException: LoginException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, loginException)
        }
    }

    /**
     * This method queries locally stored data referring to orders, shipments and emails as well as to tracking information.
     *
     * @param accountId the [MailAccount.id] to query the orders for
     * @param accountUid is used to request the latest packets
     * @return A Listing of LiveData that are being observed by the UI.
     * @see Listing
     */
    fun getGenericOrders(accountId: Long, accountUid: String, filters: () -> Set<Filter>): Listing<Shippable> {
        // The callback gets persistGenericOrders as a function reference and the filters supplier
        // rather than a fixed set, so each call reads the filters current at that moment.
        val shippableBoundaryCallback = GenericOrdersBoundaryCallback(
            accountUid,
            moduleAdapter,
            ::persistGenericOrders,
            filters,
            executorService
        )
        // Has no initial value, so refreshTrigger emits nothing until refresh is called once.
        val filterState = MutableLiveData<Set<Filter>>()
        // Each new filter set starts a fresh first-page sync; switchMap stops forwarding the
        // LiveData of the previous sync.
        val refreshTrigger = filterState.switchMap {
            // reset values of boundaryCallback, otherwise it cannot paginate further or retry
            shippableBoundaryCallback.isEndReached = false
            // The offset is reset because the refresh below deletes stale rows and rebuilds the
            // table from offset 0.
            shippableBoundaryCallback.currentOffset = 0

            synchroniseGenericOrders(accountUid, it)
        }
        // The mapping runs once for each page loaded from the meta table, and the mail and
        // attachment queries inside it are blocking database calls.
        val livePagedList = genericOrderMetaDao
            .getGenericOrdersByAccountUid(accountUid)
            .mapByPage { genericOrdersPagedList ->
                if (genericOrdersPagedList.isNotEmpty()) {
                    // Only mail-type rows need rows from the mail database; order and shipment
                    // rows are resolved one by one later.
                    val mailTypes = genericOrdersPagedList.filter {
                        it.type == "mail"
                    }

                    val (mailsByUuidsMap: Map<String, MailEntity>, attachmentsMap: Map<Long, List<AttachmentEntity>>) = mailTypes.let { mails ->
                        if (mails.isNotEmpty()) {
                            // The code reads the page as newest first: the last mail row anchors
                            // the oldest date and the first row the newest. Example: first mail at
                            // 1000 and last at 400 gives the interval 400 to 1000. A missing
                            // anchor falls back to 0 and a missing newest mail to the current
                            // time, which widens the interval.
                            val anchorMail = mailDatabase.mailDao().getMail(accountUid, mails.last().referenceId)
                            val oldestPossibleDate = anchorMail?.internalDate ?: 0

                            val newestMail = mailDatabase.mailDao().getMail(accountUid, mails.first().referenceId)
                            val newestPossibleDate = newestMail?.internalDate ?: System.currentTimeMillis()

                            // One interval query replaces a lookup per row;
                            // getShippableFromGenericOrderMeta later looks entries up by
                            // referenceId with a path prefix.
                            val mailsByUuidsMap =
                                mailDatabase.mailDao().getShoppingMailsInTimeInterval(accountId, oldestPossibleDate, newestPossibleDate)
                                    .toRemoteUidToMailEntityMap()

                            // Only mails flagged hasAttachments and with a non-null id go into the
                            // single batched attachment query.
                            val mailIdsWithAttachment =
                                mailsByUuidsMap.values.filter { it.hasAttachments }.mapNotNull { it.id }

                            val attachmentsMap: Map<Long, List<AttachmentEntity>> =
                                mailDatabase.attachmentDao().getAttachmentsForMultipleMailIds(mailIdsWithAttachment)

                            Pair(mailsByUuidsMap, attachmentsMap)
                        } else {
                            Pair(emptyMap(), emptyMap())
                        }
                    }
                    // Yields exactly one Shippable per meta row in the same order. A row whose
                    // mail is missing becomes EmptyOrder instead of being dropped, so the page
                    // keeps its size.
                    genericOrdersPagedList.map { genericOrderMeta ->
                        getShippableFromGenericOrderMeta(genericOrderMeta, mailsByUuidsMap, attachmentsMap)
                    }
                } else {
                    // An empty page maps to an empty list without touching the mail database.
                    emptyList()
                }
            }
            .toLiveData(
                pageSize = DEFAULT_PAGE_SIZE,
                boundaryCallback = shippableBoundaryCallback
            )
        // Reports the state of page loads started by the boundary callback; refreshState
        // separately reports the first-page refresh.
        val networkState = shippableBoundaryCallback.networkState

        // refresh sets filterState through setValue, so it has to be called on the main thread;
        // retry re-runs the failed requests held by the callback's helper.
        return Listing(
            pagedList = livePagedList,
            networkState = networkState,
            refreshState = refreshTrigger,
            refresh = { filter ->
                filterState.value = filter
            },
            retry = {
                shippableBoundaryCallback.helper.retryAllFailed()
            }
        )
    }

    /**
     * This method forces an update of the first page of generic orders.
     *
     * When updating, all locally stored generic order data is replaced by the newly fetched data.
     *
     * @param accountUid is used to requests the latest packets
     * @param filter the filters applied to the request
     */
    fun synchroniseGenericOrders(
        accountUid: String,
        filter: Set<Filter>
    ): LiveData<NetworkState> {
        // postValue is used because the result is also set from the executor thread; the caller
        // sees LOADING first.
        val response = MutableLiveData<NetworkState>()
        response.postValue(NetworkState.LOADING)

        // The request and the persisting run on the executor, so this method returns at once with
        // the LiveData.
        executorService.execute {
            try {
                // Only the attachment and unread flags are read from the set. Example: a set
                // holding only ATTACHMENT sends ATTACHMENT together with UnreadFilter.ALL.
                val attachmentsFilter = if (filter.contains(AttachmentsFilter.ATTACHMENT)) {
                    AttachmentsFilter.ATTACHMENT
                } else {
                    AttachmentsFilter.ALL
                }

                val unreadFilter = if (filter.contains(UnreadFilter.UNREAD)) {
                    UnreadFilter.UNREAD
                } else {
                    UnreadFilter.ALL
                }

                // A refresh always requests from offset 0, whatever the boundary callback has
                // already loaded.
                val genericOrdersResponse: Response<GenericOrdersListResponse> = getCommunicator(accountUid)
                    .requestGenericOrders(
                        offset = 0,
                        to = FIRST_PAGE_SIZE,
                        attachmentsFilter,
                        unreadFilter
                    )
                val networkState: NetworkState

                val body = genericOrdersResponse.body()
                if (body != null) {
                    // deleteStaleOrders is true, so this account's meta, order and shipment rows
                    // are replaced by this first page.
                    persistGenericOrders(accountUid, body, true)
                    networkState = NetworkState.LOADED
                } else if (genericOrdersResponse.code() in 200..499) {
                    // a response without body and a 2xx-4xx code is not treated as an error
                    networkState = NetworkState.LOADED
                } else {
                    // Only codes outside 200 to 499 end here. Example: a 204 without a body counts
                    // as LOADED and changes nothing, while a 503 without a body gives an error
                    // state.
                    networkState = NetworkState.error(
                        TrackAndTraceException(ERR_MSG_NULL_BODY)
                    )
                }
                response.postValue(networkState)
            } catch (requestException: RequestException) {
                // Only request and login failures become an error state. A login failure can also
                // come from a history request made while persisting.
                response.postValue(NetworkState.error(requestException))
            } catch (loginException: LoginException) {
                response.postValue(NetworkState.error(loginException))
            }
        }
        return response
    }

    /**
     * Get the generic order for a given email. The returned flow can be used to listen for updates and re-emits the newest data from the
     * underlying database table.
     *
     * @param accountUid  The associated account UID of the given email
     * @param mailUid     The UID of the email. For our case this is the `referenceId`
     */
    fun getOrderForMail(accountUid: String, mailUid: String): Flow<Shippable> {
        // Consecutive lists that orderForMailEquality reports as equal are skipped, and only the
        // first order of each list is used. An empty list emits nothing, so collectors wait until
        // an order exists. flowOn moves the DAO query and the conversion upstream of it onto
        // backgroundDispatcher.
        return genericOrderDao.getGenericOrdersByMailId(accountUid, mailUid)
            .distinctUntilChanged(::orderForMailEquality)
            .map { genericOrders -> genericOrders.firstOrNull() }
            .filterNotNull()
            .map { genericOrderWithShipments ->
                shippableConverter.convertEntityToOrderWithTracking(genericOrderWithShipments)
            }
            .flowOn(backgroundDispatcher)
    }

    /**
     * Persist the result of `requestGenericOrders` into the TnT Database.
     *
     * @param accountUid                        Current account UID
     * @param genericOrdersListResponse         Result of the `requestGenericOrders` call
     */
    private fun persistGenericOrders(
        accountUid: String,
        genericOrdersListResponse: GenericOrdersListResponse,
        deleteStaleOrders: Boolean = false
    ) {
        // Entities are gathered in sets, so entities that compare equal, such as the same shipment
        // listed under two orders, are written only once.
        val entitiesForShipmentDao: MutableSet<ShipmentEntity> = mutableSetOf()
        val entitiesForGenericOrderDao: MutableSet<GenericOrderEntity> = mutableSetOf()
        val entitiesForGenericOrderShipmentCrossRef: MutableSet<GenericOrderShipmentCrossRefEntity> = mutableSetOf()
        val entitiesForGenericOverviewDao: MutableSet<GenericOrderMetaEntity> = mutableSetOf()

        // This list is not deduplicated; every mail UID of every order in the response is passed
        // on.
        val mailUids = mutableListOf<String>()
        genericOrdersListResponse.genericOrders.forEach { genericOrderResponse ->
            val genericOrderEntity = genericOrderResponse.mapToDatabaseEntity(accountUid)
            entitiesForGenericOrderDao.add(genericOrderEntity)

            genericOrderResponse.shipments.forEach { shipmentResponse ->
                entitiesForShipmentDao.add(shipmentResponse.mapToDatabaseEntity(accountUid))

                entitiesForGenericOrderShipmentCrossRef.add(
                    GenericOrderShipmentCrossRefEntity(genericOrderEntity.genericOrderId, shipmentResponse.shipmentId)
                )
            }
            mailUids.addAll(genericOrderEntity.mailUids)
        }

        // Search and persist mails associated with the UID's
        if (mailUids.isNotEmpty()) {
            // Runs before and outside the transaction, so fetching mails does not hold the
            // track-and-trace transaction open.
            moduleAdapter.searchAndPersistMailsByUids(mailUids, accountUid)
        }

        trackAndTraceDatabase.runInTransaction {
            // The marked-to-delete ids are read in the transaction, before any deletion. Re-inserted
            // meta rows then keep their flag, even when deleteStaleOrders wipes the table first, and
            // a delete or its undo made while the page was fetched is not written back.
            val oldGenericOrderMetaList = genericOrderMetaDao.getOrderIdsMarkedToDelete(accountUid)
            // Meta entities are built inside the transaction because they need the flags read just
            // above.
            genericOrdersListResponse.genericOrders.forEach { genericOrderResponse ->
                val isMarkedToDelete = oldGenericOrderMetaList.contains(genericOrderResponse.genericOrderId)
                entitiesForGenericOverviewDao.add(
                    genericOrderResponse.mapToGenericOrderMetaEntity(accountUid, isMarkedToDelete)
                )
            }
            // Only meta, order and shipment rows are wiped for the account; cross-reference and
            // tracking rows are not cleared here.
            if (deleteStaleOrders) {
                genericOrderMetaDao.deleteAll(accountUid)
                genericOrderDao.deleteAll(accountUid)
                shipmentDao.deleteAll(accountUid)
            }
            // Shipments and orders are written before the cross-reference rows that pair their
            // ids.
            shipmentDao.insertOrUpdate(entitiesForShipmentDao.toMutableList())
            genericOrderDao.insertOrUpdate(entitiesForGenericOrderDao.toList())
            genericOrderShipmentCrossRefDao.insertOrUpdate(entitiesForGenericOrderShipmentCrossRef.toList())
            genericOrderMetaDao.insertOrUpdate(entitiesForGenericOverviewDao.toList())
            // Writes a folder meta row for the account on every persist; getLastSynced reads from
            // the same DAO.
            folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountUid)))
        }

        // History is requested after the commit, one request per shipment in turn on the calling
        // thread. A LoginException from any of them stops the remaining requests and leaves the
        // function.
        for (shipment in entitiesForShipmentDao) {
            updateTrackingHistory(accountUid, shipment.shipmentId)
        }
    }

    /**
     * Does nothing for a shipment that is not stored locally. An unsuccessful response, a null
     * body or an empty history leaves the stored history untouched. A RequestException is only
     * logged, while a LoginException propagates to the caller.
     */
    @Throws(TrackAndTraceException::class, LoginException::class)
    fun updateTrackingHistory(accountUid: String, shipmentId: String) {
        try {
            if (!shipmentDao.shipmentExists(shipmentId)) {
                return
            } else {
                val trackingHistoryResponse = getCommunicator(accountUid)
                    .requestTrackingHistory(shipmentId)

                if (trackingHistoryResponse.isSuccessful) {
                    trackingHistoryResponse.body()?.trackingHistory?.also { trackingResponseList ->
                        if (trackingResponseList.isNotEmpty()) {
                            persistHistory(shipmentId, trackingResponseList)
                        }
                    }
                }
            }
        } catch (exception: RequestException) {
            // a failed history request is only logged
            Timber.w(exception, "failed to request history")
        }
    }

    /**
     * Persist request result of `requestTrackingHistory - TrackingResponse `into the TnT Database`
     *
     * @param shipmentId          The shipmentID associated with the history items
     * @param trackingHistoriesToPersist List of TrackingResponse
     */
    private fun persistHistory(shipmentId: String, trackingHistoriesToPersist: List<TrackingResponse>) {
        // Each history item is tagged with the given shipment id before the whole list is written
        // in one insertAndReplace call.
        val entityToPersist = trackingHistoriesToPersist.map {
            it.mapToDatabaseEntity(shipmentId)
        }
        trackingDao.insertAndReplace(entityToPersist)
    }

    /**
     * Called from the page mapping for every meta row. Mail rows are built from the preloaded
     * maps, and order and shipment rows load their order with shipments through a blocking query.
     * Any other type throws IllegalArgumentException, which stops the mapping of that page.
     */
    private fun getShippableFromGenericOrderMeta(
        genericOrderMeta: GenericOrderMetaEntity,
        mailsByUuids: Map<String, MailEntity>,
        attachmentsMap: Map<Long, List<AttachmentEntity>>
    ): Shippable {
        return when (genericOrderMeta.type) {
            "mail" -> {
                // The referenceId is prefixed with a path before the lookup; with no match the row
                // becomes EmptyOrder.
                mailsByUuids["../../Mail/" + genericOrderMeta.referenceId]?.let {
                    val attachments = attachmentsMap[it.id]?.map { attachmentEntity ->
                        val formatRes = FileTypeInfoRes(
                            context,
                            attachmentEntity.contentType ?: "",
                            attachmentEntity.name ?: ""
                        )
                        // A negative attachmentId falls back to the attachment's row id. Example:
                        // attachmentId -1 with row id 42 gives 42, while attachmentId 3 gives 3.
                        val attachmentId = if (attachmentEntity.attachmentId < 0) {
                            attachmentEntity.id
                        } else {
                            attachmentEntity.attachmentId.toLong()
                        }
                        Attachment(
                            name = attachmentEntity.name?.let { originalName ->
                                if (formatRes.isKnownFormat) {
                                    // For a known format the extension is stripped, with an empty
                                    // name if removeExtension gives null; unknown formats keep the
                                    // full name.
                                    removeExtension(originalName) ?: ""
                                } else {
                                    originalName
                                }
                            } ?: "",
                            fileMiniIconAttrRes = formatRes.iconMiniAttrRes,
                            attachmentId = attachmentId,
                            mailId = it.id!!
                        )
                    } ?: emptyList()

                    // Null priority defaults to 3 and null previewDownloaded to 0; the id and
                    // remoteMailUid of the mail row must be set.
                    val priority = it.priority ?: 3
                    val previewDownloaded = it.previewDownloaded ?: 0
                    Mail(
                        entityId = genericOrderMeta.genericOrderId,
                        id = it.id!!,
                        remoteMailUid = it.remoteMailUid!!,
                        folderId = it.folderId,
                        subject = it.subject,
                        sender = it.sender,
                        from = it.from,
                        date = it.internalDate,
                        priority = priority,
                        // null is allowed
                        preview = it.preview,
                        hasAttachments = it.hasAttachments,
                        isUnread = it.isUnread,
                        isForwarded = it.isForwarded,
                        isAnswered = it.isAnswered,
                        isStarred = it.isStarred,
                        trustedLogoId = it.trustedLogoId,
                        trustedEmailSealUId = it.sealUri,
                        trustedLogoExternalUri = it.trustedLogo,
                        encryption = it.pgpType,
                        previewDownloaded = previewDownloaded,
                        attachments = attachments
                    ).apply {
                        // Built after the Mail exists, because createTrustedConfiguration takes
                        // the finished Mail as input.
                        trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(this)
                    }
                } ?: EmptyOrder() // no matching mail for the given genericOrderMeta
            }
            "shipment", "order" ->
                shippableConverter.convertEntityToOrderWithTracking(
                    genericOrderDao.getGenericOrderWithShipments(genericOrderMeta.referenceId)
                )
            else -> throw IllegalArgumentException("Type is not allowed!")
        }
    }

    /**
     * Passes straight through to the module adapter.
     */
    fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean) {
        moduleAdapter.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    /**
     * Flags the meta row before deleting the mails. persistGenericOrders carries the flag over, so
     * a later sync keeps the order marked.
     */
    suspend fun markToBeDeleted(accountId: Long, genericOrderId: String, mailIds: List<String>) {
        genericOrderMetaDao.markItemToDelete(true, genericOrderId)

        moduleAdapter.deleteMailsByUid(accountId, mailIds)
    }

    /**
     * Reverses markToBeDeleted: the mails are restored first, with the previously starred UIDs,
     * and then the flags are cleared for every given order id.
     */
    suspend fun undoDelete(
        accountId: Long,
        genericOrderIdsToUndo: List<String>,
        mailId: List<String>,
        previouslyStarredMailUids: List<String>
    ) {
        moduleAdapter.undoMailDeletion(accountId, mailId, previouslyStarredMailUids)
        genericOrderMetaDao.markToDelete(false, genericOrderIdsToUndo)
    }

    /**
     * Returns the referenceIds of the account's mail-type meta rows, or an empty list when the DAO
     * returns null.
     */
    fun getAllMailUuIdsOfSingleMails(accountUid: String): List<String> {
        return genericOrderMetaDao.getGenericOrdersByTypeForAccountId(accountUid, "mail")
            ?.map {
                it.referenceId
            } ?: emptyList()
    }

    /**
     * Delegates to the meta DAO so that observers of the meta table see an update without any new
     * data.
     */
    suspend fun triggerDbUpdate(accountUid: String) {
        genericOrderMetaDao.triggerUIUpdate(accountUid)
    }

    /**
     * Returns null when the DAO has no sync time for the account.
     */
    suspend fun getLastSynced(accountUid: String): Long? {
        return folderMetaDao.getLastSynced(accountUid)
    }

    /**
     * Gets the communicator for the account from the module adapter on each call; obtaining it may
     * itself throw a request or login exception.
     */
    @Throws(RequestException::class, LoginException::class)
    private fun getCommunicator(accountUid: String): TrackAndTraceCommunicator {
        return moduleAdapter.getTrackAndTraceCommunicator(accountUid)
    }
}
