/*
 * Holds a coupon-list response parsed from JSON by Gson: the user's vouchers plus three lists of
 * key/value filter options. Each voucher can be written into an Android Parcel and rebuilt by its
 * CREATOR. That round trip works only because the reading constructor consumes fields in exactly
 * the order writeToParcel emits them. Filter options carry a mutable selection flag beside their
 * key and label.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MineCouponModel(@SerializedName("List_UserVoucher") val list_UserVoucher: List<VoucherInfo>, @SerializedName("List_UsedType") val list_UsedType: List<FilterType>, @SerializedName("List_ShowType") val list_ShowType: List<FilterType>, @SerializedName("List_VoucherType") val list_VoucherType: List<FilterType>) {

    data class VoucherInfo(
            @SerializedName("Voucher_ShowTypeName") val voucher_ShowTypeName: String,
            @SerializedName("Voucher_UsedTypeName") val voucher_UsedTypeName: String?,
            @SerializedName("Voucher_ShowType") val voucher_ShowType: Int,
            @SerializedName("Voucher_UsedType") val voucher_UsedType: Int,
            @SerializedName("Voucher_Type") val voucher_Type: Int,
            @SerializedName("Voucher_ExtName") val voucher_ExtName: String,
            @SerializedName("Voucher_Image") val voucher_Image: String,
            @SerializedName("Voucher_URL") val voucher_URL: String?,
            @SerializedName("Voucher_ECStoreCode") val voucher_ECStoreCode: Long,
            @SerializedName("Voucher_Title") val voucher_Title: String,
            val Discount_Amount: Long,
            @SerializedName("Voucher_DedPoint") val voucher_DedPoint: Int,
            @SerializedName("Voucher_UsedOnDate") val voucher_UsedOnDate: String,
            @SerializedName("Voucher_UsedOffDate") val voucher_UsedOffDate: String,
            @SerializedName("Voucher_ReceiveDate") val voucher_ReceiveDate: String,
            @SerializedName("Voucher_FreqName") var voucher_FreqName: String,
            @SerializedName("Voucher_UserVoucherCode") var voucher_UserVoucherCode: Long,
            @SerializedName("Voucher_Code") var voucher_Code: Long,
            @SerializedName("Voucher_IsFreq") var voucher_IsFreq: Int,
            @SerializedName("Voucher_OfflineDate") var voucher_OfflineDate: String,
            @SerializedName("Voucher_OnlineDate") var voucher_OnlineDate: String,
            @SerializedName("Voucher_Content") var voucher_Content: String,
            @SerializedName("Voucher_Note") var voucher_Note: String,
            @SerializedName("Voucher_UsedLimit") var voucher_UsedLimit: Int,
            @SerializedName("VoucherUseCount") var voucherUseCount: Int,
            @SerializedName("Voucher_IsScan") var voucher_IsScan: Int,
            @SerializedName("Voucher_IntParamA") var voucher_IntParamA: Int
    ): Parcelable {
        // Reads the 27 values back in the same sequence and with the same types that writeToParcel
        // writes them. Moving, adding or retyping a field on one side without the other shifts
        // every later read. The !! on each non-null String throws a NullPointerException if that
        // slot held a null.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        // This order is the wire order for the reading constructor. The nullable strings are
        // written as they are, so they read back as null.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(voucher_ShowTypeName)
            parcel.writeString(voucher_UsedTypeName)
            parcel.writeInt(voucher_ShowType)
            parcel.writeInt(voucher_UsedType)
            parcel.writeInt(voucher_Type)
            parcel.writeString(voucher_ExtName)
            parcel.writeString(voucher_Image)
            parcel.writeString(voucher_URL)
            parcel.writeLong(voucher_ECStoreCode)
            parcel.writeString(voucher_Title)
            parcel.writeLong(Discount_Amount)
            parcel.writeInt(voucher_DedPoint)
            parcel.writeString(voucher_UsedOnDate)
            parcel.writeString(voucher_UsedOffDate)
            parcel.writeString(voucher_ReceiveDate)
            parcel.writeString(voucher_FreqName)
            parcel.writeLong(voucher_UserVoucherCode)
            parcel.writeLong(voucher_Code)
            parcel.writeInt(voucher_IsFreq)
            parcel.writeString(voucher_OfflineDate)
            parcel.writeString(voucher_OnlineDate)
            parcel.writeString(voucher_Content)
            parcel.writeString(voucher_Note)
            parcel.writeInt(voucher_UsedLimit)
            parcel.writeInt(voucherUseCount)
            parcel.writeInt(voucher_IsScan)
            parcel.writeInt(voucher_IntParamA)
        }

        // Returning 0 means the parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR gives VoucherInfo the static CREATOR field that Android
        // looks up when unparceling, for example from Intent extras or a Bundle.
        companion object CREATOR : Parcelable.Creator<VoucherInfo> {
            override fun createFromParcel(parcel: Parcel): VoucherInfo {
                return VoucherInfo(parcel)
            }

            /**
             * Only allocates the array; its slots stay null until the caller fills them.
             */
            override fun newArray(size: Int): Array<VoucherInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * isSelected defaults to false and is not tied to a key name, so Gson leaves it false unless
     * the JSON has an isSelected key. As a data-class property it takes part in equals and
     * hashCode, so toggling it makes an entry unequal to an otherwise identical one.
     */
    data class FilterType(@SerializedName("Key") val key: Int, @SerializedName("Value") val value: String, var isSelected: Boolean = false)
}
