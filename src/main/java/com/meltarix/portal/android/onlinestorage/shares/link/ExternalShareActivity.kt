package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import javax.inject.Inject

class ExternalShareActivity : AppCompatActivity() {
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var userInfoRepository: UserInfoRepository
}
