package app.merchant

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.ActionsViewBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.response.ECStoreLink
import com.peldarel.afp.view.activity.MainWebviewActivity

class MoreAdvicesAdapter(
private val links: List<ECStoreLink>
) : RecyclerView.Adapter<MoreAdvicesAdapter.ItemViewHolder>(){

private val clickListener = View.OnClickListener { handleItemClick(it) }

// Links have the form "<type>|<target>"; the type picks the destination, the target carries the ids.
private fun handleItemClick(view: View?) {
    if (view == null) return

    var params = 0L
    // The tag is set in onBindViewHolder, so the cast relies on every clicked row having been
    // bound with its Int position.
    val position = view.tag as Int

    // Each test is a plain contains check, so order decides the outcome. Any link containing
    // "Offers" wins over all later tests, "MemberFavorite" and "MemberDiscount" must come before
    // "Member", and "mobii.ai" must come before the generic mobii fallback.
    if (links[position].ECStoreLink_URL != null) {
        if (links[position].ECStoreLink_URL!!.contains("Offers")) {
            (view.context as MainActivity).logPageView("找優惠")
            val preferential = Uri.parse(links[position].ECStoreLink_URL!!.split("|")[1]).getQueryParameter("tabCode")
            params = (preferential ?: "0").toLong()
            val go = MoreAdvicesDirections
                .actionToFindCoupon(params, null)
            view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("ProductList")) {
                val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()
                // The list id is the last path segment with any query removed. For example,
                // ".../ProductList/321?a=1" gives 321.
                val go = MoreAdvicesDirections.actionToShoppingList(deepLink[deepLink.size - 1].split("?")[0].toLong(),"")
                view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("ProductDetail")) {
                val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()
                view.findNavController().navigate(
                    Uri.parse("mobii://ShoppingDetail/" + deepLink
                        .get(deepLink.size - 1).split("?")[0].toLong() + "/" + deepLink
                        .get(deepLink.size - 2).toLong()))
        } else if (links[position].ECStoreLink_URL!!.contains("ExploreDetail")) {
                val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()
                // The store id comes from the last path segment with its query stripped.
                val go = MoreAdvicesDirections.actionToMerchant(false,1,
                    deepLink[deepLink.size-1].split("?")[0].toLong())
                view.findNavController().navigate(go)

        } else if (links[position].ECStoreLink_URL!!.contains("MemberFavorite")) {
            // The favorites and coupon destinations need a signed-in user. An empty userId opens
            // the login center instead of navigating.
            if (MainActivity.userId.isEmpty())
                DeepLinkHelper.openLoginCenter(view.context as Activity)
            else {var go = MoreAdvicesDirections.actionToMineFavorite()
                    view.findNavController().navigate(go)
            }
        } else if (links[position].ECStoreLink_URL!!.contains("MemberDiscount")) {
            if (MainActivity.userId.isEmpty())
                DeepLinkHelper.openLoginCenter(view.context as Activity)
            else{
                var go = MoreAdvicesDirections.actionToMineCoupon()
                view.findNavController().navigate(go)
            }
        } else if (links[position].ECStoreLink_URL!!.contains("ThirdBinding")) {
                var go = MoreAdvicesDirections.actionToBindingSocial()
                view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("ExploreList")){
            (view.context as MainActivity).logPageView("周邊")
            val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()
                if(deepLink.size==8){
                    val go = MoreAdvicesDirections.actionToArea(deepLink.last().split("?")[0].toLong())
                    view.findNavController().navigate(go)
                } else {
                    val go = MoreAdvicesDirections.actionToArea(params)
                    view.findNavController().navigate(go)
                }
        }  else if (links[position].ECStoreLink_URL!!.contains("Shopping")){
            val go = MoreAdvicesDirections.actionToShopping()
            view.findNavController().navigate(go)
        }else if (links[position].ECStoreLink_URL!!.contains("GameCenter")) {
                var go = MoreAdvicesDirections.actionToGameList()
                view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("NotificationDetail")){
                val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()

                val noticeId =  deepLink.last().split("?")[0].toLong()
                view.findNavController().navigate(Uri.parse("mobii://notification_detail/$noticeId?"))

        } else if (links[position].ECStoreLink_URL!!.contains("Member")) {
            val cmlist: Int = 1
            val mlist: Int = 14
                // The destination URL joins the consumerUrlMap entries at keys 1 and 14, and it is
                // passed along with the static account, id and token.
                var go = MoreAdvicesDirections.actionToMine((view.context as MainActivity).consumerUrlMap[cmlist].toString()+ (view.context as MainActivity).consumerUrlMap[mlist], MainActivity.userAccount,MainActivity.userId,MainActivity.accessToken,1)
                view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("VoucherDetail")){
                val deepLink = links[position].ECStoreLink_URL!!.split("|")[1].split("/").toTypedArray()
                // The voucher id is the last path segment with its query stripped.
                var go = MoreAdvicesDirections.actionToCouponInfo(deepLink[deepLink.size - 1].split("?")[0].toLong(), 0)
                view.findNavController().navigate(go)
        } else if (links[position].ECStoreLink_URL!!.contains("campaign")) {
            var id_token = ""
            if (MainActivity.userId.isNotEmpty()) {
                // The part of accessToken after "Bearer " is sent as M_idToken. Signed-out users
                // get the parameter with no value.
                id_token = MainActivity.accessToken.split("Bearer ")[1]
            }
            var url: String = ""
            // The separator is chosen by looking for "?" anywhere in the full link string,
            // including the part before "|".
            if(links[position].ECStoreLink_URL!!.contains("?")){
                url = links[position].ECStoreLink_URL!!.split("|")[1] + "&M_idToken=" + id_token
            }else{
                url = links[position].ECStoreLink_URL!!.split("|")[1] + "?M_idToken=" + id_token
            }

            val intent = Intent()
            // Hands the campaign URL to whatever app handles a VIEW intent, outside the navigation
            // graph.
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse(url)
            intent.data = uri
            view.context?.startActivity(intent)
        }else if (links[position].ECStoreLink_URL!!.contains("mobii.ai")) {
            val go = MoreAdvicesDirections.actionToHome()
            view.findNavController().navigate(go)
        }else{
            // Links without "mobii" go to DeepLinkHelper's web view with the unsplit link string.
            // Links with "mobii" open MainWebviewActivity with the user code appended.
            if(!links[position].ECStoreLink_URL!!.contains("mobii")) {
                DeepLinkHelper.openWebView(view.context, links[position].ECStoreLink_URL, false)
            }else{
                if(links[position].ECStoreLink_URL!!.contains("isApp")) {
                    val intent = Intent()
                    intent.setClass(view.context, MainWebviewActivity::class.java)
                    val mBundle = Bundle()
                    if (links[position].ECStoreLink_URL != null)
                        // Here "&userCode=" is appended unconditionally, so the result only has a
                        // proper query when the target already contains "?".
                        mBundle.putString(
                            "URL",
                            links[position].ECStoreLink_URL!!.split("|")[1] +
                                    "&userCode=" + MainActivity.userId
                        )
                    mBundle.putBoolean("SHOW_AD", false)
                    intent.putExtras(mBundle)
                    view.context.startActivity(intent)
                }
                else{
                    val intent = Intent()
                    intent.setClass(view.context, MainWebviewActivity::class.java)
                    val mBundle = Bundle()
                    if (links[position].ECStoreLink_URL != null)
                        mBundle.putString(
                            "URL",
                            links[position].ECStoreLink_URL!!.split("|")[1] +
                                    (if (links[position].ECStoreLink_URL!!.split("|")[1].contains("?")) "&" else "?") +
                                    "userCode=" + MainActivity.userId
                        )
                    mBundle.putBoolean("SHOW_AD", false)
                    intent.putExtras(mBundle)
                    view.context.startActivity(intent)
                }
            }
        }
    }
}

    /**
     * Keeps the binding so onBindViewHolder can reach actionText and actionImage directly.
     */
    class ItemViewHolder(val binding: ActionsViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.actionText.text = links[position].ECStoreLink_Name
        /**
         * Clearing the tint lets the icon loaded by Glide keep its own colours.
         */
        holder.binding.actionImage.imageTintList = null
        Glide.with(holder.binding.actionImage.context)
            .load(links[position].ECStoreLink_Icon)
            .into(holder.binding.actionImage)

        /**
         * Storing the position in the tag lets one listener instance serve every row;
         * handleItemClick maps it back to the link.
         */
        holder.binding.root.tag = position
        holder.binding.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  = ItemViewHolder(ActionsViewBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))

    override fun getItemCount() : Int = links.size

}
