/*
 * Declares BackupFolderCache, an empty class without constructor parameters.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

class BackupFolderCache
