/*
 * Maps the upselling JSON section onto public fields through Jackson's @JsonProperty names; fields
 * missing from the JSON keep the Java defaults 0 and false.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "upselling" section of the app settings configuration.
 */
public class UpsellingConfiguration {

    @JsonProperty("percentage")
    public int percentage;

    @JsonProperty("percentageIncrement")
    public int percentageIncrement;

    @JsonProperty("useOttUpsell")
    public boolean useOttUpsell;
}
