/*
 * Declares a class with only a no-argument constructor and no members.
 */
package com.meltarix.portal.android.onlinestorage.modules

class OnlineStorageIntentResolver
