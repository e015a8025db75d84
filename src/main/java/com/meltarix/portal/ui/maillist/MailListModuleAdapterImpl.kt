package com.meltarix.portal.ui.maillist

/** What the mail list module would get from the mail app; it asks nothing here. */
class MailListModuleAdapterImpl
