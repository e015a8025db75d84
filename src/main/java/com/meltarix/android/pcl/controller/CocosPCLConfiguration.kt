package com.meltarix.android.pcl.controller

/** Where and how the in-app messages (PCL) of an app are fetched from the remote configuration. */
interface CocosPCLConfiguration
