package com.meltarix.portal.ads.inboxad

/** An entry of a list that mixes mails and ads, placed by its date. */
abstract class Item(open val internalDate: Long)
