/*
 * Carries a share link and its optional PIN between Android components as a Parcelable, written as
 * three strings.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcel
import android.os.Parcelable

/** A shared link with the PIN that opened it, if any. */
data class ExternalShareContextWithPin(val externalShareContext: ExternalShareContext, val pin: String?) : Parcelable {

    /**
     * The write order, owner then hash then PIN, must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalShareContext.ownerId)
        parcel.writeString(externalShareContext.shareHash)
        parcel.writeString(pin)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalShareContextWithPin> {
            // The double-bangs throw if the owner or hash reads back null, while the PIN may be
            // null.
            override fun createFromParcel(parcel: Parcel) =
                ExternalShareContextWithPin(ExternalShareContext(parcel.readString()!!, parcel.readString()!!), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ExternalShareContextWithPin>(size)
        }
    }
}
