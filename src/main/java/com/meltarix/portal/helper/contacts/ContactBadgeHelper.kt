package com.meltarix.portal.helper.contacts

/** The contact pictures of the senders in the mail lists; the orders list has none to show. */
class ContactBadgeHelper
