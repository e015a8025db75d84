package com.meltarix.portal;

import android.app.Application;

/** The app: creates the app-wide objects that the modules and screens use. */
public class MailApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
