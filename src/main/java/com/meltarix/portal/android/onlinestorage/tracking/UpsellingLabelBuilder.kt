/*
 * Keeps a Context and an UpsellingConfig given at construction; declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig

class UpsellingLabelBuilder(private val context: Context, private val upsellingConfig: UpsellingConfig)
