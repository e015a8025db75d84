package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "registration" section of the app settings configuration.
 */
public class RegistrationConfiguration {

    @JsonProperty("url")
    public String url;
}
