package com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models

import android.os.Parcel
import android.os.Parcelable
import speedtest.results.STProviderCreator

/** The caller's network as the provider XML's `<client>` tells it. */
class STProvider(
    val providername: String?,
    val isp: String?,
    val lat: Double?,
    val lon: Double?,
    val ip: String?
) : Parcelable {
    /** From the XML attributes, where the coordinates are text. */
    constructor(providername: String, isp: String, lat: String, lon: String, ip: String) :
        this(providername, isp, lat.toDoubleOrNull(), lon.toDoubleOrNull(), ip)

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readValue(null) as Double?, parcel.readValue(null) as Double?, parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providername)
        parcel.writeString(isp)
        // writeValue can carry a null Double, which writeDouble could not, and readValue gives it
        // back as null.
        parcel.writeValue(lat)
        parcel.writeValue(lon)
        parcel.writeString(ip)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = STProviderCreator()
    }
}
