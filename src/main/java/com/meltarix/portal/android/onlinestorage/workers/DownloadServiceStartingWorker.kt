/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.meltarix.portal.android.onlinestorage.workers

class DownloadServiceStartingWorker
