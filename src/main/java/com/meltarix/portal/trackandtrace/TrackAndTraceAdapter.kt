/*
 * Connects the orders module to the mail app. Orders-server calls share one Retrofit interface,
 * cached in builtFor and restInterface and rebuilt when the configured base URL changes; each
 * communicator pairs it with the account's Authorization. Mails named by orders are searched on
 * the mail server only when they are not stored locally. Deleting queues moves to the trash and
 * records each mail's source folder in deletedFrom, which undoMailDeletion reads to move the mails
 * back.
 */
package com.meltarix.portal.trackandtrace

import android.content.Context
import androidx.preference.PreferenceManager
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * The mail app's side of the orders module: the orders server, reached at the setting [BASE_URL_KEY]
 * (default shared preferences) else R.string.trackandtrace_base_url, with the account's
 * Authorization; and the account's mails, fetched from the mail server and moved to the trash.
 */
class TrackAndTraceAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val mailProviderClient: MailProviderClient,
    private val restUiController: RestUiController,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) : TrackAndTraceModuleAdapter {

    /**
     * Base URL the cached restInterface was built for; it stays null until the first build.
     */
    private var builtFor: String? = null
    private var restInterface: TrackAndTraceRestInterface? = null

    /** The folder each mail deleted from the orders list came from, for the undo. */
    private val deletedFrom = ConcurrentHashMap<String, Long>()

    override fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator {
        val account = preferences.getAccount(accountUid) ?: throw LoginException("no account $accountUid")
        return TrackAndTraceCommunicator(restInterface(), MailCommunicatorProvider.authorization(account.email, account.password))
    }

    /**
     * Synchronized so that the builtFor check and the build and store of restInterface happen as
     * one step across threads.
     */
    @Synchronized
    private fun restInterface(): TrackAndTraceRestInterface {
        // The setting is read on each call, so a changed URL takes effect with the next
        // communicator and needs no restart.
        val baseUrl = PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, null)
            ?: context.getString(R.string.trackandtrace_base_url)
        if (baseUrl != builtFor) {
            restInterface = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
                .addConverterFactory(JacksonConverterFactory.create(
                    jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                .build().create(TrackAndTraceRestInterface::class.java)
            builtFor = baseUrl
        }
        return restInterface!!
    }

    override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String) {
        val account = preferences.getAccount(accountUid) ?: return
        // The local lookup comes first, and only uids absent here are searched. Example: mailUids
        // [a, b, b, c] with a stored gives missing [b, c].
        val stored = mailRepository.getMailsByRemoteUuids(account.id, mailUids).map { it.remoteMailUid }.toSet()
        val missing = mailUids.distinct().filter { it !in stored }
        if (missing.isEmpty()) return
        try {
            // The ids go into one composite query along with SEARCH_LIMIT. Results come back per
            // folder URI, and each URI is turned into a local folder id.
            searchRequestExecutor.searchForMessages(accountUid,
                SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(missing, SEARCH_LIMIT))
                .forEach { (folderUri, headers) ->
                    val folderId = ConversionHelper.getInstance().getFolderId(accountUid, folderUri)
                    // Mails are inserted as orders-folder mails; a folder with no sync point uses
                    // Long.MAX_VALUE in its place.
                    restUiController.insertMailsFromSearchIntoFolder(account.id, accountUid, folderId, FolderTypes.FOLDER_TYPE_ORDERS,
                        headers, mailRepository.getSyncPointDateMillis(accountUid, folderId) ?: Long.MAX_VALUE)
                }
        } catch (e: CommandException) {
            // A failed search is only logged, so the caller sees no error and the mails stay
            // unfetched.
            Timber.w(e, "The mails of the orders could not be fetched")
        }
    }

    override fun setFavoriteState(accountId: Long, mailId: Long, favorite: Boolean) {
        mailProviderClient.updateMailStarredState(mailId, favorite, true)
    }

    /**
     * Does nothing when the account or its trash folder is unknown.
     */
    override suspend fun deleteMailsByUid(accountId: Long, mailUids: List<String>) {
        val account = preferences.getAccount(accountId) ?: return
        val trash = folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_TRASH) ?: return
        // Mails already in the trash are skipped, and the rest are grouped by source folder.
        // Example: x and y in folder 1 and z in folder 7 give two moves, [x, y] and [z].
        mailRepository.getMailsByRemoteUuids(accountId, mailUids).filter { it.folderId != trash.id }
            .groupBy({ it.folderId }, { it.remoteMailUid })
            .forEach { (folderId, uids) ->
                uids.forEach { deletedFrom[it] = folderId }
                // Each uid's source folder was stored just before this move, so undoMailDeletion
                // can send the mail back.
                persistentCommandEnqueuer.moveMails(accountId, folderId, trash.id, uids)
            }
    }

    override suspend fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>) {
        val account = preferences.getAccount(accountId) ?: return
        val trash = folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_TRASH) ?: return
        // remove makes each recorded uid restorable only once, and uids never recorded here are
        // dropped. The rest move out of the trash in one move per original folder.
        mailUids.mapNotNull { uid -> deletedFrom.remove(uid)?.let { it to uid } }
            .groupBy({ it.first }, { it.second })
            .forEach { (folderId, uids) -> persistentCommandEnqueuer.moveMails(accountId, trash.id, folderId, uids) }
        if (previouslyStarredMailUids.isNotEmpty()) {
            mailRepository.updateMailStarredState(account.uuid, previouslyStarredMailUids.toTypedArray(), true)
        }
    }

    companion object {
        /**
         * Key of the base-URL override in the default shared preferences; without it, the string
         * resource is used.
         */
        const val BASE_URL_KEY = "trackandtrace_base_url"
        private const val SEARCH_LIMIT = 100
    }
}
