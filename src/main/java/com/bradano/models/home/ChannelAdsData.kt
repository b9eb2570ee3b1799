/*
 * Parcelable ad settings whose mutable, nullable fields all default to empty strings, allowing a
 * no-argument constructor.
 */
package com.bradano.models.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelAdsData( var ads_code: String?="",
                           var ads_offset: String?="",
                           var roll_type: String?="") : Parcelable
