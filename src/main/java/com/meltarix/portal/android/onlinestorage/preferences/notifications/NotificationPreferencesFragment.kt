/*
 * A Fragment holding one field-injected CloudPush, which must be injected before it is read.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import javax.inject.Inject

class NotificationPreferencesFragment : Fragment() {
    @Inject
    lateinit var cloudPush: CloudPush
}
