/*
 * Builds a debug-drawer panel. Its switches and checkboxes read and write boolean debug flags in
 * the SharedPreferences that Preferences exposes, a text field stores a float in a separate
 * preferences file, and a button copies the app's databases and shared_prefs folders to Downloads.
 * onCreateView must run first, because it inflates the layout, stores each widget in a field and
 * wires each one to its handler; onOpened then loads the saved flags into those widgets. Each
 * handler writes one key with apply(), and no flag value is kept in a field. The lifecycle
 * callbacks other than onOpened do nothing.
 */
package com.meltarix.portal.debug;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class AppSettingsModule implements DebugModule {

    public static final String PREF_DEBUG_TRACKING_PRELIVE = "debug_tracking_stage_prelive";
    public static final String PREF_DEBUG_TRACKING_TOASTS = "debug_tracking_toasts";
    public static final String PREF_DEBUG_IAP_UPSELLING = "debug_iap_enabled";
    public static final String PREF_DEBUG_MAIL_LIST_MODULE = "debug_mail_list_module_enabled";
    public static final String PREF_DEBUG_STRICT_MODE_NO_DEATH = "debug_strict_mode_no_death";

    /**
     * These widget fields stay null until onCreateView assigns them, so onOpened and the text
     * watcher can only run after it.
     */
    private CheckBox trackingToastSwitch;
    private SwitchCompat trackingStageSwitch;
    private SwitchCompat iapEnabled;
    private SwitchCompat mailListModuleEnabled;
    private CheckBox disableStrictModeSwitch;
    private EditText cocosBucketEditText;

    private final Preferences preferences;

    public AppSettingsModule(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.debug_module_content_aio, viewGroup, false);
        trackingToastSwitch = view.findViewById(R.id.debug_tracking_toast_switch);
        trackingToastSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onDebugTrackingToggled(isChecked));
        trackingStageSwitch = view.findViewById(R.id.debug_tracking_toast_stage_switch);
        trackingStageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onDebugTrackingStageToggled(isChecked));
        iapEnabled = view.findViewById(R.id.debug_iap_enabled_switch);
        iapEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> onDebugIapToggled(isChecked));
        mailListModuleEnabled = view.findViewById(R.id.debug_mail_list_module_switch);
        mailListModuleEnabled.setOnCheckedChangeListener((compoundButton, isChecked) -> onDebugMailListModuleToggled(isChecked));
        disableStrictModeSwitch = view.findViewById(R.id.debug_disable_strict_mode_switch);
        disableStrictModeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onDebugStrictModeSwitchToggled(isChecked));
        cocosBucketEditText = view.findViewById(R.id.debug_cocos_bucket_setting);
        cocosBucketEditText.addTextChangedListener(new CocosBucketTextWatcher());
        view.findViewById(R.id.export_all_db_prefs).setOnClickListener(v -> clickExport());

        // Opens the private "CocosBucketPreferences" file through the edit text's context; this
        // file is separate from the Preferences object the toggles write to.
        final Context applicationContext = cocosBucketEditText.getContext();
        final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("CocosBucketPreferences",
                Context.MODE_PRIVATE);

        // When nothing is saved the default -1.0f is used, so the field shows "-1.0".
        Float cocosBucketSharedPreference = sharedPreferences.getFloat("CocosBucket", -1.0f);
        // The watcher is already attached, so this setText fires afterTextChanged, which parses
        // the text and writes the same value back; with nothing saved, -1.0 is not above 100 and
        // gets stored.
        cocosBucketEditText.setText(String.valueOf(cocosBucketSharedPreference));

        return view;
    }

    /**
     * Copies the contents of the databases and shared_prefs folders, which sit beside the files
     * directory in the app's data folder, into Downloads/mail_dump. Both copies target the same
     * folder, so a file name found in both ends up as the shared_prefs copy. An IOException from
     * either copy is only logged at debug level and ends the export, so a failure in the database
     * copy skips the preferences copy.
     */
    private void clickExport() {
        try {
            Application application = ComponentProvider.getApplicationComponent().getApplication();
            File filesDir = application.getFilesDir();
            String parentDir = filesDir.getParent();

            File toDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mail_dump");

            File databaseDir = new File(parentDir + "/databases");
            FileUtils.copyDirectory(databaseDir, toDir);

            File prefDir = new File(parentDir + "/shared_prefs");
            FileUtils.copyDirectory(prefDir, toDir);
        } catch (IOException exception) {
            Timber.d(exception, "Failed to copy stuff");
        }
    }

    /**
     * Each toggle handler writes only its own key; apply() updates the in-memory preferences at
     * once and saves to disk in the background.
     */
    private void onDebugTrackingToggled(boolean isChecked) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(PREF_DEBUG_TRACKING_TOASTS, isChecked).apply();
    }

    /**
     * Works like the other handlers, and also logs the new state.
     */
    private void onDebugTrackingStageToggled(boolean isChecked) {
        Timber.d("switch is working %s", isChecked);
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(PREF_DEBUG_TRACKING_PRELIVE, isChecked).apply();
    }

    private void onDebugIapToggled(boolean isChecked) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(PREF_DEBUG_IAP_UPSELLING, isChecked).apply();
    }

    private void onDebugMailListModuleToggled(boolean isChecked) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(PREF_DEBUG_MAIL_LIST_MODULE, isChecked).apply();
    }

    private void onDebugStrictModeSwitchToggled(boolean isChecked) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, isChecked).apply();
    }

    /**
     * Loads the saved flags into the widgets; the prelive switch defaults to on and the others
     * default to off. When setChecked changes a widget's state, its listener runs and writes that
     * value back to the same key, so an unset prelive flag can end up stored as true.
     */
    @Override
    public void onOpened() {
        trackingToastSwitch.setChecked(preferences.getPreferences().getBoolean(PREF_DEBUG_TRACKING_TOASTS, false));
        trackingStageSwitch.setChecked(preferences.getPreferences().getBoolean(PREF_DEBUG_TRACKING_PRELIVE, true));
        disableStrictModeSwitch.setChecked(preferences.getPreferences().getBoolean(PREF_DEBUG_STRICT_MODE_NO_DEATH, false));
        iapEnabled.setChecked(preferences.getPreferences().getBoolean(PREF_DEBUG_IAP_UPSELLING, false));
        mailListModuleEnabled.setChecked(preferences.getPreferences().getBoolean(PREF_DEBUG_MAIL_LIST_MODULE, false));
    }

    /**
     * Nothing needs saving here, because every value was written as soon as it changed.
     */
    @Override
    public void onClosed() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Parses and stores the bucket value on every edit, so each keystroke is handled on its own.
     * For example, typing "150" stores 1 and then 15, then shows the max toast at 150 and leaves
     * 15 stored.
     */
    private class CocosBucketTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Reads the text from the field instead of from s. Empty text or a lone "-" throws
                // NumberFormatException here.
                final float number = Float.parseFloat(cocosBucketEditText.getText().toString());
                // Only the upper bound is checked, so any value up to 100.0, including negatives
                // such as -3, is stored.
                if(number <= 100.0f) {
                    final Context applicationContext = cocosBucketEditText.getContext();
                    final SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("CocosBucketPreferences",
                            Context.MODE_PRIVATE);
                    sharedPreferences.edit()
                            .putFloat("CocosBucket", number)
                            .apply();
                } else {
                    Toast.makeText(cocosBucketEditText.getContext().getApplicationContext(), "Max number is 100.0", Toast.LENGTH_SHORT).show();
                }
            } catch(NumberFormatException e) {
                // Shows this toast when the text cannot be parsed, and leaves the stored value
                // unchanged.
                Toast.makeText(cocosBucketEditText.getContext().getApplicationContext(), "Not a valid float", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
