/*
 * Carries a creation time and an edit time as longs and lets them travel through an Android
 * Parcel.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

data class ArticleDetailTime(var create: Long = 0L, var edit: Long = 0L) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDetailTime> = object : Parcelable.Creator<ArticleDetailTime> {
            override fun createFromParcel(source: Parcel): ArticleDetailTime {
                // Arguments are read in writeToParcel's order, create then edit; reordering either
                // side would swap the two values.
                return ArticleDetailTime(source.readLong(), source.readLong())
            }

            override fun newArray(size: Int): Array<ArticleDetailTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(create)
        writeLong(edit)
    }
}
