/*
 * Stand-in for the app-store billing service (in-app purchases such as ad-free): no store can be
 * reached here, so the user owns no product. It answers unpaid, always.
 */
package com.meltarix.portal.billing

/** The products that can be bought in the app. */
enum class BillingProduct { ADFREE }

/** The products the user owns: none. */
class BillingUserInventory {
    fun hasProduct(product: BillingProduct): Boolean = false
}
