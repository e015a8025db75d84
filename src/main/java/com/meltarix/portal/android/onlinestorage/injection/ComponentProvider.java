package com.meltarix.portal.android.onlinestorage.injection;

/**
 * Hands out the online-storage component that the app built at its start to the objects that the
 * system creates (workers, receivers, fragments) and that inject themselves.
 */
public final class ComponentProvider {

    private static LiveApplicationComponent applicationComponent;

    private ComponentProvider() {
    }

    public static LiveApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static void setApplicationComponent(LiveApplicationComponent component) {
        applicationComponent = component;
    }
}
