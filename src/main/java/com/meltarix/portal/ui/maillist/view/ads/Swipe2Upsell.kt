package com.meltarix.portal.ui.maillist.view.ads

import android.content.Context
import com.meltarix.portal.manager.ConfigBlock

class Swipe2UpsellConfigBlock(context: Context) : ConfigBlock(context, "Swipe2UpsellConfigBlock")

/** Debug switch that turns swipe-to-upsell on regardless of the configuration. */
class Swipe2UpsellDebugPreferences(context: Context) : ConfigBlock(context, "Swipe2UpsellDebugPreferences")
