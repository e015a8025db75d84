/*
 * Declares an empty class; ApplicationModule provides it as one scoped instance.
 */
package com.meltarix.portal.android.onlinestorage.injection

class PresenterProvider
