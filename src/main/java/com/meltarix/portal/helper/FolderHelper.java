/*
 * Static helpers that map mail folders between their forms: account folder names, server type
 * strings and integer folder types become types, display labels, icons, ad placements and default
 * sort positions. A second group builds and edits sorting paths, strings with one char per depth
 * level holding the folder's position at that level. getDefaultPositionByFolderType seeds these
 * paths and incrementSortingPath advances them. Several lookups read the application component
 * from ComponentProvider, so it must be set up before they are called.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.AdPlacementLocation;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.responses.RestFolderResponse;

import de.web.mobile.android.mail.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class FolderHelper {


    /**
     * hardcoded folder name for the ONEInbox general folder.
     */
    public static final String GENERAL_FOLDER_NAME = "General";

    /**
     * hardcoded folder name for the ONEInbox newsletter folder.
     */
    public static final String NEWSLETTER_FOLDER_NAME = "Newsletter";

    /**
     * hardcoded folder name for the ONEInbox social media folder.
     */
    public static final String SOCIAL_MEDIA_FOLDER_NAME = "SocialNetworks";

    /**
     * hardcoded folder name for the ONEInbox orders folder.
     */
    public static final String ORDERS_FOLDER_NAME = "Orders";

    /**
     * hardcoded folder name for the folder Favorites.
     */
    public static final String FAVORITES_FOLDER_NAME = "Favorites";

    /* maps a folder type to its default sorting position, -1 for folders without a default position */
    private static final HashMap<Integer, Integer> defaultFolderPositions
            = new HashMap<Integer, Integer>() {{
        // Positions 0 to 9 fix the order of the special folders. DEFAULT is 9, and it is the base
        // from which the sorting paths of user folders start.
        put(FolderTypes.FOLDER_TYPE_FAVORITES, 0);
        put(FolderTypes.FOLDER_TYPE_INBOX, 1);
        put(FolderTypes.FOLDER_TYPE_UNKNOWN, 2);
        put(FolderTypes.FOLDER_TYPE_TRASH, 3);
        put(FolderTypes.FOLDER_TYPE_SPAM, 4);
        put(FolderTypes.FOLDER_TYPE_SENT, 5);
        put(FolderTypes.FOLDER_TYPE_DRAFTS, 6);
        put(FolderTypes.FOLDER_TYPE_OUTBOX, 7);
        put(FolderTypes.FOLDER_TYPE_ARCHIVE, 8);
        put(FolderTypes.FOLDER_TYPE_DEFAULT, 9);
        // These four types have no fixed slot; when getDefaultSortingPath casts their -1 to char
        // it becomes 65535, the largest char value.
        put(FolderTypes.FOLDER_TYPE_NEWSLETTER, -1);
        put(FolderTypes.FOLDER_TYPE_ORDERS, -1);
        put(FolderTypes.FOLDER_TYPE_GENERAL, -1);
        put(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA, -1);
    }};

    /**
     * Separator between the levels of a folder path.
     */
    public static final String PATH_SEPARATOR = "/";

    /* folder types for which the unread count is shown */
    private static final List<Integer> foldersWithUnreadCount = Arrays.asList(FolderTypes.FOLDER_TYPE_INBOX, FolderTypes.FOLDER_TYPE_FAVORITES, FolderTypes.FOLDER_TYPE_NEWSLETTER, FolderTypes.FOLDER_TYPE_DEFAULT, FolderTypes.FOLDER_TYPE_SPAM, FolderTypes.FOLDER_TYPE_UNKNOWN, FolderTypes.FOLDER_TYPE_GENERAL, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA);
    
    /*
     * The max level of margin
     */
    private static final int SUBFOLDER_LEVEL_DISPLAY_LIMIT = 3;
    /*
     * The horizontal margin of subfolders in dps.
     */
    private static final int SUBFOLDER_MARGIN = 24;

    public static final int DEFAULT_VISIBLE_LIMIT = 25;

    private FolderHelper() {
    }

    /**
     * Any type missing from defaultFolderPositions throws IllegalArgumentException, so the
     * unboxing of get below never meets a null.
     */
    public static int getDefaultPositionByFolderType(final int folderType) {
        if (!defaultFolderPositions.containsKey(folderType)) {
            throw new IllegalArgumentException("Unexpected folder Type: " + folderType);
        }
        return defaultFolderPositions.get(folderType);
    }

    /**
     * Indexed directly by the integer folder type value, so the entry order must follow the
     * numeric values of the FolderTypes constants; the two generic entries fill indexes 7 and 8.
     */
    private static final int[] folderIconsValues = new int[]{
            R.drawable.ic_mail_navigationdrawer_folder_inbox,
            R.drawable.ic_mail_navigationdrawer_folder_drafts,
            R.drawable.ic_mail_navigationdrawer_folder_sent,
            R.drawable.ic_mail_navigationdrawer_folder_trash,
            R.drawable.ic_mail_navigationdrawer_folder_outbox,
            R.drawable.ic_mail_navigationdrawer_folder_spam,
            R.drawable.ic_mail_navigationdrawer_folder_unknown,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_favorite};

    /**
     * Negative types and any type past index 9 fall back to the generic icon.
     */
    public static int getFolderIconRes(int folderType) {
        if (folderType < folderIconsValues.length && folderType >= 0) {
            return folderIconsValues[folderType];
        } else {
            return R.drawable.ic_mail_navigationdrawer_folder_generic;
        }
    }

    /**
     * Checks the name against the account's special folder names in this order, and the first
     * exact, case-sensitive match wins. The fixed literal is tested before the archive name, so an
     * archive folder with that literal name is typed UNKNOWN. Any other name stays DEFAULT, and a
     * null folderName throws NullPointerException.
     */
    public static int getFolderType(String folderName, Account account) {
        int type = FolderTypes.FOLDER_TYPE_DEFAULT;

        if (folderName.equals(account.getInboxFolderName())) {
            type = FolderTypes.FOLDER_TYPE_INBOX;
        } else if (folderName.equals(account.getDraftsFolderName())) {
            type = FolderTypes.FOLDER_TYPE_DRAFTS;
        } else if (folderName.equals(account.getSentFolderName())) {
            type = FolderTypes.FOLDER_TYPE_SENT;
        } else if (folderName.equals(account.getTrashFolderName())) {
            type = FolderTypes.FOLDER_TYPE_TRASH;
        } else if (folderName.equals(account.getOutboxFolderName())) {
            type = FolderTypes.FOLDER_TYPE_OUTBOX;
        } else if (folderName.equals(account.getSpamFolderName())) {
            type = FolderTypes.FOLDER_TYPE_SPAM;
        } else if (folderName.equals("Unbekannt")) {
            type = FolderTypes.FOLDER_TYPE_UNKNOWN;
        } else if (folderName.equals(account.getArchiveFolderName())) {
            type = FolderTypes.FOLDER_TYPE_ARCHIVE;
        }
        return type;
    }

    /**
     * Builds a new FolderHelperWrapper around the folder provider client on each call and
     * delegates to it.
     */
    @Deprecated
    public static int getFolderServiceType(long folderId) {
        FolderHelperWrapper helper = new FolderHelperWrapper(
                ComponentProvider.getApplicationComponent().getFolderProviderClient());
        return helper.getFolderServiceType(folderId);
    }

    /**
     * Returns an empty string, not null, when no folder exists for the id, and logs an error.
     */
    public static String getFolderName(final long folderId) {
        MailFolder mailFolder = ComponentProvider.getApplicationComponent().getFolderProviderClient()
                .getMailFolder(folderId);
        String folderName = "";
        if (mailFolder != null) {
            folderName = mailFolder.getName();
        } else {
            Timber.e("folder not found!");
        }
        return folderName;
    }

    /**
     * The reluctant pattern replaces every leading path segment together with its separator and
     * keeps only the last segment: "Work/Projects/Q1" becomes "../../Q1". A name without a
     * separator is returned unchanged.
     */
    public static String formatFolderNameForActionBar(String folderName) {
        return folderName.replaceAll(".+?/", "../");
    }

    /**
     * Only the inbox name is matched case-insensitively; the other special names must match
     * exactly. Special folders get a localized label, and any other name is cut to its last path
     * segment. So "Work/Projects" becomes "Projects", and "Work/" becomes "Work" because split
     * drops trailing empty strings.
     */
    public static String getDisplayableFolderName(final String folderName, final Account account, final Context context) {
        String displayableName;

        if (folderName.equalsIgnoreCase(account.getInboxFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_inbox);
        } else if (folderName.equals(account.getOutboxFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_outbox_fmt);
        } else if (folderName.equals(account.getDraftsFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_drafts_fmt);
        } else if (folderName.equals(account.getTrashFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_trash_fmt);
        } else if (folderName.equals(account.getSentFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_sent_fmt);
        } else if (folderName.equals(account.getArchiveFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_archive_fmt);
        } else if (folderName.equals(account.getSpamFolderName())) {
            displayableName = context.getString(R.string.special_mailbox_name_spam_fmt);
        } else if (folderName.equals(FAVORITES_FOLDER_NAME)){
            displayableName = context.getString(R.string.special_mailbox_name_favorite_fmt);
        } else {
            String[] nameAsArray = folderName.split(PATH_SEPARATOR);
            displayableName = nameAsArray[nameAsArray.length - 1];
        }

        return displayableName;
    }

    /**
     * Starts from the server's raw folder name and replaces it only for the recognized type
     * strings. These are matched case-sensitively here, unlike in getFolderTypeFromRestFolderType.
     * Any other type, user folders included, keeps the raw name.
     */
    public static String getDisplayableFolderNameByType(RestFolderResponse restFolder,
                                                        final Account account,
                                                        Context context) {
        String displayableName = restFolder.getAttribute().getFolderName();

        switch (restFolder.getAttribute().getFolderType()) {
            case "INBOX":
                // The inbox label also depends on the account's spam setting mode; see
                // getDisplayableInboxFolderName.
                displayableName = getDisplayableInboxFolderName(context, account);
                break;
            case "TRASH":
                displayableName = context.getString(R.string.special_mailbox_name_trash_fmt);
                break;
            case "DRAFTS":
                displayableName = context.getString(R.string.special_mailbox_name_drafts_fmt);
                break;
            case "SPAM":
                displayableName = context.getString(R.string.special_mailbox_name_spam_fmt);
                break;
            case "SPAM_UNKNOWN":
                displayableName = context.getString(R.string.special_mailbox_name_unknown_webde);
                break;
            case "SENT":
                displayableName = context.getString(R.string.special_mailbox_name_sent_fmt);
                break;
            case "OUTBOX":
                displayableName = context.getString(R.string.special_mailbox_name_outbox_fmt);
                break;
            case "ARCHIV":
                displayableName = context.getString(R.string.special_mailbox_name_archive_fmt);
                break;
            default:
                break;
        }

        return displayableName;
    }

    private static String getDisplayableInboxFolderName(Context context, Account account) {
        String displayableName;
        // The alternative inbox label is used only when both conditions hold; every other account
        // gets the standard inbox label.
        if(account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            displayableName = context.getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            displayableName = context.getString(R.string.special_mailbox_name_inbox);
        }

        return displayableName;
    }

    /**
     * Archive, unknown, orders and default types all fall through to the user-created placement.
     */
    public static AdPlacementLocation getAdPlacementForFolder(int folderType) {
        //default for user created folders
        AdPlacementLocation result = AdPlacementLocation.MAILLIST_USER_GENERATED_FOLDER;

        if (folderType == FolderTypes.FOLDER_TYPE_INBOX) {
            result = AdPlacementLocation.MAILLIST_INBOX_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_OUTBOX) {
            result = AdPlacementLocation.MAILLIST_OUTBOX_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_DRAFTS) {
            result = AdPlacementLocation.MAILLIST_DRAFTS_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_TRASH) {
            result = AdPlacementLocation.MAILLIST_TRASH_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_SENT) {
            result = AdPlacementLocation.MAILLIST_SENT_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_SPAM) {
            result = AdPlacementLocation.MAILLIST_SPAM_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_FAVORITES) {
            result = AdPlacementLocation.MAILLIST_FAVORITES_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_NEWSLETTER) {
            result = AdPlacementLocation.MAILLIST_NEWSLETTER_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_GENERAL) {
            result = AdPlacementLocation.MAILLIST_GENERAL_FOLDER;
        } else if (folderType == FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA) {
            result = AdPlacementLocation.MAILLIST_SOCIAL_MEDIA_FOLDER;
        }

        return result;
    }

    /**
     * Clamps the nesting level to 3 so deeper folders indent no further, then sets the left margin
     * to 24dp in pixels times the level: level 5 gives 3 * 24 = 72dp. The view's layout params
     * must be LinearLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public static void setSubFolderMargin(Context context, View subfolderContainer, int deepLevel) {
        deepLevel = Math.min(deepLevel, SUBFOLDER_LEVEL_DISPLAY_LIMIT);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) subfolderContainer.getLayoutParams();
        lp.setMargins(DeviceUtils.dpToPx(context, SUBFOLDER_MARGIN) * deepLevel, 0, 0, 0);
        // Setting the params again makes the view apply the changed margin.
        subfolderContainer.setLayoutParams(lp);
    }

    /**
     * Computes the sorting path for a new child appended under the given parent, reading the
     * parent's current children from the repository. Example with DEFAULT position 9: no children
     * and an empty parent path give [9]; no children and parent path [9] give [9,0]; a last child
     * [9,2] gives [9,3]. The last element of the returned list is taken as the last child, so the
     * repository's order decides the result.
     */
    public static String getSortingPath(long parentFolderId, final String parentSortingPath) {

        List<FolderEntity> subFolders = ComponentProvider.getApplicationComponent()
                                                         .getFolderRepository()
                                                         .getSubFolders(parentFolderId);
        //if parent folder has children
        //put new child folder at last position by incrementing last's child path
        //else create a path based on parent folder path and 0 depth
        return !subFolders.isEmpty() ?
                incrementSortingPath(subFolders.get(subFolders.size() - 1).getSortingPath()) :
                    TextUtils.isEmpty(parentSortingPath) ?
                        Character.toString((char)getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT)) :
                        parentSortingPath + (char) 0;
    }

    /**
     * Builds a folder's sorting path while walking a folder list in order, using the previous
     * folder's path and depth. Special types get one char from their default position. A root user
     * folder gets [9 + rootUserFoldersCounter + 1], so counter 2 gives [12]. Deeper folders take
     * the previous path, trimmed or zero-padded to depth + 1 chars, and increment its last char.
     * Previous [10,4] at depth 1 gives [10,5] for current depth 1 and [10,4,1] for current depth
     * 2.
     */
    public static String getDefaultSortingPath(final int folderType,
                                               final int depth,
                                               final int previousFolderDepth,
                                               String previousFolderSortingPath,
                                               final int rootUserFoldersCounter) {

        if (folderType != FolderTypes.FOLDER_TYPE_DEFAULT) {
            return Character.toString((char) FolderHelper.getDefaultPositionByFolderType(folderType));
        }

        return incrementSortingPath(depth != 0 ?
                adjustSortingPathToCurrentDepth(previousFolderSortingPath, previousFolderDepth, depth) :
                Character.toString((char) (FolderHelper.getDefaultPositionByFolderType(
                        FolderTypes.FOLDER_TYPE_DEFAULT) + rootUserFoldersCounter)));
    }

    /**
     * Assumes a path at depth d has d + 1 chars. Going up trims to currentDepth + 1 chars, so
     * [10,4,7] moving from depth 2 to depth 1 gives [10,4]. Going down appends one zero char per
     * extra level, and equal depths return the path unchanged.
     */
    private static String adjustSortingPathToCurrentDepth(
            String sortingPath, final int sortingPathDepth, final int currentDepth) {
        if (sortingPathDepth > currentDepth) {
            return sortingPath.substring(0, currentDepth + 1);
        } else if (currentDepth > sortingPathDepth) {
            StringBuilder sb = new StringBuilder();
            sb.append(sortingPath);
            for (int i = sortingPathDepth; i < currentDepth; i++) {
                sb.append((char) 0);
            }
            sortingPath = sb.toString();
        }
        return sortingPath;
    }

    /**
     * Adds 1 to the last char: [9,3] becomes [9,4] and [9] becomes [10]. An empty path yields the
     * DEFAULT position 9 as a one-char path. The char cast wraps, so 65535 plus 1 becomes 0.
     */
    public static String incrementSortingPath(final String folderSortingPath) {
        int lastPathLevelIndex = folderSortingPath.length() - 1;
        char lastPathLevelValue = lastPathLevelIndex >= 0 ?
                (char) (folderSortingPath.charAt(lastPathLevelIndex) + 1) :
                (char) getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT);
        //replace the last path char with its value incremented by 1
        //the position from path will be the one given by depth level
        return folderSortingPath.length() > 1 ?
                folderSortingPath.substring(0, lastPathLevelIndex) + lastPathLevelValue :
                Character.toString(lastPathLevelValue);
    }

    /**
     * Overwrites the char at one depth level with a new position: path [9,3] at level 1 with
     * position 5 gives [9,5]. An empty path, or a level outside 0 to length - 1, is logged and the
     * path is returned unchanged.
     */
    public static String setSortingForSpecifiedLevel(final String folderSortingPath, final int depthLevel, final int childPosition) {

        if (folderSortingPath.length() == 0 || depthLevel < 0 || depthLevel >= folderSortingPath.length()) {
            Timber.e("wrong path given " + folderSortingPath + " level " + depthLevel + " new position " + childPosition);
            return folderSortingPath;
        }

        return folderSortingPath.substring(0, depthLevel) +
                ((char) childPosition) + folderSortingPath.substring(depthLevel + 1);
    }

    /**
     * Renders each char of a sorting path as its number: [9,3] becomes "/9/3", and an empty path
     * gives an empty string.
     */
    public static String printSortingPath(final String sortingPath) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < sortingPath.length()) {
            sb.append(PATH_SEPARATOR).append((int) sortingPath.charAt(i));
            ++i;
        }
        return sb.toString();
    }

    /**
     * Matches the server type strings case-insensitively; SPAM_UNKNOWN maps to the UNKNOWN type.
     * Null and unrecognized strings, user folders included, give DEFAULT.
     */
    public static int getFolderTypeFromRestFolderType(final String restFolderType) {
        if (restFolderType != null) {
            if (restFolderType.equalsIgnoreCase("INBOX")) {
                return FolderTypes.FOLDER_TYPE_INBOX;
            } else if (restFolderType.equalsIgnoreCase("DRAFTS")) {
                return FolderTypes.FOLDER_TYPE_DRAFTS;
            } else if (restFolderType.equalsIgnoreCase("SENT")) {
                return FolderTypes.FOLDER_TYPE_SENT;
            } else if (restFolderType.equalsIgnoreCase("TRASH")) {
                return FolderTypes.FOLDER_TYPE_TRASH;
            } else if (restFolderType.equalsIgnoreCase("SPAM")) {
                return FolderTypes.FOLDER_TYPE_SPAM;
            } else if (restFolderType.equalsIgnoreCase("OUTBOX")) {
                return FolderTypes.FOLDER_TYPE_OUTBOX;
            }else if (restFolderType.equalsIgnoreCase("ARCHIV")) {
                return FolderTypes.FOLDER_TYPE_ARCHIVE;
            } else if (restFolderType.equalsIgnoreCase("SPAM_UNKNOWN")) {
                return FolderTypes.FOLDER_TYPE_UNKNOWN;
            }
        }
        return FolderTypes.FOLDER_TYPE_DEFAULT;
    }

    public static boolean isTrashFolder(final long folderId){
        return isSpecificFolderType(folderId, FolderTypes.FOLDER_TYPE_TRASH);
    }

    public static boolean isSpamFolder(final long folderId) {
        return isSpecificFolderType(folderId, FolderTypes.FOLDER_TYPE_SPAM);
    }

    /**
     * A folder the provider client cannot find counts as not of the type, so both public checks
     * return false for unknown ids.
     */
    private static boolean isSpecificFolderType(final long folderId, final int folderType){
        final MailFolder mailFolder = ComponentProvider.getApplicationComponent().getFolderProviderClient()
                .getMailFolder(folderId);
        return mailFolder != null && mailFolder.getType() == folderType;
    }

    /**
     * Delegates straight to the folder provider client and returns an int, while the other folder
     * ids in this class are long.
     */
    public static int getFolderIdForType(int folderType, final long accountId) {
        return ComponentProvider.getApplicationComponent().getFolderProviderClient().getFolderId(
                folderType, accountId);
    }
    /**
     * Resolves the default folder id for an account: -333 gives FOLDER_ID_INVALID and -100 gives
     * the unified inbox id. Any other id looks up the General folder when ONE_INBOX is active for
     * that account, and the Inbox otherwise. A missing row, or any exception from the lookup, also
     * yields FOLDER_ID_INVALID, and the exception is logged.
     */
    public static long getDefaultFolderId(final long accountId){
        long defaultFolderId = FolderTypes.FOLDER_ID_INVALID;
        FeatureManager featureManager = ComponentProvider.getApplicationComponent().getFeatureManager();
        if (accountId != -333){
            if (-100 == accountId) {
                defaultFolderId = FolderTypes.UNIFIED_INBOX_FOLDER_ID;
            } else {
                try {
                    Long folderId = ComponentProvider.getApplicationComponent().getFolderRepository()
                            .getFolderId(
                                    accountId,
                                    getDefaultFolderType(featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)));

                    defaultFolderId = folderId != null ? folderId : FolderTypes.FOLDER_ID_INVALID;
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        return defaultFolderId;
    }

    /**
     * Trash, sent, drafts, outbox, archive and orders folders are not in the list, so they show no
     * unread count.
     */
    public static boolean shouldShowUnreadCount(final int folderType) {
        return foldersWithUnreadCount.contains(folderType);
    }

    /**
     * Only the listed day counts have their own string, and 0 has its own message as well. Any
     * other value, such as 60, logs a warning and uses the fallback text, which also receives the
     * number.
     */
    public static String getDisplayableFolderExpireDaysLabel(final Context context,
                                                             final String folderName,
                                                             final int expireDays) {

        String emptyFolderMessage;

        switch (expireDays) {
            case 0:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_not, folderName);
                break;
            case 1:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_1_day, folderName);
                break;
            case 3:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_3_days, folderName);
                break;
            case 7:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_7_days, folderName);
                break;
            case 14:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_14_days, folderName);
                break;
            case 21:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_21_days, folderName);
                break;
            case 30:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_30_days, folderName);
                break;
            case 92:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_3_months, folderName);
                break;
            case 184:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_6_months, folderName);
                break;
            case 365:
                emptyFolderMessage = context.getString(R.string.message_empty_folder_12_months, folderName);
                break;
            default:
                Timber.w("Unexpected value received from server: %d. If this number is not the folder expire days, the text displayed is wrong!",
                        expireDays);
                emptyFolderMessage = context.getString(R.string.message_empty_folder_fallback, folderName, expireDays);
                break;
        }

        return emptyFolderMessage;
    }

    /**
     * Accounts with ONE_INBOX start from the General folder type, all others from the Inbox type.
     */
    public static int getDefaultFolderType(final boolean oneInboxFeatureEnabled) {
        return oneInboxFeatureEnabled ? FolderTypes.FOLDER_TYPE_GENERAL : FolderTypes.FOLDER_TYPE_INBOX;
    }

    public static boolean isInboxAdAllowed(final long folderType) {
        return folderType == FolderTypes.FOLDER_TYPE_INBOX || folderType == FolderTypes.FOLDER_TYPE_UNKNOWN;
    }

    /**
     * Every type except trash and spam allows it, including unknown or out-of-range values.
     */
    public static boolean isPclAllowedInFolder(final long folderType) {
        return folderType != FolderTypes.FOLDER_TYPE_TRASH && folderType != FolderTypes.FOLDER_TYPE_SPAM;
    }

}
