/*
 * Starts the download of a mail's inline attachments. It builds a DownloadInlineAttachmentsCommand
 * from the injected command factory and attachment repository, then subscribes to the command's
 * asynchronous observable.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.ui.attachment.Attachment;
import com.meltarix.portal.ui.attachment.AttachmentRepo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class InlineAttachmentDownloader {

    private final CommandFactory commandFactory;

    private final AttachmentRepo attachmentRepo;

    public InlineAttachmentDownloader(CommandFactory commandFactory, AttachmentRepo attachmentRepo) {
        this.commandFactory = commandFactory;
        this.attachmentRepo = attachmentRepo;
    }

    /**
     * Each call creates a new command and a new subscription. The caller must keep the returned
     * Disposable and dispose it to stop the callbacks. subscribe takes onNext, onError and
     * onComplete in that order, which differs from the parameter order.
     */
    public Disposable downloadInlineAttachments(
        long mailId,
        long accountId,
        Consumer<Optional<Attachment>> success,
        Action onComplete,
        Consumer<Throwable> onError) {

        return new DownloadInlineAttachmentsCommand(mailId, accountId, commandFactory, attachmentRepo)
            .asyncObservable()
            .subscribe(success, onError, onComplete);
    }
}
