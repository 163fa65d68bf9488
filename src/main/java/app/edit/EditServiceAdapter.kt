/*
 * Binds each Function in list to an item view and turns a tap on it into either an edit of the
 * user's chosen functions or a jump to that function's destination. In edit mode a tap adds the
 * function to myList or removes it, never growing the list past 9 entries or shrinking it below 4,
 * and reports the result through FilterCallback. Outside edit mode, function_AppURLTarget 0 sends
 * the tap to an in-app navigation route or an in-app web view, picked by keywords found in
 * function_URL. Any other target value hands a built URL to an outside ACTION_VIEW handler.
 * onBindViewHolder stores each row's position in the root view's tag and attaches one shared
 * listener, and onItemClick uses that tag to find the tapped item.
 */
package app.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ads.FilterCallback
import app.auth.DeepLinkHelper
import app.auth.tint
import app.databinding.AfpEditItemBinding
import app.model.FunctionCode
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.view.activity.MainWebviewActivity

/**
 * list is what the adapter shows and myList is the user's selected functions. Passing the same
 * instance for both makes the adapter show the selected list itself, and onItemClick checks for
 * this by reference identity. Taps mutate both lists in place, so the caller sees every change.
 * editMode decides whether a tap edits the selection or navigates.
 */
class EditServiceAdapter(
    private val list: MutableList<Function>,
    private val myList: MutableList<Function>,
    private val iEditService: FilterCallback,
    private var editMode: Boolean,
) :
    RecyclerView.Adapter<EditServiceAdapter.ServiceViewHolder>() {

    /**
     * Holds the generated binding so binding code can reach titleText, icon and actionIcon
     * directly.
     */
    class ServiceViewHolder(val binding: AfpEditItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * A single listener instance is shared by every row. The row to act on comes from the view's
     * tag, not from a position captured when the listener was made.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        if (view != null) {
            onItemClick(
                view
            )
        }
    }

    /**
     * Runs the whole tap flow: editing the selection in edit mode, ignoring inactive items, and
     * otherwise routing by function_AppURLTarget and the text of function_URL. The casts to
     * Activity and MainActivity below require the item views to be hosted in MainActivity.
     */
    private fun onItemClick(view: View) {
        // onBindViewHolder stores the row index here as an Int, so this is the position from the
        // row's last bind.
        val position = view.tag as Int
        // In edit mode a tap adds the function to or removes it from the user's own list
        if (editMode && list[position].function_IsActive == 1) {
            val functionCategoryCode = list[position].function_CategaryCode
            // Reference identity, not equality: this branch runs only when the adapter was built
            // over the selected list itself.
            if (list === myList) {
                // Keeps at least 4 selected. Example: with 5 selected, a tap removes one and
                // leaves 4; the next tap sees size 4 and only calls setRefreshing(true).
                if (myList.size <= 4) {
                    iEditService.setRefreshing(true)
                } else {
                    // Because list is myList here, removing by the tapped position removes that
                    // function from the selection.
                    list.removeAt(position)
                    iEditService.setRefreshing(false)
                    iEditService.setPage(functionCategoryCode)
                }
            } else {
                // Entries are matched by function_Code rather than by object, since list and
                // myList can hold different objects for the same function.
                val existingFunE = myList.filter {
                    it.function_Code == list[position].function_Code
                }
                if (existingFunE.isEmpty()) {
                    // Keeps at most 9 selected: adding is allowed only while the size is 8 or
                    // less.
                    if (myList.size >= 9) {
                        iEditService.setRefreshing(true)
                    } else {
                        myList.add(list[position])
                        iEditService.setRefreshing(false)
                        iEditService.setPage(functionCategoryCode)
                    }
                } else {
                    // Removal from another list keeps the same minimum of 4 as removal from the
                    // selection itself.
                    if (myList.size <= 4) {
                        iEditService.setRefreshing(true)
                    } else {
                        // removeAll drops every entry with this code, so duplicate entries all go
                        // at once.
                        myList.removeAll { it.function_Code == list[position].function_Code }
                        iEditService.setRefreshing(false)
                        iEditService.setPage(functionCategoryCode)
                    }
                }
            }
            return
        } else {
            // An inactive item (0) ignores the tap.
            if (list[position].function_IsActive == 0) {
                return
            } else {
                // Target 0 stays inside the app. Any other value opens a URL through an outside
                // ACTION_VIEW handler.
                when (list[position].function_AppURLTarget) {
                    0 -> {
                        // The branches below test function_URL with plain substring checks, and
                        // the first match wins. MemberFavorite and MemberDiscount must stay ahead
                        // of the Member check, because both contain "Member" and would otherwise
                        // be taken by it.
                        if (list[position].function_Code == FunctionCode.SCAN.code) {
                            // Scanning needs a logged-in user. With an empty userId the login
                            // center opens and nothing navigates.
                            if (MainActivity.userId.isEmpty()) {
                                DeepLinkHelper.openLoginCenter(view.context as Activity)
                                return
                            } else{
                                // Requires consumerUrlMap to hold key 5; otherwise the !! throws.
                                val action = EditServiceDirections.toScan(
                                    (view.context as MainActivity).consumerUrlMap[5]!!,
                                    ""
                                )
                                view.findNavController().navigate(action)
                            }
                        } else if (list[position].function_URL!!.contains("GameCenter")) {
                            (view.context as MainActivity).logPageView("遊戲")
                            val action = EditServiceDirections.actionNavigationEditServiceToNavigationGameList()
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("Event")) {
                            (view.context as MainActivity).logPageView("一元搶購")
                            // Like most branches here, this expects function_URL in the form
                            // prefix|target and passes on the piece after the first '|'. A value
                            // without '|' makes the [1] index throw.
                            val action = EditServiceDirections.toEvent(
                                list[position].function_URL!!.split("|")[1]
                            )
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("Traffic")) {
                            (view.context as MainActivity).logPageView("交通資訊")
                            val action = EditServiceDirections.toTraffic(
                                list[position].function_URL!!.split("|")[1]
                            )
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("Travel")) {
                            (view.context as MainActivity).logPageView("去旅行")
                            val action = EditServiceDirections.actionNavigationEditServiceToNavigationTrip()
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("Offers")) {
                            (view.context as MainActivity).logPageView("找優惠")
                            val tabId = Uri.parse(list[position].function_URL!!.split("|")[1])
                                .getQueryParameter("tabCode") ?: "0"
                            val action = EditServiceDirections.toFindCoupon(tabId.toLong(), null)
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("ExploreDetail")) {
                            val url = list[position].function_URL!!.split("|")[1].split("/")
                            val merchantId = url[url.size - 1].split("?")[0].split("|")[0]
                            val action =
                                EditServiceDirections.toMerchant(
                                    false,
                                    1,
                                    merchantId.toLong()
                                )
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("ExploreList") ||
                            list[position].function_URL!!.contains("ExploreMap")
                        ) {
                            val url = list[position].function_URL!!.split("|")[1].split("/")
                            val areaId = if (url.size == 8) {
                                url[url.size - 1].split("?")[0].toLong()
                            } else 0L
                            // Navigating with a Uri resolves through the deep links declared in
                            // the navigation graph, not through a generated direction.
                            view.findNavController().navigate("mobii://navigation_area/$areaId".toUri())
                        } else if (list[position].function_URL!!.contains("VoucherDetail")) {
                            val url = list[position].function_URL!!.split("|")[1].split("/")
                            // The coupon code is the last path piece without its query. It must be
                            // numeric, or toLong throws.
                            val couponMcode = url[url.size - 1].split("?")[0]
                            val action = EditServiceDirections.toCouponInfo(couponMcode.toLong(),0)
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("ProductList")) {
                            val url = list[position].function_URL!!.split("|")[1].split("/")
                            // The last path piece, cut at '?', becomes the shopping-list tab id.
                            val tabId = url[url.size - 1].split("|")[0].split("?")[0]
                            val action = EditServiceDirections.toShoppingList(tabId.toLong(), "")
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("ProductDetail")) {
                            val url = list[position].function_URL!!.split("|")[1].split("/")
                            // Example: ".../555/7?z=1" gives tab id 7 from the last piece and
                            // mcode 555 from the one before it, so the route is
                            // ShoppingDetail/7/555.
                            val tabId = url[url.size - 1].split("?")[0]
                            val mcode = url[url.size - 2]
                            view.findNavController()
                                .navigate("mobii://ShoppingDetail/${tabId.toLong()}/${mcode.toLong()}".toUri())
                        } else if (list[position].function_URL!!.contains("NotificationDetail")) {
                            // The message id is the last path piece of the target with its query
                            // removed.
                            val messageId = list[position].function_URL!!.split("|")[1]
                                .split("/").last().split("?")[0].toLong()
                            view.findNavController().navigate("mobii://notification_detail/$messageId".toUri())
                        } else if (list[position].function_URL!!.contains("MemberFavorite")) {
                            // Favorites need a logged-in user, like the scan branch above.
                            if (MainActivity.userId.isEmpty()) {
                                DeepLinkHelper.openLoginCenter(view.context as Activity)
                                return
                            } else {
                                val action = EditServiceDirections.actionNavigationEditServiceToNavigationMyFavorite()
                                view.findNavController().navigate(action)
                            }
                        } else if (list[position].function_URL!!.contains("MemberDiscount")) {
                            // Discounts need a logged-in user as well.
                            if (MainActivity.userId.isEmpty()) {
                                DeepLinkHelper.openLoginCenter(view.context as Activity)
                                return
                            } else {
                                val action = EditServiceDirections.actionNavigationEditServiceToNavigationMyCoupon()
                                view.findNavController().navigate(action)
                            }
                        } else if (list[position].function_URL!!.contains("Member")) {
                            // The leading "" makes this a string concatenation of consumerUrlMap
                            // entries 1 and 14. The current session values are passed along with
                            // it.
                            val action = EditServiceDirections.toMine(
                                "" + (view.context as MainActivity).consumerUrlMap[1] + (view.context as MainActivity).consumerUrlMap[14],
                                MainActivity.userAccount,
                                MainActivity.userId,
                                MainActivity.accessToken,
                                1
                            )
                            view.findNavController().navigate(action)
                        } else if (list[position].function_URL!!.contains("Shopping")) {
                            view.findNavController().navigate("mobii://Shopping".toUri())
                        } else if (list[position].function_URL!!.contains("campaign")) {
                            list[position].function_URL?.let {
                                // The campaign screen receives only the piece after '|'.
                                val action = EditServiceDirections.toCampaign(
                                    it.split("|")[1]
                                )
                                view.findNavController().navigate(action)
                            }
                        } else if (list[position].function_URL!!.contains("mobii.ai/?isApp=1")) {
                            // A URL containing this exact text returns to the home destination
                            // instead of opening a page.
                            val action = EditServiceDirections.actionNavigationEditServiceToNavigationHome()
                            view.findNavController().navigate(action)
                        } else {
                            // An in-app web page whose URL contains "isApp". The userCode is
                            // appended with '&', which assumes the target already has a query
                            // string.
                            if (list[position].function_URL != null && list[position].function_URL?.contains(
                                    "mobii"
                                ) == true && list[position].function_URL?.contains("isApp") == true
                            ) {

                                val intent = Intent()

                                intent.setClass(
                                    view.context,
                                    MainWebviewActivity::class.java
                                )
                                val bundle = Bundle()
                                if (list[position].function_URL != null) {
                                    val url =
                                        list[position].function_URL!!.split("|")[1]
                                    bundle.putString(
                                        "URL",
                                        "${url}&userCode=${MainActivity.userId}"
                                    )
                                }
                                // The web view is opened with SHOW_AD set to false.
                                bundle.putBoolean("SHOW_AD", false)
                                intent.putExtras(bundle)
                                view.context.startActivity(intent)
                            } else if (list[position].function_URL != null && list[position].function_URL?.contains(
                                    "mobii"
                                ) == true && list[position].function_URL?.contains("isApp") == false
                            ) {
                                val intent = Intent()

                                intent.setClass(
                                    view.context,
                                    MainWebviewActivity::class.java
                                )
                                val bundle = Bundle()
                                if (list[position].function_URL != null) {
                                    val url =
                                        list[position].function_URL!!.split("|")[1]
                                    bundle.putString(
                                        "URL",
                                        "${url}${if (url.contains("?")) "&" else "?"}userCode=${MainActivity.userId}"
                                    )
                                }
                                bundle.putBoolean("SHOW_AD", false)
                                intent.putExtras(bundle)
                                view.context.startActivity(intent)
                            } else {
                                // Every other URL goes to DeepLinkHelper.openWebView whole,
                                // including any prefix before '|'.
                                DeepLinkHelper.openWebView(
                                    view.context,
                                    list[position].function_URL!!,
                                    false
                                )
                            }
                        }
                    }

                    else -> {
                        // Holds the piece after '|', or null when function_URL is null.
                        var url: String? =
                            list[position].function_URL?.split("|")?.get(1)
                        if (list[position].function_URL!!.contains("campaign")) {
                            val intent = Intent()
                            // A logged-out user gets only deviceType=2 appended, joined with '&'
                            // or '?' depending on whether the URL already has a query.
                            if (MainActivity.userId.isNullOrEmpty()) {
                                if (url != null) {
                                    if (url.contains("?")) {
                                        if (url != null) {
                                            intent.action = Intent.ACTION_VIEW
                                            intent.data = Uri.parse("$url&deviceType=2")
                                            view.context.startActivity(intent)
                                        }
                                    } else {
                                        if (url != null) {
                                            intent.action = Intent.ACTION_VIEW
                                            intent.data = Uri.parse("$url?deviceType=2")
                                            view.context.startActivity(intent)
                                        }
                                    }
                                }
                            } else {
                                // Keeps the text after "Bearer ". Example: "Bearer abc" gives
                                // "abc". accessToken must contain that prefix, or the [1] index
                                // throws.
                                val accessToken =
                                    MainActivity.accessToken.split("Bearer ")[1]
                                // A logged-in user gets the token as M_idToken plus deviceType=2,
                                // with the separator chosen the same way.
                                if (url!!.contains("?")) {
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data =
                                        Uri.parse("$url&M_idToken=$accessToken&deviceType=2")

                                    view.context.startActivity(intent)
                                } else {
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data =
                                        Uri.parse("$url?M_idToken=$accessToken&deviceType=2")

                                    view.context.startActivity(intent)
                                }
                            }
                        } else {

                            // With "isApp", the parameters are joined with '&', on the assumption
                            // that the target already has a query string.
                            if (list[position].function_URL?.contains("isApp") == true) {
                                var url = list[position].function_URL!!.split("|")[1]
                                var fullUrl = "$url&userCode=${MainActivity.userId}&deviceType=2"
                                if (fullUrl != null) {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(fullUrl)
                                    view.context.startActivity(intent)
                                }
                            } else {
                                var url = list[position].function_URL!!.split("|")[1]
                                var fullUrl = "$url${if (url.contains("?")) "&" else "?"}userCode=${MainActivity.userId}&deviceType=2"
                                if (fullUrl != null) {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(fullUrl)
                                    view.context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets every visual property in both branches, because recycled views keep whatever the
     * previous item set.
     */
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val itemBinding = holder.binding
        itemBinding.titleText.text = list[position].function_Name
        if (editMode) {
            // In edit mode, function_IsTop 0 marks an editable item, and 1 marks an item shown
            // plain, without an action icon.
            if (list[position].function_IsTop == 0) {
                val existingFunE = myList.filter {
                    it.function_Code == list[position].function_Code
                }
                // Minus when the function is already in the user's list, plus otherwise
                if (existingFunE.size == 1) {
                    Glide.with(itemBinding.actionIcon)
                        .load(R.drawable.icon_minus)
                        .into(itemBinding.actionIcon)
                } else {
                    Glide.with(itemBinding.actionIcon)
                        .load(R.drawable.icon_plus)
                        .into(itemBinding.actionIcon)
                }
                // A grey rounded background marks items that can be edited.
                itemBinding.root.background =
                    ContextCompat.getDrawable(
                        itemBinding.actionIcon.context, R.drawable.bg_corner_grey
                    )
                // Inactive items show no plus or minus, matching onItemClick, which only edits
                // active ones.
                if (list[position].function_IsActive == 1) {
                    itemBinding.actionIcon.visibility = View.VISIBLE
                } else {
                    itemBinding.actionIcon.visibility = View.GONE
                }
            } else if (list[position].function_IsTop == 1) {
                itemBinding.root.background = ContextCompat.getDrawable(
                    itemBinding.actionIcon.context,
                    R.color.white
                )
                itemBinding.actionIcon.visibility = View.GONE
            }
        } else {
            // Outside edit mode no action icon is shown and every row gets a white background.
            itemBinding.actionIcon.visibility = View.GONE
            itemBinding.root.background = ContextCompat.getDrawable(
                itemBinding.actionIcon.context,
                R.color.white
            )
        }
        // Clears any tint left on a recycled view by an inactive item bound before.
        itemBinding.icon.imageTintList = null
        Glide.with(itemBinding.icon)
            .load(list[position].function_Icon)
            .into(itemBinding.icon)
        // Active items get dark_blue3 text. Inactive ones get their icon and text tinted
        // coupon_type0.
        if (list[position].function_IsActive == 1) {
            itemBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.titleText.context,
                    R.color.dark_blue3
                )
            )
        } else {
            itemBinding.icon.tint(R.color.coupon_type0)
            itemBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemBinding.titleText.context,
                    R.color.coupon_type0
                )
            )
        }
        // onItemClick reads this tag to find the item, so it must be refreshed on every bind.
        itemBinding.root.tag = position
        itemBinding.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = AfpEditItemBinding.inflate(inflater, parent, false)
        return ServiceViewHolder(binding)
    }

    /**
     * The count follows list directly, including any removals onItemClick has made.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
