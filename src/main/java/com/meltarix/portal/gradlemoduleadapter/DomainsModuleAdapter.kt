package com.meltarix.portal.gradlemoduleadapter

/** What the "E-Mail made in Germany" domains module would get from the mail app; it asks nothing here. */
class DomainsModuleAdapter
