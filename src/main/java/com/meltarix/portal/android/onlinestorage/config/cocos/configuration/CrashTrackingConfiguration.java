package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "crash tracking" section of the app settings configuration.
 */
public class CrashTrackingConfiguration {

    @JsonProperty("type")
    public String type;

    @JsonProperty("serverUrl")
    public String serverUrl;
}
