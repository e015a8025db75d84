package com.meltarix.portal.android.mail.compose.identities

/** The compose module's sender identities; this app stores none, each account sends as itself. */
class IdentityRepo
