package com.meltarix.portal.feedbackdialog

/** What the feedback dialog module would get from the mail app; it asks nothing here. */
class FeedbackDialogAdapter
