package com.meltarix.portal.sync

import androidx.preference.PreferenceManager
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.servers.mail.MailServer
import org.robolectric.RuntimeEnvironment

/** The stand-in mail server for a test class, and the app pointed at it and signed in. */
object MailServerSupport {
    const val EMAIL = "anna.berger@meltarix.com"
    const val PASSWORD = "berger-2024"

    /** Points the app's base-URL setting at the server. */
    fun pointAppAt(port: Int) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(MailCommunicatorProvider.BASE_URL_KEY, "http://127.0.0.1:$port/").commit()
    }

    val component get() = ComponentProvider.getApplicationComponent()

    /** Signs in through the app's sign-in code and waits until the inbox holds the server's mails. */
    fun signIn(inboxMails: Int = 12): Account {
        val uuid = component.mailLoginAdapter.login(EMAIL, PASSWORD)
        val account = component.preferences.getAccount(uuid)!!
        val inbox = component.folderRepository.getMailFolder(account.uuid, 0)!!
        waitUntil { uids(inbox.id).size == inboxMails }
        return account
    }

    fun uids(folderId: Long): Set<String> = component.mailRepository.getRemoteMailUids(folderId, -1, false, true).toSet()

    fun folder(account: Account, type: Int) = component.folderRepository.getMailFolder(account.uuid, type)!!

    fun start(): MailServer = MailServer()
}
