package com.meltarix.portal.android.onlinestorage.transfer.service

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the uploads one after the other. */
class UploadServiceExecutor : Executor by Executors.newSingleThreadExecutor()
