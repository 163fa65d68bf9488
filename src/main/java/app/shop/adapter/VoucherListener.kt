/*
 * Callback for a tapped voucher's details or a selected voucher id.
 */
package app.shop.adapter

import com.peldarel.afp.model.response.MineCouponModel

interface VoucherListener{
    fun onVoucherClick(voucherInfo : MineCouponModel.VoucherInfo)
    fun onVoucherIdSelected(voucherId: Long)
}
