/*
 * Groups a file notification manager and a share notifications manager, both given to its
 * constructor, as private properties.
 */
package com.meltarix.portal.android.onlinestorage.notifications

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

class ModuleNotificationManager(private val fileNotificationManager: FileNotificationManager, private val shareNotificationsManager: ShareNotificationsManager)
