/*
 * Holds a Context and a PackageInformation given at construction. The class declares no methods.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class FeedbackMailComposer(private val context: Context, private val packageInformation: PackageInformation)
