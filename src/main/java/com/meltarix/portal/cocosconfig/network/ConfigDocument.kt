package com.meltarix.portal.cocosconfig.network

/** The app's main remote configuration: the values of each configuration block, by the block's name. */
class ConfigDocument(var blocks: Map<String, Map<String, Any?>> = emptyMap())
