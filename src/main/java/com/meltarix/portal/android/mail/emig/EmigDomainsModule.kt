package com.meltarix.portal.android.mail.emig

/** The "E-Mail made in Germany" domains module; compose gets its domain repository from it. */
class EmigDomainsModule {
    companion object {
        private val emigDomainsComponent = EmigDomainsComponent(DomainRepo())

        @JvmStatic
        fun getEmigDomainsComponent(): EmigDomainsComponent = emigDomainsComponent
    }
}

class EmigDomainsComponent(private val domainRepo: DomainRepo) {
    fun getDomainRepo(): DomainRepo = domainRepo
}

/** The domains of the "E-Mail made in Germany" group; the jobs of this app ask it nothing. */
class DomainRepo
