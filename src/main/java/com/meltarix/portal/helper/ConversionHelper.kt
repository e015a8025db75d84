package com.meltarix.portal.helper

import com.meltarix.portal.injection.ComponentProvider

/** Turns the server's folder and mail uris into the local ids; -1 when there is none. */
class ConversionHelper private constructor() {

    fun getFolderId(accountUuid: String, folderUri: String): Long =
        ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(accountUuid, folderUri)?.id ?: -1L

    fun getMailId(mailUri: String, folderId: Long): Long =
        ComponentProvider.getApplicationComponent().mailRepository.getMail(folderId, mailUri)?.id ?: -1L

    companion object {
        private val instance = ConversionHelper()

        @JvmStatic
        fun getInstance(): ConversionHelper = instance
    }
}
