/*
 * Shows the detail page for one merchant store. It reads the store code from the fragment
 * arguments and asks the view model to load that store, using the device location or a fixed
 * fallback. When the view model's loaded event fires, it fills the layout. The store's features
 * HTML is rendered into a TextView whose inline images are fetched in the background, resized to
 * fit the screen, and then drawn by a re-layout. While binding, each contact row keeps its target
 * (phone, link or coordinates) in its view tag, and the click handlers read those tags to start
 * dial, browser, web-view or map intents.
 */
package app.merchant

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import app.auth.DeepLinkHelper
import app.auth.ImageViews
import app.base.FontScaleFragment
import app.databinding.StoreDetailBinding
import app.shopping.adapter.HtmlAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MerchantInfoFragment: FontScaleFragment() {

    private lateinit var binding: StoreDetailBinding
    private lateinit var merchantViewModel: MerchantViewModel
    /**
     * Store code from the "ecSTORE_CODE" argument. It stays 0 when no arguments are passed, and it
     * must be set before requestLocation sends it to the view model.
     */
    private var ecStoreCode: Long = 0
    /**
     * One shared listener for all five link views. The tag of the clicked view decides what is
     * opened.
     */
    private val linkClickListener = View.OnClickListener {
        onLinkClicked(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8

        // The view model is created here, before onCreateView, because setupViews builds the area
        // list adapter and observers from it.
        merchantViewModel = ViewModelProvider.NewInstanceFactory().create(MerchantViewModel::class.java)
        // A loaded event fills the layout from selectedStore. An error message is shown as an
        // alert instead of page content.
        merchantViewModel.loaded.observe(this) {
            bindStoreInfo(it)
        }
        merchantViewModel.errorMessage.observe(this) {
            openWebPage(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_info, container, false)
        binding.fragment = this

        setupViews()

        // Read the store code before requestLocation, which starts the load with it.
        arguments?.let {
            ecStoreCode = it.getLong("ecSTORE_CODE")
        }

        selectPage(0)
        requestLocation()
        return binding.root
    }

    /**
     * Both branches load page 1 of the store with the chosen location. Only a real location (not
     * 0.0, 0.0) is saved to preferences. The fallback is not saved.
     */
    private fun requestLocation() {
        var location = (activity as MainActivity).getCurrentLocation()
        // An exact zero latitude and longitude is treated as "no fix".
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            // No location available: fall back to a default position
            location.latitude = 25.034306
            location.longitude = 121.564603
            merchantViewModel.loadMerchantInfo(ecStoreCode, 1, location)
        } else {
            selectPage(0)
            MyPreferences.getInstance(
                this@MerchantInfoFragment.requireContext()
            ).putLocation(location)
            merchantViewModel.loadMerchantInfo(ecStoreCode, 1, location)
        }

    }

    /**
     * ImageGetter used by the N+ Html.fromHtml branch. It returns a placeholder right away, and
     * the bitmap is filled in later.
     */
    private fun getIntroImageDrawable(url: String): Drawable {
        val introImageHolder = binding.introduceTv
        return loadImageSpan(url, introImageHolder)
    }

    /**
     * ImageGetter for the pre-N branch. It follows the same path as getIntroImageDrawable.
     */
    private fun getIntroImageDrawableLegacy(url: String): Drawable? {
        val introImageHolder = binding.introduceTv
        return loadImageSpan(url, introImageHolder)
    }

    /**
     * Returns an empty HtmlImageDrawable at once so that Html.fromHtml can finish synchronously.
     * The real bitmap is loaded on the IO dispatcher and placed into that same drawable object,
     * and then the TextView is made to lay out again. Errors are swallowed by runCatching, so a
     * failed image just stays empty.
     */
    private fun loadImageSpan(url: String, introImageHolder: TextView): Drawable {

        val res = introImageHolder.context.resources
        val introImage = HtmlAdapter.HtmlImageDrawable(res, null)

        // Glide's submit().get() blocks, so it has to run off the main thread.
        merchantViewModel.scope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val bitmap = Glide.with(introImageHolder).asBitmap().load(url).submit().get()
                val drawable = BitmapDrawable(introImageHolder.context.resources, bitmap)

                var height = drawable.intrinsicHeight
                val width: Int

                // Wide images are scaled down to the screen width minus 20dp, keeping the aspect
                // ratio. Example: screen 1080px, dpToPx(20)=60, image 2000x1000 gives width 1020
                // and height 1000*(1020/2000)=510. Narrower images keep their own size.
                if (drawable.intrinsicWidth > Resources.getSystem().displayMetrics.widthPixels) {
                    height = ((height.toFloat()) * ((Resources.getSystem().displayMetrics.widthPixels.toFloat() - ImageViews.dpToPx(20)) / drawable.intrinsicWidth.toFloat())).toInt()
                    width =
                        Resources.getSystem().displayMetrics.widthPixels - ImageViews.dpToPx(20)
                } else {
                    width = drawable.intrinsicWidth
                }

                drawable.setBounds(
                    0,
                    0,
                    width,
                    height
                )
                introImage.setDrawable(drawable)
                // override the absolute bounds by the one that preserves the ratio
                introImage.setBounds(
                    0,
                    0,
                    width,
                    height
                )

                // force the TextView to relayout
                withContext(Dispatchers.Main) {
                    // Reassigning the same text makes the TextView measure the spans again, so the
                    // drawable bounds set above take effect.
                    introImageHolder.text = introImageHolder.text
                }
            }
        }
        return introImage
    }

    /**
     * The Boolean payload is ignored. Everything comes from merchantViewModel.selectedStore, and
     * nothing is bound if that is null.
     */
    private fun bindStoreInfo(bool: Boolean?) {
        selectPage(8)
        binding.areaList.adapter?.notifyDataSetChanged()
        merchantViewModel.selectedStore?.let {

            // Cleared first so that the empty-state check below sees "" when there are no
            // features.
            binding.introduceTv.text = ""

            // The features string is checked after HTML-encoding. A blank or missing value skips
            // rendering and leaves the empty layout shown.
            if (!TextUtils.htmlEncode(it.eCStore_Features).isNullOrBlank()) {
                val introSpanned =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            it.eCStore_Features,
                            Html.FROM_HTML_MODE_LEGACY,
                            Html.ImageGetter {
                                url -> getIntroImageDrawable(url)
                            },
                            null
                        )
                    } else {
                        Html.fromHtml(
                            it.eCStore_Features,
                            Html.ImageGetter {
                                url -> getIntroImageDrawableLegacy(url)
                            },
                            null
                        )
                    }

                binding.introduceTv.text = introSpanned
                binding.introduceTv.isClickable = true
                // LinkMovementMethod makes links inside the HTML clickable.
                binding.introduceTv.movementMethod = LinkMovementMethod.getInstance()
            }

            if (binding.introduceTv.text.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.emptyLayout.visibility = View.GONE
            }

            binding.openTimeTv.text = it.eCStore_OpenTime
            if (it.eCStore_Tel != null) {
                binding.phoneTv.text = it.eCStore_Tel
                // The tag is what dialPhone dials. For example, a number of "886212" gets the tag
                // "+886212", while other numbers are used unchanged.
                binding.llPhone.tag = if (it.eCStore_Tel!!.startsWith("886")) "+" + it.eCStore_Tel else it.eCStore_Tel
                binding.llPhone.visibility = View.VISIBLE
                binding.spread7.visibility = View.VISIBLE
            } else {
                binding.llPhone.visibility = View.GONE
                binding.spread7.visibility = View.GONE
            }
            binding.address2Tv.text = it.eCStore_Address
            // Stores coordinates as "lat:lng". openMap splits this tag on ':'.
            binding.llAddress2.tag = "${it.eCStore_Lat}:${it.eCStore_Lng}"

            // Each non-empty link shows its own view plus the shared website row and divider.
            // Empty links leave them as the layout set them.
            var webUrl = it.eCStore_WebURL
            if (webUrl != null && webUrl.length > 0) {
                binding.websiteTv.tag = webUrl
                binding.websiteTv.visibility = View.VISIBLE
                binding.llWebsite.visibility = View.VISIBLE
                binding.spread6.visibility = View.VISIBLE
            }

            var fbUrl = it.eCStore_FBURL
            if (fbUrl != null && fbUrl.length > 0) {
                binding.fbTv.tag = fbUrl
                binding.fbTv.visibility = View.VISIBLE
                binding.llWebsite.visibility = View.VISIBLE
                binding.spread6.visibility = View.VISIBLE
            }

            var igUrl = it.eCStore_IGURL
            if (igUrl != null && igUrl.length > 0) {
                binding.igTv.tag = igUrl
                binding.igTv.visibility = View.VISIBLE
                binding.llWebsite.visibility = View.VISIBLE
                binding.spread6.visibility = View.VISIBLE
            }

            var lineUrl = it.eCStore_LineURL
            if (lineUrl != null && lineUrl.length > 0) {
                binding.lineTv.tag = lineUrl
                binding.lineTv.visibility = View.VISIBLE
                binding.llWebsite.visibility = View.VISIBLE
                binding.spread6.visibility = View.VISIBLE
            }

            var justkaUrl = it.eCStore_Justka
            if (justkaUrl != null && justkaUrl.length > 0) {
                binding.justKaTv.tag = justkaUrl
                binding.justKaTv.visibility = View.VISIBLE
                binding.llWebsite.visibility = View.VISIBLE
                binding.spread6.visibility = View.VISIBLE
            }

            // The store type chooses which rows are hidden. 1000 hides the second address row,
            // 1100 hides the card row, and any other value hides both the first address row and
            // the card row.
            when (it.eCStore_Type) {
                1000 -> {
                    binding.llAddress2.visibility = View.GONE
                    binding.spread9.visibility = View.GONE
                }
                1100 -> {
                    binding.llCard.visibility = View.GONE
                    binding.spread5.visibility = View.GONE
                }
                else -> {
                    binding.llAddress.visibility = View.GONE
                    binding.spread3.visibility = View.GONE
                    binding.llCard.visibility = View.GONE
                    binding.spread5.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the view model's error text in an alert after switching to page 8.
     */
    private fun openWebPage(url: String?) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, url!!, false)
    }

    private fun onLinkClicked(view: View?) {
        view?.let {
            // Tags containing "justKa" are opened in the in-app web view only when they also
            // contain the second marker checked below. Otherwise the click does nothing.
            var url = it.tag as String?
            if (url != null && url!!.contains("justKa")) {

                if (url!!.contains("PeldaRel://")) {
                    DeepLinkHelper.openWebView(it.context, url!!)
                }
            } else {

                // Other tags are expected as "label|url". The part after the first '|' becomes the
                // ACTION_VIEW URI, so a tag of "a|b" opens "b".
                var url2: String? = url?.split("|")?.get(1)
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url2.toString())
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Connects the views to the view model. The isLoading observer is tied to the view lifecycle,
     * so it is dropped when the view is destroyed.
     */
    private fun setupViews() {
        binding.areaList.adapter = StoreListAdapter(merchantViewModel.stores)
        binding.addressTv.setOnClickListener {
            toggleAreaListState(it)
        }
        // isLoading drives whether the area list is visible, not a loading indicator.
        merchantViewModel.isLoading.observe(viewLifecycleOwner) {
            updateAreaListVisibility(it)
        }
        binding.llPhone.setOnClickListener {
            dialPhone(it)
        }
        binding.websiteTv.setOnClickListener(linkClickListener)
        binding.fbTv.setOnClickListener(linkClickListener)
        binding.igTv.setOnClickListener(linkClickListener)
        binding.lineTv.setOnClickListener(linkClickListener)
        binding.justKaTv.setOnClickListener(linkClickListener)
        binding.llAddress2.setOnClickListener {
            openMap(it)
        }

        (activity as MainActivity).setNavTooltips()
    }

    private fun toggleAreaListState(view: View) {
        // Flips isLoading, and the observer above then shows or hides the area list.
        merchantViewModel.isLoading.value = !(merchantViewModel.isLoading.value)!!
    }

    private fun updateAreaListVisibility(shown: Boolean?) {
        // Only an explicit false hides the list. Both true and null show it.
        binding.areaList.visibility = if (shown == false) View.GONE else View.VISIBLE
    }

    private fun dialPhone(view: View) {
        // Opens the dialer with the tag set in bindStoreInfo. It does not place a call.
        val phoneDial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${view.tag}"))
        startActivity(phoneDial)
    }

    private fun openMap(view: View) {
        val store = merchantViewModel.selectedStore

        val storeName = store?.eCStore_ShowName
        // The tag is "lat:lng" from bindStoreInfo, so index 0 is latitude (lc) and index 1 is
        // longitude (lt).
        val lc = view.tag.toString().split(":")[0]
        val lt = view.tag.toString().split(":")[1]

        // For example, the tag "10.5:20.25" with the name "Shop" gives geo:10.5,20.25?q=<encoded
        // "10.5,20.25(Shop)">&z=16, so a pin is labeled with the store name at zoom 16.
        val gmmIntentUri = Uri.parse("geo:" + lc + "," + lt + "" + "?q=" + Uri.encode(lc + "," + lt + "(" + storeName + ")") + "&z=16")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricts the intent to the Google Maps app package.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }
}
