/*
 * Declares an empty class with a no-argument constructor, which CustomTabsLauncher_Factory builds.
 */
package com.meltarix.portal.android.onlinestorage.utils

class CustomTabsLauncher
