/*
 * Defines the integer codes for mail folder types and a few reserved folder ids, then groups the
 * codes into lookup sets built once in the static initializer. The smart inbox set holds four
 * codes, the virtual set is those four plus favorites, and the non smart inbox set holds ten
 * codes, favorites among them. The is methods test membership in these sets and the getters hand
 * the sets out. The IntDef annotations let lint flag out-of-range int arguments at compile time
 * only.
 */
package com.meltarix.portal.android.mail.types;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class FolderTypes {

    /**
     * SEARCH (15), UNIFIED_INBOX (-1) and UNDEFINED (-100) are in none of the sets built below.
     * Both membership tests return false for them, and getAllFolderTypes leaves them out.
     */
    public static final int FOLDER_TYPE_INBOX = 0;
    public static final int FOLDER_TYPE_DRAFTS = 1;
    public static final int FOLDER_TYPE_SENT = 2;
    public static final int FOLDER_TYPE_TRASH = 3;
    public static final int FOLDER_TYPE_OUTBOX = 4;
    public static final int FOLDER_TYPE_SPAM = 5;
    public static final int FOLDER_TYPE_UNKNOWN = 6;
    public static final int FOLDER_TYPE_DEFAULT = 7;
    public static final int FOLDER_TYPE_ARCHIVE = 8;
    public static final int FOLDER_TYPE_FAVORITES = 9;
    public static final int FOLDER_TYPE_NEWSLETTER = 10;
    public static final int FOLDER_TYPE_ORDERS = 11;
    public static final int FOLDER_TYPE_GENERAL = 12;
    public static final int FOLDER_TYPE_SOCIAL_MEDIA = 14;
    public static final int FOLDER_TYPE_SEARCH = 15;
    public static final int FOLDER_TYPE_UNIFIED_INBOX = -1;
    public static final int FOLDER_TYPE_UNDEFINED = -100;

    public static final long PARENT_FOLDER_ID_NONE = -1;
    public static final long UNIFIED_INBOX_FOLDER_ID = -200;
    public static final long FOLDER_ID_INVALID = -300;

    /**
     * Holds the same four codes as the smart inbox set, but as an array it keeps a fixed order:
     * newsletter, general, social media, orders. The HashSet gives no iteration order.
     */
    public static final Integer[] SMART_INBOX_FOLDERS = new Integer[] {
            FOLDER_TYPE_NEWSLETTER,
            FOLDER_TYPE_GENERAL,
            FOLDER_TYPE_SOCIAL_MEDIA,
            FOLDER_TYPE_ORDERS,
    };
    public static final Integer[] UNIFIED_INBOX_FOLDERS = new Integer[] {
            FOLDER_TYPE_INBOX,
            FOLDER_TYPE_UNKNOWN
    };
    /**
     * The getters return these HashSets themselves, not copies. An element a caller adds or
     * removes therefore changes every later lookup and getter result.
     */
    @VirtualFolderType
    private static final Set<Integer> VIRTUAL_FOLDER_TYPES;
    @SmartInboxFolderType
    private static final Set<Integer> SMART_INBOX_FOLDER_TYPES;
    @FolderType
    private static final Set<Integer> NON_SMARTINBOX_FOLDER_TYPES;

    static {
        NON_SMARTINBOX_FOLDER_TYPES = new HashSet<>();
        VIRTUAL_FOLDER_TYPES = new HashSet<>();
        SMART_INBOX_FOLDER_TYPES = new HashSet<>();

        SMART_INBOX_FOLDER_TYPES.add(FolderTypes.FOLDER_TYPE_NEWSLETTER);
        SMART_INBOX_FOLDER_TYPES.add(FolderTypes.FOLDER_TYPE_GENERAL);
        SMART_INBOX_FOLDER_TYPES.add(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA);
        SMART_INBOX_FOLDER_TYPES.add(FolderTypes.FOLDER_TYPE_ORDERS);

        // Must run after the four adds above, because addAll copies the smart inbox set as it is
        // at this moment. If it ran earlier, the virtual set would hold only favorites.
        VIRTUAL_FOLDER_TYPES.addAll(SMART_INBOX_FOLDER_TYPES);

        VIRTUAL_FOLDER_TYPES.add(FOLDER_TYPE_FAVORITES);

        // Favorites is in both this set and the virtual set, while the four smart inbox codes stay
        // out of it. As a result, the two public getters return disjoint sets.
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_FAVORITES);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_INBOX);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_DRAFTS);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_SENT);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_TRASH);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_OUTBOX);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_SPAM);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_UNKNOWN);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_DEFAULT);
        NON_SMARTINBOX_FOLDER_TYPES.add(FOLDER_TYPE_ARCHIVE);
    }

    /**
     * The annotation is checked only by lint. At run time any int is accepted and boxed for the
     * lookup, so favorites (9) gives true and trash (3) gives false.
     */
    public static boolean isVirtualFolderType(@VirtualFolderType int folderType) {
        return VIRTUAL_FOLDER_TYPES.contains(folderType);
    }

    /**
     * Favorites (9) is virtual but not a smart inbox type, so this returns false for it while
     * isVirtualFolderType returns true.
     */
    public static boolean isSmartInboxFolderType(@SmartInboxFolderType int folderType) {
        return SMART_INBOX_FOLDER_TYPES.contains(folderType);
    }

    public static Set<Integer> getNonSmartInboxFolderTypes() {
        return NON_SMARTINBOX_FOLDER_TYPES;
    }

    public static Set<Integer> getSmartInboxFolderTypes() {
        return SMART_INBOX_FOLDER_TYPES;
    }

    /**
     * Builds a fresh set on each call, so callers may change it without side effects. Because the
     * two source sets are disjoint, it holds 10 + 4 = 14 codes.
     */
    public static Set<Integer> getAllFolderTypes() {
        Set<Integer> allTypes = new HashSet<>();
        allTypes.addAll(NON_SMARTINBOX_FOLDER_TYPES);
        allTypes.addAll(SMART_INBOX_FOLDER_TYPES);
        return allTypes;
    }

    @IntDef({
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_ORDERS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmartInboxFolderType {
    }

    @IntDef({
            FolderTypes.FOLDER_TYPE_FAVORITES,
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_ORDERS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VirtualFolderType {
    }

    @IntDef({
            FolderTypes.FOLDER_TYPE_INBOX,
            FolderTypes.FOLDER_TYPE_DRAFTS,
            FolderTypes.FOLDER_TYPE_SENT,
            FolderTypes.FOLDER_TYPE_TRASH,
            FolderTypes.FOLDER_TYPE_OUTBOX,
            FolderTypes.FOLDER_TYPE_SPAM,
            FolderTypes.FOLDER_TYPE_UNKNOWN,
            FolderTypes.FOLDER_TYPE_DEFAULT,
            FolderTypes.FOLDER_TYPE_ARCHIVE,
            FolderTypes.FOLDER_TYPE_FAVORITES,
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FolderType {
    }

}
