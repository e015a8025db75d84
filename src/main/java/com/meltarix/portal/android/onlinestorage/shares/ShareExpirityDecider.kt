/*
 * A class with no members, built by its no-argument constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares

class ShareExpirityDecider
