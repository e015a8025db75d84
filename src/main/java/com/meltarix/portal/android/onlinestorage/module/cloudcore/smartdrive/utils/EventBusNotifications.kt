/*
 * A plain class with no constructor parameters, fields or methods.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

class EventBusNotifications
