package com.meltarix.android.pcl.ui

/** A screen that carries out the actions of the in-app messages it shows. */
interface PCLActionExecutorProvider {
    fun getPCLActionExecutor(): Any
}
