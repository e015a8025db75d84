/*
 * Checks FolderHelper's static rules: how folder names and REST folder-type strings map to type
 * numbers, which folder is the default for an account id, and how sorting paths are built and
 * changed level by level.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.sync.AppWorkRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FolderHelper's folder-type rules. */
@RunWith(RobolectricTestRunner::class)
class FolderHelperTest {
    @get:Rule
    val appWork = AppWorkRule()

    @Test
    fun folderTypesComeFromTheAccountsNamesAndTheRestTypes() {
        val account = Account("uuid", "a@web.de")
        // Account folder names map as follows: INBOX 0, Drafts 1, Sent 2, Trash 3, Outbox 4, Spam
        // 5, Unbekannt 6, Archive 8. An unknown name such as Holidays falls back to 7.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 8, 7),
            listOf("INBOX", "Drafts", "Sent", "Trash", "Outbox", "Spam", "Unbekannt", "Archive", "Holidays")
                .map { FolderHelper.getFolderType(it, account) })
        // REST types match regardless of case. SPAM_UNKNOWN gives 6, and both an unknown string
        // and null give 7.
        assertEquals(listOf(0, 1, 2, 3, 5, 4, 8, 6, 7, 7),
            listOf("inbox", "DRAFTS", "SENT", "TRASH", "SPAM", "OUTBOX", "ARCHIV", "SPAM_UNKNOWN", "OTHER", null)
                .map { FolderHelper.getFolderTypeFromRestFolderType(it) })
    }

    @Test
    fun defaultFolderIsTheAccountsInboxTheUnifiedInboxOrInvalid() {
        val account = MailTestData.account("anna@web.de")
        val inbox = MailTestData.folder(account, "INBOX", 0)
        assertEquals(inbox, FolderHelper.getDefaultFolderId(account.id))
        // -100 is not a stored account id but maps to -200. Both -333 and an id one past the real
        // account get -300.
        assertEquals(-200L, FolderHelper.getDefaultFolderId(-100L))
        assertEquals(-300L, FolderHelper.getDefaultFolderId(-333L))
        assertEquals(-300L, FolderHelper.getDefaultFolderId(account.id + 1))
    }

    @Test
    fun sortingPathsOrderSpecialFoldersFirstAndCountUpUserFolders() {
        assertEquals(listOf(1, 4, 9), listOf(0, 5, 7).map(FolderHelper::getDefaultPositionByFolderType))
        assertThrows(IllegalArgumentException::class.java) { FolderHelper.getDefaultPositionByFolderType(13) }
        assertEquals("/1", FolderHelper.printSortingPath(FolderHelper.getDefaultSortingPath(0, 0, 0, "", 0)))
        assertEquals("/12", FolderHelper.printSortingPath(FolderHelper.getDefaultSortingPath(7, 0, 0, "", 2)))
        // Each char of a sorting path is one level. Incrementing raises only the last level, from
        // 5 to 6.
        assertEquals("/9/3/6", FolderHelper.printSortingPath(FolderHelper.incrementSortingPath("\u0009\u0003\u0005")))
        // Levels count from 0, so level 1 is the second char: it changes from 3 to 7, and the
        // other levels stay.
        assertEquals("/9/7/5", FolderHelper.printSortingPath(FolderHelper.setSortingForSpecifiedLevel("\u0009\u0003\u0005", 1, 7)))
    }
}
