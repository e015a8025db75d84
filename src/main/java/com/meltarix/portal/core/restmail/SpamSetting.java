package com.meltarix.portal.core.restmail;

/**
 * The account's spam setting on the mail server.
 */
public class SpamSetting {

    /** Two-way: inbox and spam; three-way adds the folder of unknown senders. */
    public enum SpamMode {
        TWO_WAY,
        THREE_WAY
    }
}
