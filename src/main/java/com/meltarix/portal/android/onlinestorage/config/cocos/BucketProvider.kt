package com.meltarix.portal.android.onlinestorage.config.cocos

import kotlin.random.Random

/** Draws the A/B bucket of this installation: a number from 0 up to 100. */
class BucketProvider {
    val randomBucket: Float
        get() = Random.nextFloat() * 100f
}
