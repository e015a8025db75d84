package com.meltarix.portal.account;

import android.content.SharedPreferences;

import com.meltarix.portal.core.restmail.SpamSetting;

/**
 * A mail account, kept in the app's SharedPreferences under keys prefixed by its uuid. The id is
 * given when the account is first saved.
 */
public class Account {
    private final String uuid;
    private long id;
    private String email;
    private String name;
    private String brand;
    private SpamSetting.SpamMode spamSettingMode = SpamSetting.SpamMode.TWO_WAY;
    private boolean categoryNavigationExpanded;
    private String tgpOptOut = "";

    public Account(String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
        this.name = email;
    }

    Account(SharedPreferences storage, String uuid) {
        this.uuid = uuid;
        id = storage.getLong(uuid + ".id", 0);
        email = storage.getString(uuid + ".email", "");
        name = storage.getString(uuid + ".name", email);
        brand = storage.getString(uuid + ".brand", null);
        spamSettingMode = SpamSetting.SpamMode.valueOf(
                storage.getString(uuid + ".spamSettingMode", SpamSetting.SpamMode.TWO_WAY.name()));
        categoryNavigationExpanded = storage.getBoolean(uuid + ".categoryNavigationExpanded", false);
        tgpOptOut = storage.getString(uuid + ".tgpOptOut", "");
    }

    /** Writes the account; a new one gets the next free id and joins the account list. */
    public void save(Preferences preferences) {
        preferences.save(this);
    }

    void write(SharedPreferences.Editor editor, long newId) {
        id = newId;
        editor.putLong(uuid + ".id", id)
                .putString(uuid + ".email", email)
                .putString(uuid + ".name", name)
                .putString(uuid + ".brand", brand)
                .putString(uuid + ".spamSettingMode", spamSettingMode.name())
                .putBoolean(uuid + ".categoryNavigationExpanded", categoryNavigationExpanded)
                .putString(uuid + ".tgpOptOut", tgpOptOut);
    }

    public String getUuid() {
        return uuid;
    }

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The account's brand, e.g. "webde". */
    public String getEuebrand() {
        return brand;
    }

    public void setEuebrand(String brand) {
        this.brand = brand;
    }

    public boolean isWEBDE() {
        return "webde".equalsIgnoreCase(brand);
    }

    public SpamSetting.SpamMode getSpamSettingMode() {
        return spamSettingMode;
    }

    public void setSpamSettingMode(SpamSetting.SpamMode spamSettingMode) {
        this.spamSettingMode = spamSettingMode;
    }

    public boolean isCategoryNavigationExpanded() {
        return categoryNavigationExpanded;
    }

    public void setCategoryNavigationExpanded(boolean expanded) {
        categoryNavigationExpanded = expanded;
    }

    /** The opt-out flags of the tracking consent as one string of 0 and 1, one per id from 1. */
    public Object getTgpOptOutValue(int optOutId) {
        return tgpOptOut.length() >= optOutId ? String.valueOf(tgpOptOut.charAt(optOutId - 1)) : "0";
    }

    public String getInboxFolderName() {
        return "INBOX";
    }

    public String getDraftsFolderName() {
        return "Drafts";
    }

    public String getSentFolderName() {
        return "Sent";
    }

    public String getTrashFolderName() {
        return "Trash";
    }

    public String getOutboxFolderName() {
        return "Outbox";
    }

    public String getSpamFolderName() {
        return "Spam";
    }

    public String getArchiveFolderName() {
        return "Archive";
    }
}
