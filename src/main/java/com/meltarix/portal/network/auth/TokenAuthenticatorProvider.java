package com.meltarix.portal.network.auth;

/**
 * Provided app-wide by ApplicationModule. Mail REST calls carry the account's credentials in the
 * Authorization header (MailCommunicatorProvider.authorization), so there is no token to renew.
 */
public class TokenAuthenticatorProvider {
}
