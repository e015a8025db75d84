/*
 * Declares an empty class with no constructor parameters, state or behaviour.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

class AutoUploadUiStateIconSetter
