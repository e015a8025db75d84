/*
 * Maps one mail header from the REST JSON through Jackson field annotations, with nested classes
 * for the server attributes, the mail's own header fields and the attachment list. Flags and tags
 * arrive as plain string sets, and the boolean getters test them for fixed names so callers never
 * handle the raw strings. The sets and the attachment holder start empty rather than null, so the
 * flag, tag and attachment checks also work on a body that omits those keys.
 */
package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The header of one mail (application/vnd.ui.trinity.message+json). mailURI is the mail's id in
 * REST calls; folderURI the identifier of the folder holding it. Flags are SEEN, FLAGGED,
 * ANSWERED and FORWARDED; tags are the smart-inbox categories (SmartInboxTag names).
 */
public class RestMessageHeaderResponse {
    @JsonProperty("mailURI")
    private String mailURI;
    @JsonProperty("folderURI")
    private String folderURI;
    @JsonProperty("mailBodyURI")
    private String mailBodyURI;
    @JsonProperty("attribute")
    private Attribute attribute;
    @JsonProperty("mailHeader")
    private MailHeader mailHeader;
    /**
     * Set.of() is the value kept when "flags" is absent, so isSeen and the other flag checks
     * return false instead of failing.
     */
    @JsonProperty("flags")
    private Set<String> flags = Set.of();
    /**
     * Same default as flags: a mail without "tags" reports no smart-inbox category.
     */
    @JsonProperty("tags")
    private Set<String> tags = Set.of();
    /**
     * Starts as an empty holder so hasAttachments and hasNonInlineAttachments can read
     * attachments.attachment without a null check when the key is missing.
     */
    @JsonProperty("attachments")
    private Attachments attachments = new Attachments();
    @JsonProperty("dispositionNotificationSubmissionUri")
    private String dispositionNotificationSubmissionUri;
    @JsonProperty("denyDispositionNotificationSubmissionUri")
    private String denyDispositionNotificationSubmissionUri;
    @JsonProperty("newsletterUnsubscribeUri")
    private String newsletterUnsubscribeUri;
    /**
     * A primitive, so a missing key reads as false.
     */
    @JsonProperty("oneClickNewsletterUnsubscription")
    private boolean oneClickNewsletterUnsubscription;
    @JsonProperty("trustedSender")
    private boolean trustedSender;

    public String getMailURI() {
        return mailURI;
    }

    public String getFolderURI() {
        return folderURI;
    }

