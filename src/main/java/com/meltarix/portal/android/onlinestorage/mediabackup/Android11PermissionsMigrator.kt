/*
 * Holds a permission helper and an auto upload manager passed in; declares nothing more.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class Android11PermissionsMigrator(private val androidPermissions: AndroidPermissions, private val autoUploadManager: AutoUploadManager)
