/*
 * Binds the list of every updated widget to MailWidgetService, and makes a row tap open
 * MailViewActivity through one shared template intent.
 */
package com.meltarix.portal.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.meltarix.portal.ui.maildetails.MailViewActivity;

import de.web.mobile.android.mail.R;

/** The home-screen widget: a list of mails (see AbstractRemoteViewFactory); a tap opens the mail. */
public class MailWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The template is mutable because each row's fill-in intent is merged into it; one
        // template serves all the widgets in this update.
        PendingIntent openMail = PendingIntent.getActivity(context, 0, new Intent(context, MailViewActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        for (int appWidgetId : appWidgetIds) {
            // Data such as widget:42 keeps the intents of different widgets unequal, so each
            // widget gets its own row factory instead of a shared one.
            Intent rows = new Intent(context, MailWidgetService.class)
                    .setData(Uri.fromParts("widget", String.valueOf(appWidgetId), null));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_mail_list);
            views.setRemoteAdapter(R.id.widgetMailList, rows);
            views.setPendingIntentTemplate(R.id.widgetMailList, openMail);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Makes the list fetch its rows again, even when the widget already had an adapter.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetMailList);
        }
    }
}
