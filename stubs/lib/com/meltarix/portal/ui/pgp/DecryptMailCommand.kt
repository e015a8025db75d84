/*
 * Stand-in for the PGP module's decryption, which is not part of this app: decrypting fails.
 */
package com.meltarix.portal.ui.pgp

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException

/** Decrypts a PGP mail with the passphrase; the PGP module that can do it is not part of this app. */
class DecryptMailCommand(private val messageId: Long, private val passPhrase: String) : Command<String> {
    @Throws(CommandException::class)
    override fun doCommand(): String = throw CommandException("no PGP module to decrypt mail $messageId")
}
