/*
 * An abstract AppCompatActivity base that carries one injected OnlineStorageAccountManager for its
 * subclasses.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

abstract class AccountStateAwareActivity : AppCompatActivity() {
    @Inject
    lateinit var accountManager: OnlineStorageAccountManager
}
