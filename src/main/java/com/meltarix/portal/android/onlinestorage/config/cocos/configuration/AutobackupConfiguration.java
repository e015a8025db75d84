package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "autobackup" section of the app settings configuration.
 */
public class AutobackupConfiguration {

    @JsonProperty("hardDisabled")
    public boolean hardDisabled;

    @JsonProperty("softDisabled")
    public boolean softDisabled;
}
