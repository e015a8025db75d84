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
    private String password = "";
    private boolean alphabeticSortingEnabled;
    private boolean mailNotificationEnabled = true;
    private boolean usingPush;
    private long lastTimeUserEnteredAccount;
    private boolean smartInboxFoldersCollapsed;
    /** Where a stored account writes the drawer's and the folder management's switches at once. */
    private SharedPreferences storage;
    private int automaticCheckIntervalMinutes;
    private String foldersEtag;
    private long lastNotifiedInternalDate;
    private boolean loadExternalImagesEnabled;
    private boolean trackAndTraceActive;
    private boolean smartInboxNewsletterActive;
    private String obfuscatedUserIdForIAP;
    private String testgroupString;
    private boolean oneInboxActive;
    private boolean oneInboxChosen;
    /** The special folders' full names, as the server's folder list names them. */
    private final String[] specialFolderNames = {"INBOX", "Drafts", "Sent", "Trash", "Outbox", "Spam", "Archive"};

    public Account(String uuid, String email) {
        this.uuid = uuid;
        this.email = email;
        this.name = email;
    }

    Account(SharedPreferences storage, String uuid) {
        this.uuid = uuid;
        this.storage = storage;
        smartInboxFoldersCollapsed = storage.getBoolean(uuid + ".smartInboxFoldersCollapsed", false);
        id = storage.getLong(uuid + ".id", 0);
        email = storage.getString(uuid + ".email", "");
        name = storage.getString(uuid + ".name", email);
        brand = storage.getString(uuid + ".brand", null);
        spamSettingMode = SpamSetting.SpamMode.valueOf(
                storage.getString(uuid + ".spamSettingMode", SpamSetting.SpamMode.TWO_WAY.name()));
        categoryNavigationExpanded = storage.getBoolean(uuid + ".categoryNavigationExpanded", false);
        tgpOptOut = storage.getString(uuid + ".tgpOptOut", "");
        password = storage.getString(uuid + ".password", "");
        alphabeticSortingEnabled = storage.getBoolean(uuid + ".alphabeticSorting", false);
        mailNotificationEnabled = storage.getBoolean(uuid + ".mailNotification", true);
        usingPush = storage.getBoolean(uuid + ".usingPush", false);
        lastTimeUserEnteredAccount = storage.getLong(uuid + ".lastTimeUserEntered", 0);
        automaticCheckIntervalMinutes = storage.getInt(uuid + ".automaticCheckInterval", 0);
        foldersEtag = storage.getString(uuid + ".foldersEtag", null);
        lastNotifiedInternalDate = storage.getLong(uuid + ".lastNotified", 0);
        loadExternalImagesEnabled = storage.getBoolean(uuid + ".loadExternalImages", false);
        trackAndTraceActive = storage.getBoolean(uuid + ".trackAndTrace", false);
        smartInboxNewsletterActive = storage.getBoolean(uuid + ".smartInboxNewsletter", false);
        obfuscatedUserIdForIAP = storage.getString(uuid + ".iapUserId", null);
        testgroupString = storage.getString(uuid + ".testgroup", null);
        oneInboxActive = storage.getBoolean(uuid + ".oneInboxActive", false);
        oneInboxChosen = storage.getBoolean(uuid + ".oneInboxChosen", false);
        for (int i = 0; i < specialFolderNames.length; i++) {
            specialFolderNames[i] = storage.getString(uuid + ".specialFolder" + i, specialFolderNames[i]);
        }
    }

    /** Writes the account; a new one gets the next free id and joins the account list. */
    public void save(Preferences preferences) {
        preferences.save(this, true);
    }

    /** As {@link #save(Preferences)}; written at once when synchronous, else in the background. */
    public void save(Preferences preferences, boolean synchronous) {
        preferences.save(this, synchronous);
    }

    void write(SharedPreferences.Editor editor, long newId) {
        id = newId;
        editor.putLong(uuid + ".id", id)
                .putString(uuid + ".email", email)
                .putString(uuid + ".name", name)
                .putString(uuid + ".brand", brand)
                .putString(uuid + ".spamSettingMode", spamSettingMode.name())
                .putBoolean(uuid + ".categoryNavigationExpanded", categoryNavigationExpanded)
                .putString(uuid + ".tgpOptOut", tgpOptOut)
                .putString(uuid + ".password", password)
                .putBoolean(uuid + ".alphabeticSorting", alphabeticSortingEnabled)
                .putBoolean(uuid + ".mailNotification", mailNotificationEnabled)
                .putBoolean(uuid + ".usingPush", usingPush)
                .putLong(uuid + ".lastTimeUserEntered", lastTimeUserEnteredAccount)
                .putBoolean(uuid + ".smartInboxFoldersCollapsed", smartInboxFoldersCollapsed)
                .putInt(uuid + ".automaticCheckInterval", automaticCheckIntervalMinutes)
                .putString(uuid + ".foldersEtag", foldersEtag)
                .putLong(uuid + ".lastNotified", lastNotifiedInternalDate)
                .putBoolean(uuid + ".loadExternalImages", loadExternalImagesEnabled)
                .putBoolean(uuid + ".trackAndTrace", trackAndTraceActive)
                .putBoolean(uuid + ".smartInboxNewsletter", smartInboxNewsletterActive)
                .putString(uuid + ".iapUserId", obfuscatedUserIdForIAP)
                .putString(uuid + ".testgroup", testgroupString)
                .putBoolean(uuid + ".oneInboxActive", oneInboxActive)
                .putBoolean(uuid + ".oneInboxChosen", oneInboxChosen);
        for (int i = 0; i < specialFolderNames.length; i++) {
            editor.putString(uuid + ".specialFolder" + i, specialFolderNames[i]);
        }
    }

    /** The password of the mail server's sign-in; it builds the Authorization header. */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isAlphabeticSortingEnabled() {
        return alphabeticSortingEnabled;
    }

    public void setAlphabeticSortingEnabled(boolean enabled) {
        alphabeticSortingEnabled = enabled;
    }

    /** Switches the alphabetic folder order and stores the choice. */
    public void setAlphabeticFolderSorting(boolean enabled) {
        alphabeticSortingEnabled = enabled;
        if (storage != null) {
            storage.edit().putBoolean(uuid + ".alphabeticSorting", enabled).apply();
        }
    }

    public boolean isSmartInboxFoldersCollapsed() {
        return smartInboxFoldersCollapsed;
    }

    /** Collapses or expands the drawer's smart-inbox section and stores the choice. */
    public void setSmartInboxFoldersCollapsed(boolean collapsed) {
        smartInboxFoldersCollapsed = collapsed;
        if (storage != null) {
            storage.edit().putBoolean(uuid + ".smartInboxFoldersCollapsed", collapsed).apply();
        }
    }

    public NotificationSetting getNotificationSetting() {
        return new NotificationSetting(mailNotificationEnabled);
    }

    public void setMailNotificationEnabled(boolean enabled) {
        mailNotificationEnabled = enabled;
    }

    public boolean isUsingPush() {
        return usingPush;
    }

    public long getLastTimeUserEnteredAccount() {
        return lastTimeUserEnteredAccount;
    }

    public void setLastTimeUserEnteredAccount(long time) {
        lastTimeUserEnteredAccount = time;
    }

    /**
     * Sets the full name of a special folder: 0 inbox, 1 drafts, 2 sent, 3 trash, 4 outbox, 5 spam,
     * 8 archive (the folder types).
     */
    public void setSpecialFolderName(int folderType, String fullName) {
        specialFolderNames[folderType == 8 ? 6 : folderType] = fullName;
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
        return specialFolderNames[0];
    }

    public String getDraftsFolderName() {
        return specialFolderNames[1];
    }

    public String getSentFolderName() {
        return specialFolderNames[2];
    }

    public String getTrashFolderName() {
        return specialFolderNames[3];
    }

    public String getOutboxFolderName() {
        return specialFolderNames[4];
    }

    public String getSpamFolderName() {
        return specialFolderNames[5];
    }

    public String getArchiveFolderName() {
        return specialFolderNames[6];
    }

    /** The minutes between two checks for new mail when push is off. */
    public void setAutomaticCheckIntervalMinutes(int minutes) {
        automaticCheckIntervalMinutes = minutes;
    }

    /** The etag of the folder list last read; null reads the whole list again. */
    public void setFoldersEtag(String etag) {
        foldersEtag = etag;
    }

    /** The internal date of the newest mail that a notification told of. */
    public long getLastNotifiedInternalDate() {
        return lastNotifiedInternalDate;
    }

    /** Sets the newest notified mail's date; a stored account stores it at once. */
    public void setLastNotifiedInternalDate(long internalDate) {
        lastNotifiedInternalDate = internalDate;
        if (storage != null) {
            storage.edit().putLong(uuid + ".lastNotified", internalDate).apply();
        }
    }

    public boolean isLoadExternalImagesEnabled() {
        return loadExternalImagesEnabled;
    }

    public void setLoadExternalImagesEnabled(boolean enabled) {
        loadExternalImagesEnabled = enabled;
    }

    public boolean isTrackAndTraceActive() {
        return trackAndTraceActive;
    }

    public boolean isSmartInboxNewsletterActive() {
        return smartInboxNewsletterActive;
    }

    /** The account's id towards the in-app purchases, or null. */
    public String getObfuscatedUserIdForIAP() {
        return obfuscatedUserIdForIAP;
    }

    /** The test group the configuration put the account in, e.g. "oneinbox_B_2", or null. */
    public String getTestgroupString() {
        return testgroupString;
    }

    /** Whether the server offers the account One-Inbox. */
    public boolean isOneInboxActive() {
        return oneInboxActive;
    }

    /** Whether the user chose One-Inbox. */
    public boolean isOneInboxChosen() {
        return oneInboxChosen;
    }
}
