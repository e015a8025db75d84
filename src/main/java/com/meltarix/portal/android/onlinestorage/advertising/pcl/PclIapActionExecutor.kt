/*
 * Declares PclIapActionExecutor, which holds an UpsellingPerformer and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer

class PclIapActionExecutor(private val upsellingPerformer: UpsellingPerformer)
