package com.meltarix.portal.model;

/**
 * The kind of a mail list item, stored as text in the mail's mailType column: a plain email, or an
 * inbox ad shown as a mail, a browser tab or a news page.
 */
public enum MessageType {
    EMAIL("email"),
    EMAIL_AD("email_ad"),
    CHROMETAB("chrometab"),
    EMAIL_NEWS("email_news"),
    GOOGLE("google");

    private final String text;

    MessageType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Unknown or missing texts are plain emails. */
    public static MessageType fromString(String text) {
        for (MessageType type : values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return EMAIL;
    }

    /** The kind of an inbox ad by the ad server's type; a plain or unknown type is an ad shown as a mail. */
    public static MessageType fromInboxAdResponse(String type) {
        MessageType messageType = fromString(type == null ? null : type.toLowerCase(java.util.Locale.ROOT));
        return messageType == EMAIL ? EMAIL_AD : messageType;
    }
}
