package com.meltarix.portal.ui.search

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import kotlinx.coroutines.CoroutineDispatcher

/** The mail search's data; the mail search screen that would ask it is not part of this app. */
@Suppress("UnusedPrivateMember")
class SearchRepo(
    private val preferences: Preferences,
    private val mailProviderClient: MailProviderClient,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val ioDispatcher: CoroutineDispatcher,
    private val restUiController: RestUiController,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository
)
