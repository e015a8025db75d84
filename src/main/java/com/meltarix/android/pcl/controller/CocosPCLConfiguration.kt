package com.meltarix.android.pcl.controller

import com.meltarix.portal.android.cocos.CocosSetup

/** Where and how the in-app messages (PCL) of an app are fetched from the remote configuration. */
interface CocosPCLConfiguration : CocosSetup
