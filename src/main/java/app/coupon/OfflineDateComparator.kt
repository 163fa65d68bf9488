/*
 * Orders vouchers by offline date ascending; a null voucher or date sorts before any non-null
 * date.
 */
package app.coupon

import com.peldarel.afp.model.response.MineCouponModel

class OfflineDateComparator: Comparator<MineCouponModel.VoucherInfo>
{
    override fun compare(o1: MineCouponModel.VoucherInfo?, o2: MineCouponModel.VoucherInfo?): Int
    {
        return compareValues(o1?.voucher_OfflineDate, o2?.voucher_OfflineDate)
    }
}
