package com.peldarel.afp.model.response

import android.os.Parcel
import android.os.Parcelable

data class MineCouponModel(val List_UserVoucher: List<VoucherInfo>, val List_UsedType: List<FilterType>, val List_ShowType: List<FilterType>, val List_VoucherType: List<FilterType>) {

    data class VoucherInfo(
            val Voucher_ShowTypeName: String,
            val Voucher_UsedTypeName: String?,
            val Voucher_ShowType: Int,
            val Voucher_UsedType: Int,
            val Voucher_Type: Int,
            val Voucher_ExtName: String,
            val Voucher_Image: String,
            val Voucher_URL: String?,
            val Voucher_ECStoreCode: Long,
            val Voucher_Title: String,
            val Discount_Amount: Long,
            val Voucher_DedPoint: Int,
            val Voucher_UsedOnDate: String,
            val Voucher_UsedOffDate: String,
            val Voucher_ReceiveDate: String,
            var Voucher_FreqName: String,
            var Voucher_UserVoucherCode: Long,
            var Voucher_Code: Long,
            var Voucher_IsFreq: Int,
            var Voucher_OfflineDate: String,
            var Voucher_OnlineDate: String,
            var Voucher_Content: String,
            var Voucher_Note: String,
            var Voucher_UsedLimit: Int,
            var VoucherUseCount: Int,
            var Voucher_IsScan: Int,
            var Voucher_IntParamA: Int
    ): Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a property means changing both together, or every later value shifts. Each
         * readString()!! throws on a null string, so only Voucher_UsedTypeName and Voucher_URL may
         * be null.
         */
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

        /**
         * The order and the Int/Long/String types here are the layout the parcel constructor
         * expects. A writeLong read back with readInt would misalign every field after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Voucher_ShowTypeName)
            parcel.writeString(Voucher_UsedTypeName)
            parcel.writeInt(Voucher_ShowType)
            parcel.writeInt(Voucher_UsedType)
            parcel.writeInt(Voucher_Type)
            parcel.writeString(Voucher_ExtName)
            parcel.writeString(Voucher_Image)
            parcel.writeString(Voucher_URL)
            parcel.writeLong(Voucher_ECStoreCode)
            parcel.writeString(Voucher_Title)
            parcel.writeLong(Discount_Amount)
            parcel.writeInt(Voucher_DedPoint)
            parcel.writeString(Voucher_UsedOnDate)
            parcel.writeString(Voucher_UsedOffDate)
            parcel.writeString(Voucher_ReceiveDate)
            parcel.writeString(Voucher_FreqName)
            parcel.writeLong(Voucher_UserVoucherCode)
            parcel.writeLong(Voucher_Code)
            parcel.writeInt(Voucher_IsFreq)
            parcel.writeString(Voucher_OfflineDate)
            parcel.writeString(Voucher_OnlineDate)
            parcel.writeString(Voucher_Content)
            parcel.writeString(Voucher_Note)
            parcel.writeInt(Voucher_UsedLimit)
            parcel.writeInt(VoucherUseCount)
            parcel.writeInt(Voucher_IsScan)
            parcel.writeInt(Voucher_IntParamA)
        }

        /**
         * Zero because no field carries a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the Creator through a static field named CREATOR, so the companion keeps
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<VoucherInfo> {
            override fun createFromParcel(parcel: Parcel): VoucherInfo {
                return VoucherInfo(parcel)
            }

            override fun newArray(size: Int): Array<VoucherInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * isSelected defaults to false. Being a constructor property, it takes part in equals and
     * hashCode, so toggling it changes equality with an otherwise identical entry.
     */
    data class FilterType(val Key: Int, val Value: String, var isSelected: Boolean = false)
}
