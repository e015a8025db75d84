/*
 * Carries the feedback dialog's nine texts and its account id across a Parcel. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.meltarix.portal.android.mail.feedbackdialog.domain

import android.os.Parcel
import android.os.Parcelable

/** The texts of the feedback dialog, what it asks about and where it was opened. */
data class FeedbackDialogConfig(
    val title: String,
    val subtitle: String,
    val buttonPositiveText: String,
    val buttonNegativeText: String,
    val cancelText: String,
    val textfieldLabel: String,
    val warningText: String,
    val feature: String,
    val placement: String,
    val accountId: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the nine strings in constructor order; createFromParcel reads them back by
        // position, so a new field must be added to both in the same place.
        listOf(title, subtitle, buttonPositiveText, buttonNegativeText, cancelText, textfieldLabel, warningText, feature, placement)
            .forEach(parcel::writeString)
        parcel.writeLong(accountId)
    }

    /**
     * Zero: the parcel holds only strings and a long, no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeedbackDialogConfig> {
        override fun createFromParcel(parcel: Parcel): FeedbackDialogConfig {
            // Reads exactly nine strings in the written order, turning any null into an empty
            // string, then the account id written last.
            val texts = List(9) { parcel.readString().orEmpty() }
            return FeedbackDialogConfig(
                texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8], parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FeedbackDialogConfig?> = arrayOfNulls(size)
    }
}
