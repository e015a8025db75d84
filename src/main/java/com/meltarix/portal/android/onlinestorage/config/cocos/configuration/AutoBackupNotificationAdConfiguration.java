package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "autobackupNotificationAd" section of the app settings configuration.
 */
public class AutoBackupNotificationAdConfiguration {

    @JsonProperty("show")
    public boolean show;
}
