/*
 * Runs maintenance steps when Android reports that this app's own package was replaced. Injected
 * fields are filled through the application component when mailProviderClient is still null.
 * onReceive then runs the steps in a fixed order on the calling thread, except that push restart
 * and PGP key reimport run on background threads. Several one-time steps are guarded by a flag
 * stored in their own SharedPreferences file, so they run on the first update that includes them
 * and are skipped afterwards. Others, such as the config refresh and worker enqueueing, run on
 * every update.
 */
package com.meltarix.portal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meltarix.android.pgp.db.PGPProviderClient;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.helper.versionhistory.AppVersionHistory;
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.service.ContactSyncMigrationService;
import com.meltarix.portal.service.ServiceStarter;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class OnAppUpdatedReceiver extends BroadcastReceiver
{
    /**
     * Turned into a version code by ApplicationHelper.generateVersionCodeInt in
     * migrateAndroidAccounts. A previous version below that code triggers the contact sync
     * migration.
     */
    private static final String FIXED_ACCOUNT_NAMES = "5.7";

    /**
     * Flag key inside the PREF_FIX_FALLBACK_POLL_TIME_FOR_PUSH file. Its presence, not its stored
     * value, marks the poll interval step as done.
     */
    private static final String FIXED_POLL_FALLBACK_TIMES = "fix_poll_fallback_time";

    private static final String PREF_FIX_FALLBACK_POLL_TIME_FOR_PUSH = "com.meltarix.android.fix_fallback_poll_time";

    private static final String PREF_PGP_DB_CORRUPTED = "com.meltarix.android.pgp.db.corrupted";

    private static final String PREF_RESET_MAIL_BODIES = "com.meltarix.android.reset_mail_bodies";

    /**
     * Older flag in the folders etag file. resetFoldersEtag removes it in the same edit that
     * writes RESET_DONE_6_16.
     */
    private static final String RESET_DONE_6_7 = "reset_done_6.7";

    private static final String RESET_DONE_6_14 = "reset_done_6.14";

    private static final String RESET_DONE_6_16 = "reset_done_6.16";

    /**
     * The same key name is used in two separate prefs files, mail bodies and PGP. Because the
     * files differ, their stored ints never collide.
     */
    private static final String KEY = "patch_applied";

    /**
     * Target level for cleanMailBodies. The step runs while the stored int is below this, so
     * raising it to 2 would rerun the deletion once on devices that stored 1.
     */
    private static final int RESET_MAIL_BODIES = 1;

    private static final String PREF_RESET_FOLDERS_ETAG = "com.meltarix.android.reset_folders_etag";

    private static final String PREF_RESET_BOARDING_WIZARD = "com.meltarix.android.reset_on_boarding_wizard";

    /**
     * Target level for reimportPgpKeys, compared the same way against the int stored under KEY in
     * the PGP prefs file.
     */
    private static final int IS_ENCRYPTED_CALCULATED_WRONG = 1;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    @Inject
    RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    ConfigUpdater configUpdater;

    @Inject
    Tracker tracker;

    @Inject
    OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject
    OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;

    /**
     * Replaced with a new ApplicationHelper on every onReceive, before migrateAndroidAccounts
     * reads it.
     */
    protected ApplicationHelper applicationHelper;

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        // Only this one field is checked to decide whether injection is needed. inject(this) fills
        // all the @Inject fields together.
        if (mailProviderClient == null)
        {
            ComponentProvider.getApplicationComponent().inject(this);
        }
        // Set before the action check, so it is created even for broadcasts that otherwise do
        // nothing.
        this.applicationHelper = new ApplicationHelper();

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()))
        {
            Timber.d("App updated, restarting push and migrate to ui db, if necessary");
            // Push setup runs on a plain background thread while the steps below continue here.
            // Nothing waits for that thread to finish.
            new Thread(this::restartPusher).start();
            // Built before the steps start and passed only to migrateAndroidAccounts.
            final AppVersionHistory appVersionHistory = new PrefsAppVersionHistoryFactory()
                    .appVersionHistoryInfo(context);
            reimportPgpKeys();
            cleanMailBodies();
            updateConfig();
            migrateAndroidAccounts(context, appVersionHistory);
            cleanUpGCMPushArtifacts();
            fixLastNotifiedDate();
            playStoreAvailabilityHelper.showPlayStoreRequiredNotification();
            resetFoldersEtag();
            resetSmartInboxOnboardinWizard();
            updateSmartInboxPermissions();
            setDefaultPollInterval();
            scheduleOutboxSyncToTriggerMigration();
        }
    }

    /**
     * Enqueues one permissions reload worker per account, using the application context. With no
     * accounts, nothing is enqueued.
     */
    private void updateSmartInboxPermissions() {
        for (Account account: preferences.getAccounts()) {
            new SmartInboxPermissionsReloadWorker.Enqueuer(context.getApplicationContext())
                    .enqueue(account.getId());
        }
    }

    /**
     * Runs only while the flag is absent. For each account, when Play services are available, it
     * sets the automatic check interval to 180 minutes, which is 3 hours. The flag is written
     * after the loop even if Play services were unavailable, so this step never revisits those
     * accounts.
     */
    protected void setDefaultPollInterval()
    {
    	Timber.v("setDefaultPollInterval()");
    	SharedPreferences prefs = context.getSharedPreferences(
                PREF_FIX_FALLBACK_POLL_TIME_FOR_PUSH, Context.MODE_PRIVATE);

    	if (!prefs.contains(FIXED_POLL_FALLBACK_TIMES))
    	{
        	for (Account account : preferences.getAccounts())
    		{
	            if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
	                Timber.v("Set poll interval to 3 hours for account %s", account);
	                account.setAutomaticCheckIntervalMinutes(180);
	                account.save(preferences, false);
	            }
    		}

    		// Written with apply(), which commits to disk asynchronously. Any later presence check
    		// then sees the flag.
    		prefs.edit().putBoolean(FIXED_POLL_FALLBACK_TIMES, true).apply();
    	}
    }

    private void resetSmartInboxOnboardinWizard()
    {
        Timber.v("resetSmartInboxOnboardinWizard()");
        SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_BOARDING_WIZARD, Context.MODE_PRIVATE);

        if (!prefs.contains(RESET_DONE_6_14))
        {
            Timber.v("resetSmartInboxOnboardinWizard() - onboardingWizardConfig.resetShownCount()");
            // Once RESET_DONE_6_14 is written, this receiver never resets the shown count again.
            onboardingWizardConfig.resetShownCount();
            prefs.edit().putBoolean(RESET_DONE_6_14, true).apply();
        }
    }

    private void resetFoldersEtag()
    {
        SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_FOLDERS_ETAG, Context.MODE_PRIVATE);
        if (!prefs.contains(RESET_DONE_6_16))
        {
            // Clears the stored folders etag of each account, one time per install as guarded by
            // RESET_DONE_6_16.
            for (Account account : preferences.getAccounts())
            {
                account.setFoldersEtag(null);
                account.save(preferences, false);
            }
            prefs.edit().remove(RESET_DONE_6_7).putBoolean(RESET_DONE_6_16, true).apply();
        }
    }

    private void fixLastNotifiedDate()
    {
        for (Account account : preferences.getAccounts())
        {
            long lastNotified = account.getLastNotifiedInternalDate();
            // Only a date later than the current clock is changed. For example, a stored value of
            // now plus 60000 ms is sent to the tracker as its raw value and then reset to 0.
            // Values at or before now are left as they are.
            if (lastNotified > System.currentTimeMillis())
            {
                tracker.callTracker(account.getId(), MailTrackerSections.FIX_LAST_NOTIFIED_DATE_FROM_FUTURE, "wrongdate=" + lastNotified);
                account.setLastNotifiedInternalDate(0);
                account.save(preferences, true);
            }
        }
    }

    private void cleanUpGCMPushArtifacts()
    {
        // The parent of getFilesDir() is the app's data directory, so this path points into that
        // directory's shared_prefs folder.
        String gcmPrefsPath = context.getFilesDir().getParent() + "/shared_prefs/GCMSharedPrefs.xml";
        File prefFile = new File(gcmPrefsPath);
        if (prefFile.exists())
        {
            // The result of delete() is only logged. If deletion fails, the file is tried again on
            // the next update because the exists() check will pass again.
            Timber.d("Clean up old GCM push prefs; pref file deleted - %s", prefFile.delete());
        }
    }

    protected void updateConfig()
    {
        Timber.d("Force an update of our config.");
        configUpdater.updateConfig(true);
    }

    private void cleanMailBodies()
    {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_RESET_MAIL_BODIES, Context.MODE_PRIVATE);
        // Defaults to 0 when never stored, which is below RESET_MAIL_BODIES, so a fresh install
        // runs the cleanup.
        int done = prefs.getInt(KEY, 0);
        File filesDir = context.getFilesDir();

        if (done < RESET_MAIL_BODIES)
        {
            Timber.v("cleanMailBodies");
            try
            {
                // commons-io deleteDirectory returns quietly when the directory is missing. If it
                // throws, the flag below is not written and the deletion is retried on the next
                // update.
                FileUtils.deleteDirectory(new File(filesDir,"room_mail_bodies"));
                prefs.edit().putInt(KEY, RESET_MAIL_BODIES).apply();
            }
            catch (Exception ex)
            {
                Timber.v(ex, "exception is ignored on purpose");
            }
        }
    }

    private void restartPusher()
    {
        Timber.v("restartPusher");

        if (preferences.getAccounts().length > 0)
        {
            for (Account account : preferences.getAccounts())
            {
                // Only accounts with push enabled get setupPushing. Every other account is
                // skipped.
                if (account.isUsingPush())
                {
                    Timber.v("restartPusher for account %s", account.getName());
                    restNonPersistedCommandsExecutor.setupPushing(account, true);
                }
            }
        }
    }

    private void reimportPgpKeys()
    {
        final SharedPreferences prefs = context.getSharedPreferences(PREF_PGP_DB_CORRUPTED, Context.MODE_PRIVATE);
        int done = prefs.getInt(KEY, 0);

        // The flag is written inside the background thread only after reimportKeys returns. If
        // that call throws, the flag stays unset and the next update tries the reimport again.
        if (done < IS_ENCRYPTED_CALCULATED_WRONG)
        {
            new Thread(() -> {
                PGPProviderClient.reimportKeys(context);
                prefs.edit().putInt(KEY, IS_ENCRYPTED_CALCULATED_WRONG).apply();
            }).start();
        }
    }

    private void scheduleOutboxSyncToTriggerMigration()
    {
        Timber.v("migrateMailDbOutbox");

        final Account[] accounts = preferences.getAccounts();
        // Runs on every update with no flag guard, enqueuing one outbox sync per account.
        for (final Account account : accounts)
        {
            outboxSyncWorkerEnqueuer.enqueue(account.getId());
        }
    }

    protected void migrateAndroidAccounts(Context context, AppVersionHistory appVersionHistory) {
        Timber.i("migrateAndroidAccounts - previous version:" + appVersionHistory.previousVersion() + "current version: " + appVersionHistory.currentVersion());
        // Uses the Context passed in from onReceive, which shadows the injected field. A previous
        // version code below the one generated from FIXED_ACCOUNT_NAMES starts
        // ContactSyncMigrationService as a foreground service. A previous version at or above it
        // does nothing.
        if (appVersionHistory.previousVersion() < applicationHelper.generateVersionCodeInt(FIXED_ACCOUNT_NAMES)) {
            Timber.i("Condition met, migrating contact sync");

            Intent intent = new Intent(context,
                    ContactSyncMigrationService.class);
            ServiceStarter.startServiceAsForeground(
                    context,
                    intent
            );
        }
    }
}
