package com.meltarix.portal.android.inapppurchase.data

import android.content.Intent

/** The screen that offers a purchase at an entry point. */
class EntryPointIntentData(val intent: Intent)
