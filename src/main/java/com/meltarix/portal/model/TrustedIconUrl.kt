package com.meltarix.portal.model

/** The icons of a trusted sender: the seal and the brand's logo. */
class TrustedIconUrl(val siegelLogoUrl: String?, val brandLogoUrl: String?)
