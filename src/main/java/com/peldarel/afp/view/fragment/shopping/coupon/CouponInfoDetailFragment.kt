/*
 * Shows a coupon's detail page. It reads voucher ids from the navigation arguments, asks
 * CouponInfoViewModel to load the voucher, and fills in the title, validity period, use count,
 * UUID and QR code each time the loading LiveData fires. About five seconds after the view is
 * created, a runnable on qrHandler starts reloading the QR code info every five seconds. Each
 * qrReady result redraws the QR image, and once the voucher's used state becomes 2 it shows a
 * one-time dialog that may carry an ad image. Tapping that ad routes, by substring checks on its
 * URL, to navigation actions, deep links, web views or the login center. onDestroyView clears
 * every pending qrHandler callback, which ends the refresh loop.
 */
package com.peldarel.afp.view.fragment.shopping.coupon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.coupon2.CouponInfoDetailFragmentArgs
import app.coupon2.CouponInfoDetailFragmentDirections
import app.coupon2.CouponInfoViewModel
import app.databinding.CouponDetailBinding2
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

class CouponInfoDetailFragment : FontScaleFragment() {

    /**
     * Assigned in onCreateView; the QR helpers, observers and refresh task all use it, so none of
     * them may run before the view is created.
     */
    private lateinit var binding: CouponDetailBinding2
    private val viewModel: CouponInfoViewModel by viewModels()
    /**
     * Built once in onCreateView with a positive button that navigates up; the qrReady observer
     * later sets its message and its optional ad view.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var overTimeDialog: AlertDialog
    var voucherQRCode: String = ""
    /**
     * Voucher id from the arguments; it is used for loading only when userVoucherId is 0.
     */
    var voucherId: Long = 0
    /**
     * User-voucher id from the arguments; any nonzero value takes precedence over voucherId when
     * loading.
     */
    var userVoucherId: Long = 0
    /**
     * Makes the used dialog open at most once per fragment instance, even though qrReady fires
     * again on every five-second refresh.
     */
    var shouldShowDialog = true

