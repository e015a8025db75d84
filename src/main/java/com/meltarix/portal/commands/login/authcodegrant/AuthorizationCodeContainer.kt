package com.meltarix.portal.commands.login.authcodegrant

/** The code that an OAuth authorization hands back for the sign-in. */
class AuthorizationCodeContainer(val authorizationCode: String)
