package com.meltarix.portal.sync

import com.meltarix.portal.servers.mail.MailServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncSmokeTest {
    @Before
    fun point() = MailServerSupport.pointAppAt(port)

    @Test
    fun signInSyncsInbox() {
        val account = MailServerSupport.signIn()
        val inbox = MailServerSupport.folder(account, 0)
        println("INBOX " + MailServerSupport.uids(inbox.id))
        println("FOLDERS " + MailServerSupport.component.folderRepository.getAllFoldersSortedBySortingPath(account.uuid, true).map { "${it.name}:${it.type}:${it.uid}:${it.unreadCount}/${it.messageCount}" })
        assertEquals(12, MailServerSupport.uids(inbox.id).size)
    }

    companion object {
        private lateinit var server: MailServer
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MailServer()
            port = server.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
