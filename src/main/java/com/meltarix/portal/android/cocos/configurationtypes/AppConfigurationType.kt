package com.meltarix.portal.android.cocos.configurationtypes

/** The app settings configuration. */
class AppConfigurationType : ConfigurationType("appsettings")
