/*
 * Keeps the upselling config it is given and declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig

class CloudIapConfigProvider(private val upsellingConfig: UpsellingConfig)
