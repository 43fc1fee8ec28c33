/*
 * Parcels one test server so it can travel between components. writeToParcel and the Parcel
 * constructor handle the same eight fields in the same order. url is non-null, so it is always
 * written, and the !! on reading it back holds for parcels made here. The coordinates and distance
 * go through writeValue and readValue, so a null survives the round trip.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models

import android.os.Parcel
import android.os.Parcelable
import speedtest.results.STServerCreator

/** One test server of the server-list XML; url is its upload address, the downloads sit beside it. */
class STServer(
    val url: String,
    val lat: Double?,
    val lon: Double?,
    val name: String?,
    val country: String?,
    val sponsor: String?,
    val host: String?,
    /** Kilometres from the provider, or null when either place is unknown. */
    val distance: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readValue(null) as Double?, parcel.readValue(null) as Double?, parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readValue(null) as Double?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeValue(lat)
        parcel.writeValue(lon)
        parcel.writeString(name)
        parcel.writeString(country)
        parcel.writeString(sponsor)
        parcel.writeString(host)
        parcel.writeValue(distance)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = STServerCreator()
    }
}
