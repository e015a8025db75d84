/*
 * Declares a class with a default no-argument constructor and no members.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

class ExoPlayerWrapper
