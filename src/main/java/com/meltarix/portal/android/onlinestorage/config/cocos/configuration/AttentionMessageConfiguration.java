package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The "attentionMessage" section of the app settings configuration.
 */
public class AttentionMessageConfiguration {

    @JsonProperty("enabledMessageIds")
    public List<Integer> enabledMessageIds;
}
