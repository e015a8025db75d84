/*
 * Plugs the magazine feature into the host through the ModuleApi callbacks. The host calls
 * onCreate, which fills the @Inject fields from the application component and creates the push
 * handler. After that, the host asks the module for its push, settings, fragments, account-event
 * and intent-resolver pieces. Attention messages go through two members: getAttentionMessage
 * returns either a throwaway debug message or the breaking-news message from
 * magazinePreferenceManager, and onAttentionMessageDisplayed logs, tracks and clears that stored
 * message. magazinePreferenceManager is built in the constructor, but the other collaborators stay
 * null until onCreate runs, so onCreate must come before any call that touches them.
 */
package com.meltarix.portal.magazine;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments;
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback;
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.Push;
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings;
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.magazine.preferences.MagazinePreferenceActivity;
import com.meltarix.portal.magazine.preferences.MagazinePreferenceManager;
import com.meltarix.portal.magazine.push.MagazinePushHandler;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.tracking.MailTrackerSections;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class MagazineModule implements ModuleApi {
    @Inject
    AccountEventHandler accountEventHandler;
    MagazinePreferenceManager magazinePreferenceManager;
    @Inject
    AttentionMessageSharedPreferences attentionMessageSharedPreferences;
    @Inject
    Tracker tracker;

    private MagazinePushHandler magazinePushHandler;

    public MagazineModule() {
        magazinePreferenceManager = new MagazinePreferenceManager();
    }

    @Override
    public void onCreate(final Context context, final HostApi hostApi, final boolean isFirstCreation) {
        ComponentProvider.getApplicationComponent().inject(this);
        // getPush hands out this instance, so it returns null if the host asks before onCreate,
        // even though isPushSupported already answers true.
        magazinePushHandler = new MagazinePushHandler();
    }

    @Override
    public void onHostActivityCreated(final AppCompatActivity hostActivity) {
        // Intentionally empty
    }

    @Override
    public void onAttentionMessageDisplayed(final int attentionMessageId) {
        Timber.v("Magazine Module acknowledges onAttentionMessageDisplayed for id %d", attentionMessageId);
        tracker.callAccountIndependentTracker(MailTrackerSections.NEWS_ATTENTION_MESSAGE_DISPLAYED);
        // Clears the stored breaking-news message that getAttentionMessage returns whenever debug
        // badge mode is off.
        magazinePreferenceManager.clearBreakingNewsAttentionMessage();
    }

    @Override
    public boolean shouldModuleBeEnabled(Context context) {
        return false;
    }

    @Override
    public boolean isPushSupported() {
        return true;
    }

    @Override
    public Push getPush() {
        return magazinePushHandler;
    }

    @Override
    public Settings getSettings() {
        // Returns a lambda rather than an Intent, because the host supplies the Context later;
        // each invocation builds a fresh Intent for MagazinePreferenceActivity.
        return context -> new Intent(context, MagazinePreferenceActivity.class);
    }

    @Override
    public Fragments getFragments() {
        return MagazineModuleFragmentsProvider.getFragments();
    }

    @Override
    public AccountEvents getAccountEventsHandler() {
        return accountEventHandler;
    }

    @Override
    public IntentResolver getIntentResolver() {
        // A new resolver is created on every call; the module caches nothing here.
        return new MagazineIntentResolver();
    }

    @NonNull
    @Override
    public List<LoginWizardStep> getLoginWizardSteps(@NonNull final HostAccount hostAccount, @NonNull final LoginWizardHostCallback loginWizardHostCallback) {
        return Collections.emptyList();
    }

    @Override
    public IAPConfig getIAPConfig() {
        return null;
    }

    @NonNull
    @Override
    public Set<ModuleFeature> getActiveFeatures() {
        return Collections.emptySet();
    }

    @Nullable
    @Override
    public AttentionMessage getAttentionMessage(HostAccount hostAccount) {
        // Debug badge mode takes priority over any stored breaking-news message, and the debug
        // message is built anew on each call.
        if (attentionMessageSharedPreferences.getDebugNewsBadgeMode()) {
            // Example: a call at time T yields a LOW NEWS_TAB message with a random id from 0 to
            // 9999 and an expiry of T plus 20,000 ms. Ids can repeat between calls, since each
            // Random draw is independent.
            return new AttentionMessage(
                    AttentionMessage.Priority.LOW,
                    AttentionMessage.Type.NEWS_TAB,
                    new Random().nextInt(10_000),
                    new Date().getTime() + TimeUnit.SECONDS.toMillis(20));
        } else {
            return magazinePreferenceManager.getBreakingNewsAttentionMessage();
        }
    }
}
