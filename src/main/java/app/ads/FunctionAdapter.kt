/*
 * Shows a capped set of service shortcuts in a RecyclerView and turns a tap on one into
 * navigation. onBindViewHolder fills each cell with a name and a Glide-loaded icon, greys out
 * inactive entries, stores the adapter position in the root view's tag and attaches one shared
 * click listener. When the list is longer than maxCount, the last visible cell instead links to
 * the full service list. onItemClick reads the tag back and either routes inside the app by
 * matching keywords in function_URL, or hands the link to an ACTION_VIEW intent. The link is the
 * text after "|" in function_URL, and user id and access token come from MainActivity companion
 * state.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.auth.setMonoTone
import app.databinding.ActionsViewBinding
import app.model.FunctionCode
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.MainActivity.Companion.accessToken
import com.peldarel.afp.MainActivity.Companion.userAccount
import com.peldarel.afp.MainActivity.Companion.userId
import com.peldarel.afp.R
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.view.activity.MainWebviewActivity

/**
 * functions supplies the entries in display order and maxCount caps how many cells are shown; both
 * are only read here, never changed.
 */
class FunctionAdapter(private val functions: MutableList<Function>, private var maxCount: Int) :
    RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {
    /**
     * Holds the inflated ActionsViewBinding so onBindViewHolder can reach actionText, actionImage
     * and root without further lookups.
     */
    class FunctionViewHolder(val binding: ActionsViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Used only by the overflow cell; the action id must exist in the nav graph reachable from the
     * home destination, or navigate throws.
     */
    private fun navigateToMore(itemView: View) {
        Navigation.findNavController(itemView).navigate(R.id.action_navigation_home_to_navigation_edit_service, null, null, null)
    }

    /**
     * One listener shared by every normal cell, so the item is found from the view's tag rather
     * than captured per position.
     */
    private val itemClickListener = View.OnClickListener { view ->
        onItemClick(view)
    }

    private fun onItemClick(view: View?) {
        view?.let {
            // The tag is the position written by onBindViewHolder; a view tapped without that tag
            // (such as the overflow cell, which uses its own listener) never reaches here.
            val position = it.tag as Int
            // Inactive entries are drawn greyed in onBindViewHolder and ignore taps entirely.
            if (functions[position].function_IsActive == 0)
                return@let
            // A target of 0 means the link is handled inside the app; any other value goes to the
            // ACTION_VIEW branch at the end.
            if (functions[position].function_AppURLTarget == 0) {
                if (functions[position].function_Code == FunctionCode.SCAN.code) {
                    // Scanning needs a signed-in user, so an empty userId sends the user to the
                    // login screen instead.
                    if (userId.isEmpty())
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    else {
                        // The scan destination receives the URL stored under key 5 of
                        // MainActivity's consumerUrlMap; the cast requires the view's context to
                        // be MainActivity.
                        val action = HomeNavigationActions.toScan(
                            ((view.context as MainActivity).consumerUrlMap[5] as String),
                            "",
                        )
                        Navigation.findNavController(it).navigate(action)
                    }
                } else if (functions[position].function_URL.contains("GameCenter")) {
                    (view.context as MainActivity).logPageView("遊戲")
                    val action = HomeNavigationActions.actionNavigationHomeToNavigationGameList()
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("Event")) {
                    (view.context as MainActivity).logPageView("一元搶購")
                    val action = HomeNavigationActions.actionNavigationHomeToNavigationEvent(functions[position].function_URL.split("|")[1])
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("Traffic")) {
                    (view.context as MainActivity).logPageView("交通資訊")
                    val action = HomeNavigationActions.toTraffic(functions[position].function_URL.split("|")[1])
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("Travel")) {
                    (view.context as MainActivity).logPageView("去旅行")
                    val action = HomeNavigationActions.actionNavigationHomeToNavigationTrip()
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("Offers")) {
                    (view.context as MainActivity).logPageView("找優惠")
                    val segmentUri = Uri.parse(functions[position].function_URL.split("|")[1])
                    val tabCode = segmentUri.getQueryParameter("tabCode") ?: "0"
                    val action = HomeNavigationActions.toFindCoupon(tabCode.toLong(), null)
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("ExploreDetail")) {
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    val id = actions[actions.size - 1].split("?")[0]
                    val action = HomeNavigationActions.toMerchant(false, 1, id.toLong())
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("ExploreList") ||
                    functions[position].function_URL.contains("ExploreMap")
                ) {
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    // Only a path of eight segments carries an area id
                    val id = if (actions.size == 8) actions.last().split("?")[0].toLong() else 0L
                    // This branch and several below navigate by deep-link URI, so the nav graph
                    // must declare a matching deep link or navigate throws.
                    val uri = Uri.parse("mobii://navigation_area/$id")
                    Navigation.findNavController(it).navigate(uri)
                } else if (functions[position].function_URL.contains("VoucherDetail")) {
                    // Same last-segment rule as ExploreDetail; the second argument to toCouponInfo
                    // is always 0 here.
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    val id = actions[actions.size - 1].split("?")[0]
                    val action = HomeNavigationActions.toCouponInfo(id.toLong(), 0L)
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("ProductList")) {
                    // The last path segment, query stripped, is the list id; the second argument
                    // to toShoppingList is always empty here.
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    val id = actions[actions.size - 1].split("?")[0]
                    val action = HomeNavigationActions.toShoppingList(
                        id.toLong(),
                        "",
                    )
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("ProductDetail")) {
                    // The last segment is the product and the one before it the category:
                    // "…/45/678?s=1" gives productId 678 and categoryId 45.
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    val productId = actions[actions.size - 1].split("?")[0].toLong()
                    val categoryId = actions[actions.size - 2].toLong()
                    val uri = Uri.parse("mobii://ShoppingDetail/$productId/$categoryId")
                    Navigation.findNavController(it).navigate(uri)
                } else if (functions[position].function_URL.contains("NotificationDetail")) {
                    // The notification id is the last segment with its query removed, inserted
                    // into the deep link.
                    val actions = functions[position].function_URL.split("|")[1].split("/")
                    val id = actions.last().split("?")[0].toLong()
                    val uri = Uri.parse("mobii://notification_detail/$id")
                    Navigation.findNavController(it).navigate(uri)
                } else if (functions[position].function_URL.contains("MemberFavorite")) {
                    if (userId.isEmpty())
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    else {
                        val action = HomeNavigationActions.actionNavigationHomeToNavigationMyfavourite()
                        Navigation.findNavController(it).navigate(action)
                    }
                } else if (functions[position].function_URL.contains("MemberDiscount")) {
                    if (userId.isEmpty())
                        DeepLinkHelper.openLoginCenter(view.context as Activity)
                    else {
                        val action = HomeNavigationActions.actionNavigationHomeToNavigationMycoupon()
                        Navigation.findNavController(it).navigate(action)
                    }
                } else if (functions[position].function_URL.contains("Member")) {
                    // The member page URL is the entry under key 1 of consumerUrlMap followed by
                    // the entry under key 14, and it is passed along with the signed-in account,
                    // id and token.
                    val url = "${(view.context as MainActivity).consumerUrlMap[1]}${(view.context as MainActivity).consumerUrlMap[14]}"
                    val action =
                        HomeNavigationActions.toMine(url, userAccount, userId, accessToken, 1)
                    Navigation.findNavController(it).navigate(action)
                } else if (functions[position].function_URL.contains("Shopping")) {
                    val uri = Uri.parse("mobii://Shopping")
                    Navigation.findNavController(it).navigate(uri)
                } else if (functions[position].function_URL.contains("campaign")) {
                    // The campaign page receives the link after "|" exactly as stored, with no
                    // user parameters added.
                    functions[position].function_URL?.let { url ->
                        val action = HomeNavigationActions.toCampaign(
                            functions[position].function_URL.split("|")[1],
                        )
                        Navigation.findNavController(it).navigate(action)
                    }
                } else if (functions[position].function_URL.contains("mobii-blog.example")) {
                    functions[position].function_URL?.let { url ->
                        val action = HomeNavigationActions.toFinancialManage(
                            functions[position].function_URL.split("|")[1],
                        )
                        Navigation.findNavController(it).navigate(action)
                    }
                } else if (functions[position].function_URL.contains("mobii.ai/?isApp=1")) {
                    // This link opens nothing
                } else {
                    // Remaining links go to the in-app web view when they contain the app's scheme
                    // name and to DeepLinkHelper otherwise.
                    val url = functions[position].function_URL
                    if (url.contains("mobii") && !url.contains("isApp")) {
                        val intent = Intent()
                        intent.setClass(view.context, MainWebviewActivity::class.java)
                        val bundle = Bundle()
                        if (functions[position].function_URL != null)
                            bundle.putString("URL", functions[position].function_URL.split("|")[1].let { link -> link + (if (link.contains("?")) "&" else "?") + "userCode=$userId" })
                        // SHOW_AD is false on both web view paths, so these pages open without an
                        // ad.
                        bundle.putBoolean("SHOW_AD", false)
                        intent.putExtras(bundle)
                        view.context.startActivity(intent)
                    } else if (url.contains("mobii") && url.contains("isApp")) {
                        val intent = Intent()
                        intent.setClass(view.context, MainWebviewActivity::class.java)
                        val bundle = Bundle()
                        if (functions[position].function_URL != null)
                            // Links marked isApp have userCode joined with "&" regardless of
                            // whether the link already has a query.
                            bundle.putString("URL", functions[position].function_URL.split("|")[1] + "&userCode=$userId")
                        bundle.putBoolean("SHOW_AD", false)
                        intent.putExtras(bundle)
                        view.context.startActivity(intent)
                    } else
                        DeepLinkHelper.openWebView(view.context, url, false)
                }
            } else {
                // Links with a non-zero target open through ACTION_VIEW, so the system picks the
                // handling app; arrays[1] is the same after-"|" part used above.
                val arrays = functions[position].function_URL.split("|")
                if (functions[position].function_URL.contains("campaign")) {
                    val intent = Intent()
                    if (!userId.isNullOrEmpty()) {
                        // The token sent to the campaign page is the part of accessToken after
                        // "Bearer ", taken only when a user is signed in.
                        val idToken = accessToken.split("Bearer ")[1]
                        if (arrays[1].contains("?")) {
                            val url = arrays[1]
                            if (url != null) {
                                intent.action = Intent.ACTION_VIEW
                                intent.setData(Uri.parse(url + "&M_idToken=" + idToken + "&deviceType=2"))
                                view.context.startActivity(intent)
                            }
                        } else {
                            val url = arrays[1]
                            if (url != null) {
                                intent.action = Intent.ACTION_VIEW
                                intent.setData(Uri.parse(url + "?M_idToken=" + idToken + "&deviceType=2"))
                                view.context.startActivity(intent)
                            }
                        }
                    } else {
                        // A signed-out user gets the same link with only deviceType=2 added, using
                        // "?" or "&" by the same rule.
                        if (arrays[1].contains("?")) {
                            val url = arrays[1]
                            if (url != null) {
                                intent.action = Intent.ACTION_VIEW
                                intent.setData(Uri.parse(url + "&deviceType=2"))
                                view.context.startActivity(intent)
                            }
                        } else {
                            val url = arrays[1]
                            if (url != null) {
                                intent.action = Intent.ACTION_VIEW
                                intent.setData(Uri.parse(url + "?deviceType=2"))
                                view.context.startActivity(intent)
                            }
                        }
                    }
                } else if (functions[position].function_URL.contains("isApp")) {
                    val url = functions[position].function_URL.split("|")[1] + "&userCode=$userId" + "&deviceType=2"
                    if (!url.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.setData(Uri.parse(url))
                        view.context.startActivity(intent)
                    }
                } else {
                    val url = functions[position].function_URL.split("|")[1].let { link -> link + (if (link.contains("?")) "&" else "?") + "userCode=$userId" } + "&deviceType=2"
                    if (!url.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.setData(Uri.parse(url))
                        view.context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Inflates a fresh cell without attaching it; the RecyclerView attaches it when the cell is
     * laid out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
        val binding = ActionsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FunctionViewHolder(binding)
    }

    /**
     * Bound positions run from 0 to getItemCount() - 1, so position never exceeds maxCount - 1.
     */
    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        holder.binding.apply {
            // Up to maxCount entries are all shown normally; with exactly 8 entries and maxCount
            // 8, all 8 are real shortcuts.
            if (functions.size <= maxCount) {
                actionText.text = functions[position].function_Name
                // Clearing the tint before loading undoes any monotone applied earlier, so the
                // active icon shows its own colours.
                actionImage.imageTintList = null
                Glide.with(actionImage.context).load(functions[position].function_Icon).into(actionImage)
                if (functions[position].function_IsActive == 1) {
                    actionText.setTextColor(ContextCompat.getColor(actionText.context, R.color.dark_blue3))
                } else {
                    actionImage.setMonoTone(R.color.coupon_type0)
                    actionText.setTextColor(ContextCompat.getColor(actionText.context, R.color.coupon_type0))
                }
                // The position stored here is what onItemClick reads back to find the entry.
                root.tag = position
                root.setOnClickListener(itemClickListener)
            } else {
                // The last visible slot opens the full service list
                if (position == maxCount - 1) {
                    // With 10 entries and maxCount 8, positions 0 to 6 show entries and position 7
                    // shows this label; this cell gets no tag and no icon load.
                    actionText.text = actionText.context.getString(R.string.more_services)
                    root.setOnClickListener {
                        navigateToMore(root)
                    }
                } else {
                    actionText.text = functions[position].function_Name
                    actionImage.imageTintList = null
                    Glide.with(actionImage.context).load(functions[position].function_Icon).into(actionImage)
                    if (functions[position].function_IsActive == 1) {
                        actionText.setTextColor(ContextCompat.getColor(actionText.context, R.color.dark_blue3))
                    } else {
                        actionImage.setMonoTone(R.color.coupon_type0)
                        actionText.setTextColor(ContextCompat.getColor(actionText.context, R.color.coupon_type0))
                    }
                    root.tag = position
                    root.setOnClickListener(itemClickListener)
                }
            }
        }
    }

    /**
     * Shows the smaller of the list size and the cap: 5 entries with maxCount 8 give 5 cells, and
     * 10 entries give 8.
     */
    override fun getItemCount(): Int {
        return if (functions.size < maxCount) functions.size else maxCount
    }
}
