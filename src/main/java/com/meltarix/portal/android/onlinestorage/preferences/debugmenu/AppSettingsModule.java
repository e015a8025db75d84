/*
 * Builds a debug-drawer panel with developer checkboxes, a text field for the Cocos bucket, and
 * buttons that run one-shot developer actions. The constructor pulls its collaborators from the
 * application component. onCreateView then inflates the layout and has bindView look up each
 * widget and attach its listener, and only after that loads the checkboxes and the bucket field.
 * Most values are read from DeveloperPreferences, two from DeveloperActions and the bucket from
 * AppSettingsPreferences, while every user change is written through DeveloperActions, so the
 * panel holds no setting state beyond its widget references.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import javax.inject.Inject;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

/**
 * Each instance is one panel: the injected fields are set once the constructor returns, and the
 * widget fields only once onCreateView has run.
 */
public class AppSettingsModule extends DebugModuleAdapter {

    /**
     * Set by bindView like the checkboxes and never injected; CocosBucketTextWatcher sends its
     * text back after each edit.
     */
    EditText cocosBucketEditText;

    /**
     * The injected fields are package-private rather than private so the members injector in this
     * package can assign them directly.
     */
    @Inject
    DeveloperActions developerActions;

    @Inject
    DeveloperPreferences developerPreferences;

    @Inject
    Context context;

    @Inject
    AppSettingsPreferences appSettingsPreferences;

    /**
     * Checkboxes are kept as fields so onCreateView can restore their state after bindView;
     * buttons are wired without being stored.
     */
    private AppCompatCheckBox developmentSettingsCheckbox;
    private AppCompatCheckBox trackingToastCheckbox;
    private AppCompatCheckBox autoBackupHardKillSwitch;
    private AppCompatCheckBox autoBackupSoftKillSwitch;
    private AppCompatCheckBox strictModeSwitch;
    private AppCompatCheckBox leakCanarySwitch;
    private AppCompatCheckBox useMvvmResourceExplorerSwitch;
    private AppCompatCheckBox useExperimentalTimelineSwitch;
    private AppCompatCheckBox useDraftForOtherCocosSwitch;
    private AppCompatCheckBox useDraftForPclCocosSwitch;
    private AppCompatCheckBox forceOtt;
    private AppCompatCheckBox forceIap;

    /**
     * Injection happens here, so the application component must already exist when this module is
     * created, and onCreateView relies on these fields being set.
     */
    public AppSettingsModule() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the view comes back unattached and the container only supplies
        // layout parameters.
        View initialView = inflater.inflate(R.layout.cloud_debug_module_content, container, false);

        bindView(initialView);

