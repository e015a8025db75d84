package com.meltarix.portal.helper.refresh;

/** Refreshes mails from the server; true when a refresh started. */
public interface MailRefresher {
    boolean refresh();
}
