/*
 * Holds the Context it is built with and has no other members.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context

class QuotaRepository(private val context: Context)
