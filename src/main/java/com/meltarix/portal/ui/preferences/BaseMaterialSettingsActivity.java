package com.meltarix.portal.ui.preferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.web.mobile.android.mail.R;

/**
 * A settings screen: its layout's toolbar is the action bar, and it names itself for tracking.
 */
public abstract class BaseMaterialSettingsActivity extends AppCompatActivity {

    /** Makes the layout's R.id.toolbar the action bar; call after setContentView. */
    protected void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public abstract String getScreenName();
}
