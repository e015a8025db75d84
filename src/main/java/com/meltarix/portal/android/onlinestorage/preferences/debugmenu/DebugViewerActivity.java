/*
 * Shows a debug drawer view on its own screen. onCreate inflates the layout and finds the
 * DebugView; onPostCreate runs after it, enables the Up button and registers the modules, with the
 * app settings panel first.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.module.R;

import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.timber.TimberModule;
import io.palaima.debugdrawer.view.DebugView;

import java.util.Objects;

public class DebugViewerActivity extends BaseActivity {

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_activity_debugview);
        debugView = findViewById(R.id.debug_view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // requireNonNull throws when the theme provides no support action bar, so this screen
        // needs a theme that has one.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Each call builds a fresh AppSettingsModule that injects itself; the Timber module gets
        // the package name plus a fixed suffix.
        debugView.modules(new AppSettingsModule(),
                new DeviceModule(),
                new BuildModule(),
                new AccountsInfoModule(),
                new TimberModule(getPackageName() + ".debugdrawerprovider"));
    }
}
