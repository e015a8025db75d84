/*
 * Builds one mail row of the widget list from the subject and the date that
 * AbstractRemoteViewFactory supplies.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import de.web.mobile.android.mail.R;

/** Fills the mail widget's rows with the subject and the date. */
class MailWidgetRemoteViewFactory extends AbstractRemoteViewFactory {
    /**
     * Read once from the context, because every row's RemoteViews needs it.
     */
    private final String packageName;

    MailWidgetRemoteViewFactory(Intent intent, Context context) {
        super(intent, context);
        packageName = context.getPackageName();
    }

    @Override
    protected RemoteViews getFilledRemoteViews() {
        // A new RemoteViews is made for each call, so the rows share no views.
        RemoteViews views = new RemoteViews(packageName, R.layout.widget_mail_item);
        views.setTextViewText(R.id.txtSubject, getSubject());
        views.setTextViewText(R.id.txtDate, getDate());
        return views;
    }
}
