/*
 * Carries an icon URL and position as nullable strings, packing them into a Parcel so Android can
 * pass the object between components.
 */
package com.bradano.models.home

import android.os.Parcel
import android.os.Parcelable

data class OrderIndex(
    var index_icon_url: String? = null,
    var index_icon_position: String? = null
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(index_icon_url)
            writeString(index_icon_position)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderIndex> {
        override fun createFromParcel(parcel: Parcel): OrderIndex {
            // Reads must follow the writeToParcel order, URL first, or the two values swap.
            return OrderIndex(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderIndex?> {
            return arrayOfNulls(size)
        }
    }
}
