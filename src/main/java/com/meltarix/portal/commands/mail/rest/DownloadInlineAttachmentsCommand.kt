package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Gets the mail's inline attachments onto the device, one after another: each is emitted with its
 * local file, those already downloaded at once, the others once downloaded (and stored).
 */
class DownloadInlineAttachmentsCommand(
    private val mailId: Long,
    private val accountId: Long,
    private val commandFactory: CommandFactory,
    private val attachmentRepo: AttachmentRepo
) {

    fun asyncObservable(): Observable<Optional<Attachment>> =
        Observable.fromCallable { attachmentRepo.getInlineAttachments(mailId, accountId) }
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .concatMap { attachment ->
                if (attachment.localUri != null) {
                    Observable.just(Optional.of(attachment))
                } else {
                    (commandFactory.createDownloadAttachmentCommand(attachment)
                        ?: Observable.error(CommandException("no account $accountId")))
                        .doOnNext { if (it.isPresent) attachmentRepo.setLocalUri(attachment.id, it.get().localUri!!) }
                }
            }
}
