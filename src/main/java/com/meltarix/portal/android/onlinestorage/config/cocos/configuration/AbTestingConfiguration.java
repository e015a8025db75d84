package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "abTesting" section of the app settings configuration.
 */
public class AbTestingConfiguration {

    @JsonProperty("loginWizardAutoBackupVariant")
    public String loginWizardAutoBackupVariant;
}
