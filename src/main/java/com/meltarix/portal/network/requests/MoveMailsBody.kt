package com.meltarix.portal.network.requests

/**
 * Batch update (v2) that moves the mails [mailURI] into the folder [targetFolderURI].
 */
data class MoveMailsBody(val mailURI: List<String>, val targetFolderURI: String)
