package com.meltarix.android.pcl.persistance

/** Gives the in-app messages kept in one store. */
class PCLProvider(val database: PclDatabase)
