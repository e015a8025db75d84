/*
 * Keeps the package information and installation passed to its constructor as private read-only
 * properties.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

class MonitoringContextProvider(private val packageInformation: PackageInformation, private val installation: Installation)
