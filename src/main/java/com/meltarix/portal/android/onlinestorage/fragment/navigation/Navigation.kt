package com.meltarix.portal.android.onlinestorage.fragment.navigation

class Navigation(private val navigationStore: NavigationStore)
