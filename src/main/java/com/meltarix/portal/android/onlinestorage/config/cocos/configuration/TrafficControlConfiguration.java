package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "trafficControl" section of the app settings configuration.
 */
public class TrafficControlConfiguration {

    @JsonProperty("hardBackoffTime")
    public long hardBackoffTime;

    @JsonProperty("softBackoffTime")
    public long softBackoffTime;
}
