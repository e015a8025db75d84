/*
 * Only keeps the context it is built with; nothing else is declared.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context

class ContentObserverToRxJavaConverter(private val context: Context)
