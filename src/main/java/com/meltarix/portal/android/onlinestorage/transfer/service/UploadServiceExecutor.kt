package com.meltarix.portal.android.onlinestorage.transfer.service

class UploadServiceExecutor
