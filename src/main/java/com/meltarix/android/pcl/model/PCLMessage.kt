package com.meltarix.android.pcl.model

/** An in-app message: a banner with a text and an action. */
class PCLMessage
