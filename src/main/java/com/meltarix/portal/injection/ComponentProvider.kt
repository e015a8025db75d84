package com.meltarix.portal.injection

/** Holds the mail app's component, which MailApplication creates at start. */
object ComponentProvider {
    private lateinit var applicationComponent: ApplicationComponent

    @JvmStatic
    fun getApplicationComponent(): ApplicationComponent = applicationComponent

    @JvmStatic
    fun setApplicationComponent(component: ApplicationComponent) {
        applicationComponent = component
    }
}