        // bindView has already attached the listeners, so any setChecked that changes a box from
        // its layout state also calls the matching DeveloperActions setter; for example, a stored
        // true on an unchecked box calls setTrackingToasts(true). A box whose state does not
        // change triggers nothing.
        trackingToastCheckbox.setChecked(developerPreferences.getTrackingToasts());
        autoBackupHardKillSwitch.setChecked(developerPreferences.getAutoBackupHardKill());
        autoBackupSoftKillSwitch.setChecked(developerPreferences.getAutoBackupSoftKill());
        // Development mode and the experimental timeline are read from DeveloperActions, unlike
        // the other boxes, which read DeveloperPreferences.
        developmentSettingsCheckbox.setChecked(developerActions.isDevelopmentModeOn());
        strictModeSwitch.setChecked(developerPreferences.isStrictModeOn());
        leakCanarySwitch.setChecked(developerPreferences.isLeakCanaryOn());
        useMvvmResourceExplorerSwitch.setChecked(developerPreferences.getMvvmExplorer());
        useExperimentalTimelineSwitch.setChecked(developerActions.isExperimentalTimelineEnabled());
        useDraftForOtherCocosSwitch.setChecked(developerPreferences.getCocosDraft());
        useDraftForPclCocosSwitch.setChecked(developerPreferences.getPclCocosDraft());
        forceIap.setChecked(developerPreferences.getForceIap());
        forceOtt.setChecked(developerPreferences.getForceOtt());
        // The bucket is shown in its string form, and because the watcher is already attached,
        // this setText also reaches afterTextChanged and calls setCocosBucket with the same text.
        cocosBucketEditText.setText(String.valueOf(appSettingsPreferences.getCocosBucket()));
        return initialView;
    }

    /**
     * All lookups come before the listener calls below, because those calls dereference the fields
     * just assigned.
     */
    private void bindView(View initialView) {
        developmentSettingsCheckbox = initialView.findViewById(R.id.development_settings_enabled);
        trackingToastCheckbox = initialView.findViewById(R.id.debug_tracking_toast_switch);
        autoBackupHardKillSwitch = initialView.findViewById(R.id.debug_autobackup_hard_killswitch);
        autoBackupSoftKillSwitch = initialView.findViewById(R.id.debug_autobackup_soft_killswitch);
        strictModeSwitch = initialView.findViewById(R.id.debug_strict_mode_switch);
        leakCanarySwitch = initialView.findViewById(R.id.debug_leakcanary_switch);
        useMvvmResourceExplorerSwitch = initialView.findViewById(R.id.debug_mvvm_resource_explorer_switch);
        useExperimentalTimelineSwitch = initialView.findViewById(R.id.debug_experimental_timeline_switch);
        useDraftForOtherCocosSwitch = initialView.findViewById(R.id.debug_use_cocos_draft);
        useDraftForPclCocosSwitch = initialView.findViewById(R.id.debug_use_pcl_cocos_draft);
        forceIap = initialView.findViewById(R.id.debug_force_iap);
        forceOtt = initialView.findViewById(R.id.debug_force_ott);
        cocosBucketEditText = initialView.findViewById(R.id.debug_cocos_bucket_setting);

        developmentSettingsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setDevelopmentMode(isChecked));
        trackingToastCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setTrackingToasts(isChecked));
        autoBackupHardKillSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setAutoBackupHardKillSwitch(isChecked));
        autoBackupSoftKillSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setAutoBackupSoftKillSwitch(isChecked));
        strictModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setStrictMode(isChecked));
        // The box is disabled outside debug builds, and the listener also ANDs with isDebug, so in
        // a release build even a programmatic check passes false: isChecked true gives
        // setLeakCanaryEnabled(false).
        leakCanarySwitch.setEnabled(HostBuildConfig.isDebug());
        leakCanarySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setLeakCanaryEnabled(isChecked && HostBuildConfig.isDebug()));
        useMvvmResourceExplorerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setMvvmExplorer(isChecked));
        useExperimentalTimelineSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setExperimentalTimeline(isChecked));
        useDraftForOtherCocosSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setDraftOtherCocos(isChecked));
        useDraftForPclCocosSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setDraftPclCocos(isChecked));
        forceIap.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setForceIap(isChecked));
        forceOtt.setOnCheckedChangeListener((buttonView, isChecked) -> developerActions.setForceOtt(isChecked));
        // Each bind creates its own watcher, so every inflated view has a separate one.
        cocosBucketEditText.addTextChangedListener(new CocosBucketTextWatcher());

        // Each click delegates straight to DeveloperActions with no arguments, and no result is
        // handled here.
        initialView.findViewById(R.id.debug_upload_queue_retry_job).setOnClickListener(v -> developerActions.retryUploadQueue());
        initialView.findViewById(R.id.debug_glide_disk_cache_clean_up).setOnClickListener(v -> developerActions.cleanGlideDiskCache());
        initialView.findViewById(R.id.debug_autobackup_reset_timeline_spotlight_preferences).setOnClickListener(v -> developerActions.resetTimelineSearchSpotlight());
        initialView.findViewById(R.id.debug_autobackup_reset_attention_message_preferences).setOnClickListener(v -> developerActions.resetAttentionMessages());
        initialView.findViewById(R.id.debug_autobackup_reset_autobackup_advertising_preferences).setOnClickListener(v -> developerActions.resetAutoBackupAdvertising());
        initialView.findViewById(R.id.debug_trigger_pcl_download).setOnClickListener(v -> developerActions.downloadPcl());
        initialView.findViewById(R.id.debug_trigger_cocos_download).setOnClickListener(v -> developerActions.downloadCocosConfig());
        initialView.findViewById(R.id.trigger_auto_backup_advertisement_notification).setOnClickListener(v -> developerActions.triggerAutoBackupNotification());
        initialView.findViewById(R.id.trigger_new_backup_folder_notification).setOnClickListener(v -> developerActions.triggerNewFolderNotification());
        initialView.findViewById(R.id.trigger_application_performance_monitoring_logs_upload).setOnClickListener(v -> developerActions.uploadApm());
        initialView.findViewById(R.id.debug_make_crash).setOnClickListener(v -> developerActions.makeCrash());
        initialView.findViewById(R.id.debug_restart_app).setOnClickListener(v -> developerActions.restartApp());
        initialView.findViewById(R.id.debug_trigger_faq_download).setOnClickListener(v -> developerActions.downloadFaq());

        initialView.findViewById(R.id.debug_autoupload_resuming_job).setOnClickListener(v -> developerActions.resumeAutoUpload());
        initialView.findViewById(R.id.debug_show_share_notification).setOnClickListener(v -> developerActions.triggerWritableShareTestNotification());
        initialView.findViewById(R.id.debug_show_quota_notification).setOnClickListener(v -> developerActions.showQuotaNotification());
        initialView.findViewById(R.id.debug_enqueue_pcl).setOnClickListener(v -> developerActions.enqueuePCL());
        initialView.findViewById(R.id.debug_enqueue_iapId).setOnClickListener(v -> developerActions.enqueueIapUserId());
        initialView.findViewById(R.id.debug_enqueue_big_pcl).setOnClickListener(v -> developerActions.enqueueBigPCL());
    }

    /**
     * Non-static inner class so it can reach the outer instance's developerActions.
     */
    class CocosBucketTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // intentional empty
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // intentional empty
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passes the whole current text unparsed after every edit, including each keystroke
            // and a cleared field; any conversion or validation is left to setCocosBucket.
            developerActions.setCocosBucket((s.toString()));
        }
    }
}
