/*
 * Shows the settings screen for one mail account and lets the user delete that account. onCreate
 * reads the account uuid from the launching intent, injects the view-model factory, and places an
 * AccountSettingsFragment for that uuid. The delete menu item opens a confirmation dialog, which
 * calls back into onAccountDeletionConfirmed. That callback hands the deletion to the view model,
 * whose progress events show a progress dialog and then close the activity with RESULT_OK.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.dialog.ConfirmDeleteAccountDialogFragment;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.util.viewmodel.EventObserver;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

public class AccountSettingsActivity extends BaseMaterialSettingsActivity implements ConfirmDeleteAccountDialogFragment.AccountDeletionConfirmationListener {
    /**
     * Bundle key for a marker written on every state save; its presence on recreation tells
     * onCreate not to add the fragment again.
     */
    private static final String ROTATION = "screen_rotating";
    private static final int ROTATION_VALUE = 5;

    public static final String NO_MATCHING_ACCOUNT = "no_matching_account";
    public static final String ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS = "account_settings";

    /**
     * Stays null when the intent carries neither supported extra, and the fragment and analytics
     * call then get null.
     */
    String accountUuid;


    /**
     * A new instance is built on every onCreate, but it is only attached on a fresh start.
     */
    AccountSettingsFragment fragment;

    @Inject AccountSettingsViewModelFactory viewModelFactory;
    private ProgressDialogFragment progressDialogFragment;
    private AccountSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withfragmentcontainer);
        // Must run before the ViewModelProvider line, because that line needs the injected
        // viewModelFactory.
        ComponentProvider.getApplicationComponent().inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);
        // "ACCOUNT_UUID" wins when both extras are present; "uuid" is only read as a fallback.
        if (getIntent().hasExtra("ACCOUNT_UUID")) {
            accountUuid = getIntent().getStringExtra("ACCOUNT_UUID");
        } else if (getIntent().hasExtra("uuid")) {
            accountUuid = getIntent().getStringExtra("uuid");
        }

        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragment = AccountSettingsFragment.newInstance(accountUuid);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent, so a bundle saved without the marker still
            // adds the fragment.
            int rotating = savedInstanceState.getInt(ROTATION);
            // After a rotation the value is 5, so the replace is skipped and the container keeps
            // the fragment restored by the fragment manager.
            if (rotating != ROTATION_VALUE) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }

        observeLiveData();
    }

    private void observeLiveData() {
        // EventObserver wraps the callback, so each progress value reaches accountDeletionProgress
        // as an event.
        viewModel.getAccountDeletionProgress().observe(this, new EventObserver<>(this::accountDeletionProgress));
    }

    private void accountDeletionProgress(boolean showProgress) {
        if (showProgress) {
            progressDialogFragment = ProgressDialogFragment.newInstance(R.string.account_settings_deleting_account);
            progressDialogFragment.show(getSupportFragmentManager(), "progressdialog");
        } else {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(ROTATION, ROTATION_VALUE);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on first creation.
        viewModel.trackPi(accountUuid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.account_settings_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.delete) {
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountUuid);
            // If no account exists for the uuid, nothing happens and no dialog is shown.
            if (account != null) {
                ConfirmDeleteAccountDialogFragment.newInstance(account.getUuid(), account.getName())
                        .show(getSupportFragmentManager(), "dialog_delete_account");
            }
        }
        // Returns true for every item, including those not handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The isAdded check skips forwarding when the fragment held in the field is not attached,
        // as happens after a rotation.
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAccountDeletionConfirmed(String accountUuid) {
        // Deletes the uuid the dialog passes back, not the accountUuid field.
        viewModel.deleteAccount(accountUuid);
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS;
    }
}
