package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "experimental" section of the app settings configuration.
 */
public class ExperimentalFeaturesConfiguration {

    @JsonProperty("timeline")
    public boolean experimentTimeline;
}
