/*
 * Orders vouchers by online date descending by swapping the arguments, so null dates sort last.
 */
package app.coupon

import com.peldarel.afp.model.response.MineCouponModel

class OnlineDateDescComparator: Comparator<MineCouponModel.VoucherInfo>
{
    override fun compare(o1: MineCouponModel.VoucherInfo?, o2: MineCouponModel.VoucherInfo?): Int
    {
        return compareValues(o2?.voucher_OnlineDate, o1?.voucher_OnlineDate)
    }
}