    public String getMailBodyURI() {
        return mailBodyURI;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public MailHeader getMailHeader() {
        return mailHeader;
    }

    /**
     * Exact, case-sensitive match on the flag name; "seen" in lower case would not count.
     */
    public boolean isSeen() {
        return flags.contains("SEEN");
    }

    public boolean isFlagged() {
        return flags.contains("FLAGGED");
    }

    public boolean isReplied() {
        return flags.contains("ANSWERED");
    }

    public boolean isForwarded() {
        return flags.contains("FORWARDED");
    }

    /**
     * Tag checks use the same exact match, on the SmartInboxTag names such as "IMPORTANT".
     */
    public boolean isImportantMail() {
        return tags.contains("IMPORTANT");
    }

    public boolean isNewsletter() {
        return tags.contains("NEWSLETTER");
    }

    public boolean isShopping() {
        return tags.contains("SHOPPING");
    }

    public boolean isSocialMediaMail() {
        return tags.contains("SOCIAL_MEDIA");
    }

    public boolean isDatingMail() {
        return tags.contains("DATING");
    }

    public Attachments getAttachments() {
        return attachments;
    }

    /**
     * True as soon as the list holds any entry, inline parts included.
     */
    public boolean hasAttachments() {
        return !attachments.attachment.isEmpty();
    }

    /**
     * Only an explicit TRUE marks a part inline; false or a missing value counts as a real
     * attachment. For parts with inline true and inline null the loop reaches the second one and
     * returns true, while a list of only inline true parts returns false.
     */
    public boolean hasNonInlineAttachments() {
        for (MessageAttachment attachment : attachments.attachment) {
            if (!Boolean.TRUE.equals(attachment.inline)) {
                return true;
            }
        }
        return false;
    }

    public String getDispositionNotificationSubmissionUri() {
        return dispositionNotificationSubmissionUri;
    }

    public String getDenyDispositionNotificationSubmissionUri() {
        return denyDispositionNotificationSubmissionUri;
    }

    public String getNewsletterUnsubscribeUri() {
        return newsletterUnsubscribeUri;
    }

    public boolean isOneClickNewsletterUnsubscription() {
        return oneClickNewsletterUnsubscription;
    }

    public boolean isTrustedSender() {
        return trustedSender;
    }

    /**
     * internalDate is when the server received the mail (ms); contentType is the top MIME type,
     * e.g. multipart/alternative for a mail with text and HTML parts.
     */
    public static class Attribute {
        /**
         * Primitive long fields read as 0 when the server leaves them out.
         */
        @JsonProperty("internalDate")
        private long internalDate;
        @JsonProperty("size")
        private long size;
        @JsonProperty("contentType")
        private String contentType;

        public long getInternalDate() {
            return internalDate;
        }

        public long getSize() {
            return size;
        }

        public String getContentType() {
            return contentType;
        }
    }

    /**
     * The mail's own header fields; addresses as written in the mail, date (sent) in ms.
     */
    public static class MailHeader {
        @JsonProperty("subject")
        private String subject;
        @JsonProperty("from")
        private String from;
        @JsonProperty("sender")
        private String sender;
        @JsonProperty("replyTo")
        private String replyTo;
        @JsonProperty("to")
        private String to;
        @JsonProperty("cc")
        private String cc;
        @JsonProperty("bcc")
        private String bcc;
        /**
         * 0 when the mail carries no date, like the other primitive fields here.
         */
        @JsonProperty("date")
        private long date;
        @JsonProperty("priority")
        private int priority;
        @JsonProperty("dispositionNotificationTo")
        private String dispositionNotificationTo;

        public String getSubject() {
            return subject;
        }

        public String getFrom() {
            return from;
        }

        public String getSender() {
            return sender;
        }

        public String getReplyTo() {
            return replyTo;
        }

        public String getTo() {
            return to;
        }

        public String getCc() {
            return cc;
        }

        public String getBcc() {
            return bcc;
        }

        public long getDate() {
            return date;
        }

        public int getPriority() {
            return priority;
        }

        public String getDispositionNotificationTo() {
            return dispositionNotificationTo;
        }
    }

    public static class Attachments {
        @JsonProperty("attachment")
        private List<MessageAttachment> attachment = new ArrayList<>();

        /**
         * Returns the held list itself, not a copy.
         */
        public List<MessageAttachment> getAttachment() {
            return attachment;
        }
    }

    /**
     * attachmentURI is "Mail/{mailURI}/Attachment/{attachmentId}", the path of downloadAttachment.
     */
    public static class MessageAttachment {
        @JsonProperty("contentType")
        private String contentType;
        @JsonProperty("attachmentURI")
        private String attachmentURI;
        @JsonProperty("temporaryURIfactoryURI")
        private String temporaryURIfactoryURI;
        @JsonProperty("filename")
        private String filename;
        /**
         * A boxed Long so an unknown size stays null instead of 0.
         */
        @JsonProperty("estimatedSize")
        private Long estimatedSize;
        @JsonProperty("inline")
        private Boolean inline;
        @JsonProperty("contentId")
        private String contentId;

        public String getContentType() {
            return contentType;
        }

        public String getAttachmentURI() {
            return attachmentURI;
        }

        public String getTemporaryURIfactoryURI() {
            return temporaryURIfactoryURI;
        }

        public String getFilename() {
            return filename;
        }

        /**
         * Hands out the Long as a Number, which is null when the server sent no size.
         */
        public Number getEstimatedSize() {
            return estimatedSize;
        }

        public Boolean getInline() {
            return inline;
        }

        public String getContentId() {
            return contentId;
        }
    }
}
