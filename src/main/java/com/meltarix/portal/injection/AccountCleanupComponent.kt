package com.meltarix.portal.injection

import dagger.Subcomponent

/** The graph that removes one account's data. */
@Subcomponent
interface AccountCleanupComponent
