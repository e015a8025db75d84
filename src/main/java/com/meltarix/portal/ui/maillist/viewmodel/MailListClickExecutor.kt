/*
 * Routes a tap on a mail list item to one of three screens, chosen by the item's message type: a
 * Chrome tab, the mail view activity or the magazine host activity. Each branch launches a
 * coroutine on a scope held by the executor. Lookups run on the injected background dispatcher,
 * and only the final screen start switches to the main dispatcher. Inbox ad items are looked up by
 * uuid and tracked as read before anything opens, and the Chrome tab and magazine paths stop
 * quietly if no ad is found. Any other type is only logged.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDao
import com.meltarix.portal.ads.inboxad.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import com.meltarix.portal.ui.maillist.data.MailListContentItem
import com.meltarix.portal.ui.maillist.data.MailListInboxAdItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailListClickExecutor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val inboxAdDao: InboxAdDao,
    private val restUiController: RestUiController,
    private val folderRepository: FolderRepository,
) : MailListItemClickExecutor {

    /**
     * Single scope shared by all coroutines that openItem launches.
     */
    private val scope = CustomScope()

    /**
     * Returns at once, because all lookups and navigation happen later inside launched coroutines,
     * so the caller gets no result or error.
     */
    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: Int,
    ) {
        val messageType = MessageType.fromString(mailListMailItem.mailType)

        when {
            shouldOpenInChromeTab(messageType, mailListMailItem) -> {
                scope.launch {
                    // The branch condition already required an ad item, so this cast succeeds
                    // here.
                    val inboxAdUuid = (mailListMailItem as? MailListInboxAdItem)?.uuid
                    // Without a stored ad there is no URL, so the coroutine ends with no tracking
                    // and no navigation.
                    val inboxAd = loadInboxAdFromDb(inboxAdUuid) ?: return@launch
                    trackInboxAdRead(inboxAd)

                    val url = inboxAd.contentUrl
                    // An empty content URL still counts as read but opens nothing.
                    if (url.isNotEmpty()) {
                        withContext(Dispatchers.Main) { openChromeTab(activity, url) }
                    }
                }
            }

            shouldOpenInMailView(messageType) -> {
                scope.launch {
                    val inboxAdUuid = (mailListMailItem as? MailListInboxAdItem)?.uuid
                    // Whether tracking runs depends only on the lookup result, and the mail view
                    // opens either way.
                    loadInboxAdFromDb(inboxAdUuid)?.let {
                        trackInboxAdRead(it)
                    }

                    // folder type -1 is the multi-account inbox, which uses fixed placeholder ids
                    val accountId =
                        if (folderType == FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) -100L
                        else mailListMailItem.accountId

                    // The virtual check runs first, so a type that is both virtual and the unified
                    // inbox takes the repository lookup.
                    val folderId =
                        if (FolderTypes.isVirtualFolderType(folderType)) {
                            // The lookup uses the possibly replaced accountId, not the item's own.
                            loadVirtualFolder(accountId, folderType)?.id
                                ?: mailListMailItem.folderId
                        } else if (folderType == FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) {
                            FolderTypes.UNIFIED_INBOX_FOLDER_ID
                        } else {
                            mailListMailItem.folderId
                        }
                    val intent =
                        Intent(activity, MailViewActivity::class.java).apply {
                            putExtra("MailViewActivity.FolderId", folderId)
                            putExtra("MailViewActivity.AccountId", accountId)
                            putExtra("MailViewActivity.ClickedMailId", mailListMailItem.id)
                            // Filters travel as their name strings in an ArrayList, the type
                            // putStringArrayListExtra needs.
                            putStringArrayListExtra(
                                "MailViewActivity.Filters",
                                ArrayList(mailFilter.map { it.name }),
                            )
                        }

                    withContext(Dispatchers.Main) { openMailView(activity, intent) }
                }
            }

            shouldOpenInNewsTab(messageType, mailListMailItem) -> {
                scope.launch {
                    val inboxAdUuid = (mailListMailItem as? MailListInboxAdItem)?.uuid
                    // As on the Chrome tab path, a missing ad aborts before tracking, but here an
                    // empty URL is not checked and is passed on.
                    val inboxAd = loadInboxAdFromDb(inboxAdUuid) ?: return@launch
                    trackInboxAdRead(inboxAd)

                    val intent =
                        Intent(activity, HostActivity::class.java).apply {
                            action = "action_open_magazine_with_url"
                            putExtra("URL_EXTRA", inboxAd.contentUrl)
                            putExtra("opened_from_inbox", true)
                        }

                    withContext(Dispatchers.Main) { openMagazine(activity, intent) }
                }
            }
            else -> {
                // Reached for unhandled types, and for news or Chrome tab types on items that are
                // not ad items; nothing opens.
                Timber.e("Wrong type: %s", messageType.text)
            }
        }
    }

    /**
     * Both URL-based checks require an ad item because the URL comes from the stored ad.
     */
    private fun shouldOpenInNewsTab(
        messageType: MessageType,
        mailListMailItem: MailListContentItem,
    ) = messageType == MessageType.EMAIL_NEWS && mailListMailItem is MailListInboxAdItem

    private fun shouldOpenInChromeTab(
        messageType: MessageType,
        mailListMailItem: MailListContentItem,
    ) = messageType == MessageType.CHROMETAB && mailListMailItem is MailListInboxAdItem

    /**
     * Unlike the other two checks, EMAIL_AD opens here without requiring an ad item.
     */
    private fun shouldOpenInMailView(messageType: MessageType) =
        messageType == MessageType.EMAIL_AD || messageType == MessageType.EMAIL

    /**
     * Runs the shared fetchInboxAd helper off the main thread with this executor's DAO and
     * controller.
     */
    private suspend fun loadInboxAdFromDb(uuid: String?) =
        withContext(backgroundDispatcher) { fetchInboxAd(uuid, inboxAdDao, restUiController) }

    private suspend fun trackInboxAdRead(inboxAd: InboxAdData) =
        withContext(backgroundDispatcher) { recordInboxAdRead(inboxAd, inboxAdDao, tracker) }

    /**
     * Gives the account's stored folder of that type, or null, which openItem replaces with the
     * item's folder id.
     */
    private suspend fun loadVirtualFolder(accountId: Long, folderType: Int) =
        withContext(backgroundDispatcher) { folderRepository.getMailFolder(accountId, folderType) }
}
