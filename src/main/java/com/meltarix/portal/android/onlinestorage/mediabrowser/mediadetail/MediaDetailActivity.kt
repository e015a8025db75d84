/*
 * Subclasses AccountStateAwareActivity, taking all of its behavior from that base class.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity

class MediaDetailActivity : AccountStateAwareActivity()
