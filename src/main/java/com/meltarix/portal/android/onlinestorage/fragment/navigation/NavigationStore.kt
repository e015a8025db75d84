/*
 * Keeps a Context given at construction, privately, and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context

class NavigationStore(private val context: Context)
