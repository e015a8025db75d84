/*
 * Declares no members; the picker dialog holds two injected instances.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class SharingPickerAdapter
