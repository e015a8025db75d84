/*
 * Builds an outgoing MIME message from compose data and writes a built message to a new body file.
 * buildPGPMessage copies the sender identity, subject, text, quoted content, signature and
 * attachments into a MessageBuilder. It sums an approximate size and rejects the message before
 * building if that size is over the limit or not below the free external storage. saveToFile is
 * independent of it: it streams any MimeMessage into a fresh file for the account and returns the
 * file's absolute path.
 */
package com.meltarix.portal.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity;
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation;
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.exception.MessageTooBigMessagingException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.exception.NoFreeSpaceException;
import com.meltarix.portal.core.protocol.transfer.MessageBuilder;
import com.meltarix.portal.core.protocol.transfer.MimeMessage;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageHelper {
    /**
     * Upper bound of 10 * 1024 * 1024 = 10,485,760 for the size estimate in buildPGPMessage.
     */
    private static final long MAIL_MAX_SIZE = 10L * 1024 * 1024;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private MessageHelper() {
    }

    public static MimeMessage buildPGPMessage(ComposeIdentity identity, List<ComposeAttachmentRepresentation> attachments, String subject, String text, String signature, InsertableHtmlContent quotedHtmlContent) throws MessagingException, NoFreeSpaceException {
        MessageBuilder message = new MessageBuilder(ComponentProvider.getApplicationComponent().getApplicationContext(),
                new Address(identity.getAddress(), identity.getName()),
                null);

        message.setSubject(subject);
        message.setBody(text);
        message.setQuotedContent(quotedHtmlContent);
        message.setSignature(signature);

        // The estimate starts from the character count of the body text. Only that count and the
        // raw attachment sizes enter it; quoted content, signature and Base64 sizes are not added.
        long bytes = text.length();

        // A null or empty list skips setAttachments entirely.
        if (attachments != null && attachments.size() > 0) {
            List<MessageBuilder.Attachment> builderAttachments = new ArrayList<>(attachments.size());
            for (ComposeAttachmentRepresentation attachment : attachments) {
                MessageBuilder.Attachment attachmentForBuilder = new MessageBuilder.Attachment();
                attachmentForBuilder.setName(attachment.getName());
                attachmentForBuilder.setUri(attachment.getLocalUri());
                attachmentForBuilder.setSize(attachment.getSize());
                attachmentForBuilder.setContentType(attachment.getContentType());
                attachmentForBuilder.setBase64EncodedSize(attachment.getBase64EncodedSize());
                builderAttachments.add(attachmentForBuilder);
                // Example: 2,000 characters of text plus attachments of 4 MiB and 7 MiB gives
                // 11,536,336, which is over the limit and throws below.
                bytes += attachment.getSize();
            }
            message.setAttachments(builderAttachments);
        }

        // The size check runs before the free-space check, so an oversized message reports
        // MessageTooBigMessagingException even when storage is also full.
        if (bytes > MAIL_MAX_SIZE) {
            throw new MessageTooBigMessagingException();
        }
        if (!isEnoughSpace(bytes)) {
            throw new NoFreeSpaceException();
        }
        // The current wall-clock time in milliseconds is passed to buildMessage.
        return message.buildMessage(System.currentTimeMillis());
    }

    public static String saveToFile(MimeMessage message, Context context, final String accountUuid) throws MessagingException, IOException {
        // Each call asks for a new file for the account.
        File file = BodyFileHelper.getNewFile(context, accountUuid);
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            message.writeTo(outputStream);
        } finally {
            // The stream is closed whether or not writeTo throws, and any exception still reaches
            // the caller.
            Io.closeQuietly(outputStream);
        }
        return file.getAbsolutePath();
    }

    @SuppressLint("NewApi")
    private static boolean isEnoughSpace(long messageSize) {
        File localStorage = Environment.getExternalStorageDirectory();
        StatFs localStorageStat = new StatFs(localStorage.getPath());
        // Free bytes are block size times available blocks, e.g. 4,096 × 1,000 = 4,096,000. The
        // message fits only if it is strictly smaller than that.
        long availableSpace = localStorageStat.getBlockSizeLong() * localStorageStat.getAvailableBlocksLong();
        return messageSize < availableSpace;
    }
}
