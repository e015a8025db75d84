/* Stand-in for the in-app billing service (the store's purchases), which is not part of this app. */
package com.meltarix.portal.billing

/** The products that can be bought in the app. */
enum class BillingProduct {
    ADFREE
}

/** Stand-in for the store's inventory of the user's purchases: it answers unpaid, nothing bought. */
class BillingUserInventory {
    fun hasProduct(product: BillingProduct): Boolean = false

    /** The bought product's SKU, or null. */
    val purchasedSku: String? = null

    /** The SKUs of all bought products, separated by "|". */
    val allPurchasedProductSku: String = ""
}
