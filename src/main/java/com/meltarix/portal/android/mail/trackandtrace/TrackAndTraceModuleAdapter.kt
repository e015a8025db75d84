package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator

/** What the orders module needs from the mail app: the orders server of an account, and its mails. */
interface TrackAndTraceModuleAdapter {
    @Throws(RequestException::class, LoginException::class)
    fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator

    /** Fetches the mails with these uids that are not stored yet, and stores them. */
    fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String)

    fun setFavoriteState(accountId: Long, mailId: Long, favorite: Boolean)

    /** Moves the mails to the trash. */
    suspend fun deleteMailsByUid(accountId: Long, mailUids: List<String>)

    /** Brings the mails back from the trash, starred again where they were. */
    suspend fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>)
}
