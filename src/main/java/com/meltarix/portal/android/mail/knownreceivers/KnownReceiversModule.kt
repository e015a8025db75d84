package com.meltarix.portal.android.mail.knownreceivers

/** The module of the addresses mailed before; compose gets its repository from it. */
class KnownReceiversModule {
    companion object {
        private val knownReceiversComponent = KnownReceiversComponent(KnownReceiversRepo())

        @JvmStatic
        fun getKnownReceiversComponent(): KnownReceiversComponent = knownReceiversComponent
    }
}

class KnownReceiversComponent(private val knownReceiversRepo: KnownReceiversRepo) {
    fun getKnownReceiversRepo(): KnownReceiversRepo = knownReceiversRepo
}

/** The addresses mailed before; the jobs of this app ask it nothing. */
class KnownReceiversRepo
