/*
 * Parcelable creator for STProvider: reading delegates to STProvider's Parcel constructor, and
 * newArray returns an all-null array of the requested size.
 */
package speedtest.results

import android.os.Parcel
import android.os.Parcelable

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider

class STProviderCreator : Parcelable.Creator<STProvider> {
    override fun createFromParcel(parcel: Parcel): STProvider {
        return STProvider(parcel)
    }

    override fun newArray(size: Int): Array<STProvider?> {
        return arrayOfNulls(size)
    }
}
