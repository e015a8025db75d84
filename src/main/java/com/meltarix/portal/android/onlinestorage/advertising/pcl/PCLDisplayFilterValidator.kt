package com.meltarix.portal.android.onlinestorage.advertising.pcl

/** Lets only in-app messages meant for the given place show. */
class PCLDisplayFilterValidator(val pclLocation: PclLocation)
