package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.helper.Address
import jakarta.mail.internet.AddressException
import jakarta.mail.internet.InternetAddress

/** The drafts module: [init] gets the account's drafts repository from the app. */
class DraftSyncModule {
    companion object {
        private lateinit var draftSyncComponent: DraftSyncComponent

        @JvmStatic
        fun init(draftRepo: DraftRepo) {
            draftSyncComponent = DraftSyncComponent(draftRepo, AddressParser())
        }

        @JvmStatic
        fun getDraftSyncComponent(): DraftSyncComponent = draftSyncComponent
    }
}

class DraftSyncComponent(private val draftRepo: DraftRepo, private val addressParser: AddressParser) {
    fun getDraftRepo(): DraftRepo = draftRepo

    fun getAddressParser(): AddressParser = addressParser
}

/** Reads a recipient field such as "Anna <anna@example.org>, bob@example.org". */
class AddressParser {
    /** The addresses in [text]; IllegalArgumentException when one is not a mail address. */
    fun parse(text: String): List<Address> = try {
        InternetAddress.parse(text, true).map {
            require('@' in it.address) { "not a mail address: ${it.address}" }
            Address(it.address, it.personal)
        }
    } catch (e: AddressException) {
        throw IllegalArgumentException(e.message, e)
    }
}
