package com.meltarix.portal.account

/** An account's notification choices. */
class NotificationSetting(val isMailNotificationEnabled: Boolean)
