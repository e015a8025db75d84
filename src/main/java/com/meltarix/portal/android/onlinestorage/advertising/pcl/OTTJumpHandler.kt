/*
 * Declares OTTJumpHandler, a class with no members or constructor parameters.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

class OTTJumpHandler
