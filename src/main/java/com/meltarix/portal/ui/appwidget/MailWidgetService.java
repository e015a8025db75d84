package com.meltarix.portal.ui.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/** Hands the mail widget's list its rows; the intent's data names the widget id. */
public class MailWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MailWidgetRemoteViewFactory(intent, getApplicationContext());
    }
}
