/*
 * Holds the account fields PCL filter validation needs: UUID, capabilities and one-inbox
 * selection.
 */
package com.meltarix.portal.pcl

import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability

data class PclFilterValidatorAccount(val accountUuid: String,
                                     val capabilities: Set<Capability>,
                                     val isOneInboxSelected: Boolean)
