package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "monitoring" section of the app settings configuration.
 */
public class MonitoringConfiguration {

    @JsonProperty("enabled")
    public boolean isMonitoringEnabled;
}
