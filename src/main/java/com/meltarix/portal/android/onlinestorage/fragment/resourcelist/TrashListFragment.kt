/*
 * Another resource list fragment with no members beyond its base class.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

class TrashListFragment : BaseResourceListFragment()
