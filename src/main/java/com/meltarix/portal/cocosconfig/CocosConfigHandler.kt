package com.meltarix.portal.cocosconfig

import android.content.Context
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.manager.ConfigBlock

/** Applies the main remote configuration: each block's values replace those the block had. */
class CocosConfigHandler(private val context: Context) {
    fun handle(document: ConfigDocument) = document.blocks.forEach { (name, values) -> ConfigBlock(context, name).replace(values) }
}
