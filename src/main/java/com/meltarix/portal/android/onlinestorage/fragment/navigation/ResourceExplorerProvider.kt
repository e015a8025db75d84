/*
 * Keeps the developer preferences it is given, privately, and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences

class ResourceExplorerProvider(private val developerPreferences: DeveloperPreferences)
