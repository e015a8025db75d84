package com.meltarix.portal.pcl

/** The in-app messages of the mail screens. */
class MailPclMessageProvider
