package com.meltarix.portal.trusteddialog

/** What the trusted dialog module would get from the mail app; it asks nothing here. */
class TrustedDialogAdapter
