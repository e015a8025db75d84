/*
 * Each top-level JSON key named in a JsonProperty annotation maps to one public field. Java field
 * names may therefore differ from the keys: for example, crashTracking lands in
 * crashTrackingConfig.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * Encapsulates the app settings configuration deserialized from JSON.
 */
public class AppSettingsConfiguration {

    /**
     * Only this section is marked Nullable. When the attentionMessage key is absent from the JSON,
     * Jackson leaves the field null, so readers must check it.
     */
    @Nullable
    @JsonProperty("attentionMessage")
    public AttentionMessageConfiguration attentionMessageConfiguration;

    @JsonProperty("crashTracking")
    public CrashTrackingConfiguration crashTrackingConfig;

    /**
     * autobackup and autobackupNotificationAd are separate keys feeding separate types, despite
     * the shared prefix.
     */
    @JsonProperty("autobackup")
    public AutobackupConfiguration autobackupConfiguration;

    @JsonProperty("autobackupNotificationAd")
    public AutoBackupNotificationAdConfiguration autoBackupNotificationAdConfig;

    @JsonProperty("monitoring")
    public MonitoringConfiguration monitoringConfiguration;

    @JsonProperty("registration")
    public RegistrationConfiguration registrationConfiguration;

    @JsonProperty("upselling")
    public UpsellingConfiguration upsellingConfiguration;

    @JsonProperty("trafficControl")
    public TrafficControlConfiguration trafficControlConfiguration;

    @JsonProperty("experimental")
    public ExperimentalFeaturesConfiguration experimentalFeaturesConfiguration;

    @JsonProperty("abTesting")
    public AbTestingConfiguration abTestingConfiguration;
}