    /**
     * Encodes the QR string currently held in viewModel.userVoucher into a 242 by 242 bitmap;
     * onResume calls it after a delay. An encoding failure is printed and leaves the previous
     * image in place.
     */
    private fun generateQrCode() {
        val qrCodeImage: ImageView = binding.qrCode
        val qrCodeValue = viewModel.userVoucher.value?.userVoucher_QRCode.toString()
        try {
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap = barcodeEncoder.encodeBitmap(qrCodeValue, BarcodeFormat.QR_CODE, 242, 242)
            qrCodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    /**
     * Uses the same encoding as generateQrCode but takes the value from the caller, so each
     * observer can draw the voucher object it just received.
     */
    fun setQrCodeValue(qrCodeValue:String){
        try {
            binding.qrCode.setImageBitmap(BarcodeEncoder().encodeBitmap(qrCodeValue, BarcodeFormat.QR_CODE, 242, 242))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the refresh loop; onDestroyView clears all of its callbacks, and that is the only place
     * the loop is stopped.
     */
    private val qrHandler = Handler()

    /** 每 5 秒刷新一次 QRCode 的 Runnable */
    private val qrRefreshTask: Runnable = object : Runnable {
        // Requests fresh QR code info for the current code, whose result comes back through the
        // qrReady observer. It then reposts itself 5000 ms later, so the refresh repeats until the
        // handler is cleared.
        override  fun run() {
            viewModel.loadQrCodeInfo(
                viewModel.userVoucher.value?.userVoucher_QRCode.toString())
            selectPage(8)

            qrHandler.postDelayed(this, 5000)
        }
    }

    /**
     * Posts the first refresh for immediate execution; each run then schedules the next one.
     */
    fun startQrRefresh() {
        qrHandler.post(qrRefreshTask)
    }

    init {
        val runnable = object : Runnable {
            override fun run() {

                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage("連線逾時，請重新操作")
                builder.setPositiveButton(R.string.ok) { dlg, whi ->
                }
                overTimeDialog = builder.create()
                overTimeDialog.show()
                overTimeDialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
                selectPage(8)

            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without arguments both ids stay 0, so the else branch below loads using voucherId 0.
        arguments?.let {
            val args =
                CouponInfoDetailFragmentArgs.fromBundle(it)
            voucherQRCode = args.voucherQRCode
            voucherId = args.voucherCode
            userVoucherId = args.userVoucherCode
        }

        binding = DataBindingUtil
            .inflate(
                inflater, R.layout.fragment_coupon_info_detail, container, false
            )
        // Binding the view lifecycle owner ties the observers and bindings to the view rather than
        // to the fragment, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }


        binding.couponDetailButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // A nonzero user-voucher id loads the user's own copy, passing 5 as the second argument;
        // otherwise the generic voucher is loaded with 4. Both paths then call selectPage(0).
        if(userVoucherId!=0L) {
            viewModel.loadVoucherInfo(userVoucherId, 5)
            selectPage(0)
        }
        else{
            viewModel.loadVoucherInfo(
                voucherId, 4)

            selectPage(0)
        }

        // Runs on every change of loading and reads the latest userVoucher and voucherInfo values
        // rather than the emitted value, so the views show whatever the view model holds at that
        // moment.
        viewModel.loading.observe(viewLifecycleOwner) {
            val qrCodeValue = viewModel.userVoucher.value?.userVoucher_QRCode
            // The image is redrawn only when a QR string exists, so an earlier image survives a
            // load that returns no user voucher.
            if (qrCodeValue != null) setQrCodeValue(qrCodeValue.toString())

            val voucherInfo = viewModel.voucherInfo.value
            binding.couponTitleText.text = voucherInfo?.voucher_Title
            binding.couponTitle2Text.text = voucherInfo?.voucher_ExtName
            // Splitting on "T" keeps only the date part of each timestamp, so the validity period
            // reads as start date "~" end date.
            binding.couponTimeText.text = "使用期限：" +
                    voucherInfo?.voucher_UsedOnDate?.split("T")?.get(0) +
                    " ~ " +
                    voucherInfo?.voucher_UsedOffDate?.split("T")?.get(0)
            // The redeem button appears only when voucher_IsScan is 1. Its click builds a scan
            // action from the MainActivity consumerUrlMap[5] base URL and the current QR code.
            if (voucherInfo?.voucher_IsScan == 1 ){
                binding.writeOffButton.visibility= View.VISIBLE
                binding.writeOffButton.setOnClickListener {
                    val baseUrl =
                        (activity as MainActivity).consumerUrlMap[5] as String
                    val action =
                        CouponInfoDetailFragmentDirections.actionToScan(baseUrl
                            , viewModel.userVoucher.value?.userVoucher_QRCode.toString())
                    it.findNavController().navigate(action)
                }
            }else{
                binding.writeOffButton.visibility= View.GONE
            }

            // A limit of -1 is shown as unlimited (不限); otherwise, for example, a use count of 2
            // and a limit of 5 produce "可使用次數： 2/5 次".
            if(voucherInfo?.voucher_UsedLimit==-1){
                binding.useTimeText.text = "可使用次數： " +
                        voucherInfo?.voucherUseCount + "/" + "不限" + " 次"
            }else{
                binding.useTimeText.text = "可使用次數： " +
                        voucherInfo?.voucherUseCount + "/" + voucherInfo?.voucher_UsedLimit + " 次"
            }

            binding.uuidText.text = "UUID : " + viewModel.uuid
        }

        // The first refresh starts 5000 ms after the view is created. Together with the task's own
        // delay, loadQrCodeInfo then runs roughly every five seconds.
        qrHandler.postDelayed({
            startQrRefresh()
        }, 5000)

        // Confirming the dialog leaves this page, and setCanceledOnTouchOutside(false) means a
        // touch outside it does not close it.
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(R.string.ok) { dlg, which ->
            findNavController().navigateUp()
        }
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Each refresh result redraws the QR image from qrUserVoucher; a userVoucher_UsedState of
        // 2 opens the used-voucher dialog path.
        viewModel.qrReady.observe(viewLifecycleOwner) {
            setQrCodeValue(viewModel.qrUserVoucher.value?.userVoucher_QRCode.toString())
            if (viewModel.qrUserVoucher.value?.userVoucher_UsedState == 2){

                // The ad image is attached only when the view model has at least one ad, and only
                // the first ad is used.
                if(viewModel.adList.isNotEmpty()) {

                    // Create a LinearLayout to hold other views
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val mainLayout = LinearLayout(requireContext())
                    // Create an ImageView to display the image
                    val imageView = ImageView(requireContext())
                    imageView.layoutParams = layoutParams
                    // Load the image using Glide
                    context?.let { ctx ->
                        Glide.with(ctx)
                            .load(viewModel.adList[0].adImg_Img)
                            .into(imageView)
                    }

                    // Set the image as the content of the dialog
                    mainLayout.addView(imageView)
                    // setView runs on every qualifying qrReady, replacing the previous layout with
                    // a newly built one.
                    dialog.setView(mainLayout)

                    imageView.setOnClickListener {
                        val adImgItem = viewModel.adList[0]
                        if (adImgItem.adImg_AppURLTarget == 0) {
                            if (adImgItem.adImg_URL.contains("PeldaRel://")) {
                                if (adImgItem.adImg_URL.contains("Offers")) {
                                    // The tab code comes from the target's tabCode query
                                    // parameter, defaulting to "0"; for example, "...?tabCode=3"
                                    // gives 3L.
                                    val lastCode = Uri.parse(adImgItem.adImg_URL.split("|").get(1))
                                        .getQueryParameter("tabCode") ?: "0"
                                    val action = CouponInfoDetailFragmentDirections
                                        .actionToFindCoupon(lastCode.toLong(), null)
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                } else if (adImgItem.adImg_URL.contains("ProductList")) {
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    val action = CouponInfoDetailFragmentDirections.actionToShoppingList(
                                        lastCode.get(lastCode.size+-1).split("?")[0].toLong(),"")
                                    dialog.dismiss()
                                    it.findNavController().navigate(action)
                                } else if (adImgItem.adImg_URL.contains("ProductDetail")) {
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    dialog.dismiss()
                                    Navigation.findNavController(it).navigate(Uri.parse("mobii://ShoppingDetail/"
                                            + lastCode.get(lastCode.size-1).split("?")[0].toLong()+"/"+lastCode.get(lastCode.size-2).toLong()))
                                } else if (adImgItem.adImg_URL.contains("ExploreDetail")) {
                                    // Opens the merchant page for the id in the last path segment,
                                    // with its query removed.
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    val action = CouponInfoDetailFragmentDirections.actionToMerchant(
                                        false, 1,lastCode.get(lastCode.size-1).split("?")[0].toLong())
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                } else if (adImgItem.adImg_URL.contains("VoucherDetail")) {
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    // Opens another coupon's detail for the id in the last path
                                    // segment, passing 0L as the second argument.
                                    val action = CouponInfoDetailFragmentDirections.actionToCouponInfo(
                                        lastCode.get(lastCode.size-1).split("?")[0].toLong(),0L)
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                } else if (adImgItem.adImg_URL.contains("MemberFavorite")) {
                                    // A signed-out user (empty userId) is sent to the login center
                                    // and the dialog stays open. The discount, game and
                                    // social-binding branches below follow the same pattern.
                                    if(MainActivity.userId.isEmpty()){
                                        DeepLinkHelper.openLoginCenter(it.context as Activity)
                                    }else {
                                        val action = CouponInfoDetailFragmentDirections.actionToMyFavourite()
                                        dialog.dismiss()
                                        view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                    }
                                } else if (adImgItem.adImg_URL.contains("MemberDiscount")) {
                                    if(MainActivity.userId.isEmpty()){
                                        DeepLinkHelper.openLoginCenter(it.context as Activity)
                                    }else {
                                        val action = CouponInfoDetailFragmentDirections.actionToMyCoupon()
                                        dialog.dismiss()
                                        view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                    }
                                } else if (adImgItem.adImg_URL.contains("Shopping")) {
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(Uri.parse("mobii://Shopping")) }

                                } else if (adImgItem.adImg_URL.contains("GameType")) {
                                    if(MainActivity.userId.isEmpty()){
                                        DeepLinkHelper.openLoginCenter(it.context as Activity)
                                    }else {
                                        // Passes the whole target text after "|" to the game
                                        // action, unparsed.
                                        val action = CouponInfoDetailFragmentDirections.actionToGame(adImgItem.adImg_URL.split("|").get(1))
                                        dialog.dismiss()
                                        view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                    }
                                } else if (adImgItem.adImg_URL.contains("GameCenter")) {
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(Uri.parse("mobii://gameList")) }
                                } else if (adImgItem.adImg_URL.contains("ThirdBinding")) {
                                    if(MainActivity.userId.isEmpty()){
                                        DeepLinkHelper.openLoginCenter(it.context as Activity)
                                    }else {
                                        dialog.dismiss()
                                        view?.let { it1 ->
                                            Navigation.findNavController(it1).navigate(Uri.parse("mobii://binding_social")) }
                                    }
                                } else if (adImgItem.adImg_URL.contains("ExploreList")
                                    || adImgItem.adImg_URL.contains("ExploreMap")) {
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    var lastCodeText = 0L
                                    if(lastCode.size == 8){
                                        lastCodeText = lastCode.get(lastCode.size - 1).split("?")[0].toLong()}
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(Uri.parse("mobii://navigation_area/$lastCodeText")) }
                                } else if (adImgItem.adImg_URL.contains("NotificationDetail")) {
                                    val lastCode = adImgItem.adImg_URL.split("|").get(1).split("/")
                                    // Takes the last path segment and strips any query and any
                                    // further "|" part before parsing the notification id.
                                    val lastCodeInt = lastCode.last().split("?")[0].split("|")[0].toLong()
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(Uri.parse("mobii://notification_detail/$lastCodeInt"))}
                                } else if (adImgItem.adImg_URL.contains("Member")) {
                                    // The mine action receives the concatenation of consumerUrlMap
                                    // entries 1 and 14, plus the account, id and token held
                                    // statically in MainActivity.
                                    val appId = (view?.context as MainActivity)
                                        .consumerUrlMap[1]
                                    val m2m3 = (requireView().context as MainActivity)
                                        .consumerUrlMap[14]
                                    val action = CouponInfoDetailFragmentDirections.actionToMine("$appId$m2m3", MainActivity.userAccount,
                                        MainActivity.userId, MainActivity.accessToken, 1)
                                    dialog.dismiss()
                                    Navigation.findNavController(requireView()).navigate(action)
                                } else if (adImgItem.adImg_URL.contains("campaign")) {
                                    // For a signed-in user, the token is the text after "Bearer "
                                    // in accessToken. It is appended as M_idToken, joined with "&"
                                    // if the ad URL already contains "?" and with "?" otherwise,
                                    // and the result is opened through an ACTION_VIEW intent.
                                    var idToken = ""
                                    if (MainActivity.userId.isNotEmpty()) {
                                        idToken = MainActivity.accessToken.split("Bearer ")[1]
                                    }
                                    val campaignDeepLink = if (adImgItem.adImg_URL.contains("?")) {
                                        adImgItem.adImg_URL.split("|")[1] + "&M_idToken=$idToken"
                                    } else {
                                        adImgItem.adImg_URL.split("|")[1] + "?M_idToken=$idToken"
                                    }
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(campaignDeepLink)
                                    dialog.dismiss()
                                    view?.context?.startActivity(intent)
                                } else if (adImgItem.adImg_URL.contains("mobii.ai")) {
                                    val action = CouponInfoDetailFragmentDirections.actionToHome()
                                    dialog.dismiss()
                                    view?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                                } else if (adImgItem.adImg_URL.contains("mobii")) {
                                    // Both branches open MainWebviewActivity with the target plus
                                    // a userCode parameter and SHOW_AD set to false. The "isApp"
                                    // branch always joins with "&"; the other chooses "&" or "?"
                                    // depending on whether the target already has a query.
                                    if(adImgItem.adImg_URL.contains("isApp")) {
                                        val intent = Intent()
                                        intent.setClass(it.context, MainWebviewActivity::class.java)
                                        val bundle = Bundle()
                                        if (adImgItem.adImg_URL != null) {
                                            var url = adImgItem.adImg_URL.split("|").get(1)
                                            val userCode = MainActivity.userId
                                            url += "&userCode=$userCode"
                                            bundle.putString("URL", url)
                                        }
                                        bundle.putBoolean("SHOW_AD", false)
                                        intent.putExtras(bundle)
                                        it.context.startActivity(intent)
                                    } else {
                                        val intent = Intent()
                                        intent.setClass(it.context, MainWebviewActivity::class.java)
                                        val bundle = Bundle()
                                        var url = adImgItem.adImg_URL.split("|").get(1)
                                        val userCode = MainActivity.userId
                                        url += if (url.contains("?")) "&userCode=$userCode" else "?userCode=$userCode"
                                        bundle.putString("URL", url)
                                        bundle.putBoolean("SHOW_AD", false)
                                        intent.putExtras(bundle)
                                        it.context.startActivity(intent)
                                    }
                                } else {
                                    // Any other PeldaRel URL is passed whole, scheme prefix
                                    // included, to DeepLinkHelper.openWebView.
                                    DeepLinkHelper.openWebView(it.context, adImgItem.adImg_URL)
                                }
                            }
                        }
                    }
                }

                // The message is rebuilt on every state-2 result, with the used message and the
                // voucher name on separate lines. qrUserVoucher cannot be null here, because the
                // safe-call state check above only equals 2 for a non-null value.
                dialog.setMessage(viewModel.qrUserVoucher.value!!.voucherUsedMessage +
                        "\n"+viewModel.qrUserVoucher.value!!.voucher_Name)
                if(shouldShowDialog) {
                    dialog.show()
                    // The message view can only be looked up after show, so the centering has to
                    // follow it.
                    dialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
                    shouldShowDialog = false
                }

            }
        }

        // On any error, this calls selectPage(8) and passes the message to
        // DeepLinkHelper.showAlert.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)

        }

        return binding.root
    }

    override fun onDestroyView() {
        // Passing null removes every pending runnable on qrHandler, which stops both the delayed
        // start and the repeating refresh.
        qrHandler.removeCallbacksAndMessages(null)
        // Detaches the root view from its parent container before the base class tears the view
        // down.
        view?.let {
            val parent = it.parent as ViewGroup
            parent.removeView(it)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        selectPage(8)
        // After 3000 ms, the QR image is redrawn from userVoucher, by which time the initial load
        // may have finished; the bottom navigation is hidden while this page is shown.
        Handler().postDelayed({
            generateQrCode()
        }, 3000)
        (activity as? MainActivity)?.setBottomNavVisibilityOnUiThread((View.GONE))
    }



}
