/*
 * Abstract base that adds an injected LoginHelper to the account manager it inherits.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.utils.LoginHelper
import javax.inject.Inject

abstract class BaseFileListActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var loginHelper: LoginHelper
}
