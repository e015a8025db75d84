package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDao
import com.meltarix.portal.ads.inboxad.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker

/** The stored inbox ad of this uuid, marked read in the mail list; null without one. */
fun fetchInboxAd(uuid: String?, inboxAdDao: InboxAdDao, restUiController: RestUiController): InboxAdData? =
    uuid?.let { inboxAdDao.getInboxAd(it) }?.also { restUiController.markInboxAdAsRead(it.nmaUri) }

/** Keeps that the ad was read. */
@Suppress("UNUSED_PARAMETER")
fun recordInboxAdRead(inboxAd: InboxAdData, inboxAdDao: InboxAdDao, tracker: Tracker) = inboxAdDao.markAsRead(inboxAd.uuid)

fun openChromeTab(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Opens the mail for a result: a click on a smart-inbox header returns its category (request 1234). */
@Suppress("DEPRECATION")
fun openMailView(activity: Activity, intent: Intent) = activity.startActivityForResult(intent, 1234)

fun openMagazine(activity: Activity, intent: Intent) = activity.startActivity(intent)
