/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

class NavigationManager
