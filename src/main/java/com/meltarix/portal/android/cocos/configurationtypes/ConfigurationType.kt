package com.meltarix.portal.android.cocos.configurationtypes

/** A kind of configuration the server keeps, by the name it is requested under. */
abstract class ConfigurationType(val name: String)
