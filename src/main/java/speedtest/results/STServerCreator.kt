/*
 * Parcelable creator for STServer: each parcel is rebuilt through STServer's Parcel constructor,
 * and newArray gives a null-filled array of the requested size.
 */
package speedtest.results

import android.os.Parcel
import android.os.Parcelable

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer

class STServerCreator : Parcelable.Creator<STServer> {
    override fun createFromParcel(parcel: Parcel): STServer {
        return STServer(parcel)
    }

    override fun newArray(size: Int): Array<STServer?> {
        return arrayOfNulls(size)
    }
}
