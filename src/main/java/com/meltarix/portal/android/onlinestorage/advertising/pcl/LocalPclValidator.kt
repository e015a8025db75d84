package com.meltarix.portal.android.onlinestorage.advertising.pcl

class LocalPclValidator(private val pclIapActionExecutor: PclIapActionExecutor)
