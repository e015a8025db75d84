package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One folder of the folder list: its identifier (the folder URI in REST calls), name, full path
 * ("Parent/Child"), type (INBOX, DRAFTS, SENT, TRASH, SPAM, SPAM_UNKNOWN, OUTBOX, ARCHIV; USER for
 * the user's own folders) and counts.
 */
public class RestFolderResponse {
    @JsonProperty("folderIdentifier")
    private String folderIdentifier;
    @JsonProperty("attribute")
    private FolderAttribute attribute;
    @JsonProperty("quota")
    private FolderQuota quota;

    public String getFolderIdentifier() {
        return folderIdentifier;
    }

    public FolderAttribute getAttribute() {
        return attribute;
    }

    public FolderQuota getQuota() {
        return quota;
    }

    public static class FolderAttribute {
        @JsonProperty("folderName")
        private String folderName;
        @JsonProperty("folderFullname")
        private String folderFullname;
        @JsonProperty("folderType")
        private String folderType;
        @JsonProperty("expireDays")
        private int expireDays;

        public String getFolderName() {
            return folderName;
        }

        public String getFolderFullname() {
            return folderFullname;
        }

        public String getFolderType() {
            return folderType;
        }

        public int getExpireDays() {
            return expireDays;
        }
    }

    public static class FolderQuota {
        @JsonProperty("unreadMessages")
        private int unreadMessages;
        @JsonProperty("totalMessages")
        private int totalMessages;

        public int getUnreadMessages() {
            return unreadMessages;
        }

        public int getTotalMessages() {
            return totalMessages;
        }
    }
}
