package com.meltarix.portal.helper

/** A mail address with the person's name, e.g. "anna@example.org" and "Anna Berger". */
data class Address(val address: String, val personal: String?)
