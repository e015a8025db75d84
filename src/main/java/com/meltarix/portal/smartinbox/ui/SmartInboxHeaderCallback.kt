package com.meltarix.portal.smartinbox.ui

/** The parent of a smart-inbox header, told of clicks on its label or teaser. */
interface SmartInboxHeaderCallback {
    fun onLabelClicked(folderType: Int)

    fun onNewsletterTeaserClicked(categoryName: String)
}
