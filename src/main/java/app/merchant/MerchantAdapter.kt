/*
 * Shows up to ten merchant shortcut tiles in a RecyclerView and turns a tapped tile's stored link
 * into navigation. onBindViewHolder fills each tile from its ECStoreLink entry, stores the adapter
 * position in the root view's tag and attaches one shared click listener. onItemClicked reads that
 * tag back and matches keywords in the stored link to choose a navigation action, a login prompt,
 * an external view intent or an in-app web view. When more than ten links exist, the tenth tile
 * becomes a More tile that opens the merchant's advice list instead.
 */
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
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ECStoreLink
import com.peldarel.afp.view.activity.MainWebviewActivity
import app.auth.DeepLinkHelper
import app.databinding.ActionsViewBinding

/**
 * The list is indexed directly by adapter position, and merchantViewModel supplies the selected
 * store for the More tile.
 */
class MerchantAdapter(private val list: List<ECStoreLink>, val merchantViewModel: MerchantViewModel) : RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder>() {
    /**
     * One listener instance is shared by every ordinary tile; each tile's position comes from the
     * view tag set in onBindViewHolder.
     */
    private val itemClickListener = View.OnClickListener { v -> onItemClicked(v) }

    /**
     * Navigates with the fixed value 1 and the selected store's code.
     * merchantViewModel.selectedStore must be set before the More tile is tapped, or the !!
     * throws.
     */
    private fun onMoreClicked(pos: Int, v: View) {
        val storeCode = list[pos].ECStoreLink_URL.split("/").last()
            .split("?").last()
        v.findNavController().navigate(
            NavigationMerchantDirections.actionToMoreAdvices(1, merchantViewModel.selectedStore!!.eCStore_Code)
        )
    }

    /**
     * Links look like "prefix|target", and most branches read the part after the first pipe, so
     * such a link needs a pipe or split("|")[1] throws. Checks run in order and the first keyword
     * found wins, so the specific MemberFavorite and MemberDiscount tests must stay above the
     * plain Member test.
     */
    private fun onItemClicked(v: View?) {
        if (v == null) return
        // The tag is only set for ordinary tiles, so this relies on the More tile having its own
        // listener.
        val pos = v.tag as Int
        val instance = list[pos].ECStoreLink_Name

        if (list[pos].ECStoreLink_URL != null) {

            if (list[pos].ECStoreLink_URL.contains("Offers")) {
                (v.context as MainActivity).logPageView("找優惠");
                val offerTypeCode = Uri.parse(
                    list[pos].ECStoreLink_URL.split("|")[1]
                ).getQueryParameter("tabCode") ?: "0"
                v!!.findNavController().navigate(
                    NavigationMerchantDirections.actionToFindCoupon(
                        offerTypeCode.toLong(), null
                    )
                )
            }
            else if (list[pos].ECStoreLink_URL.contains("ProductList")) {
                val categoryId = list[pos].ECStoreLink_URL.split("|")[1].split("/")
                v!!.findNavController().navigate(
                    NavigationMerchantDirections.actionToShoppingList(
                        categoryId[categoryId.size - 1].split("?")[0].toLong(),
                        ""
                    )
                )
            }

            else if (list[pos].ECStoreLink_URL.contains("ProductDetail")) {

                // Both the last segment and the one before it must parse as Long; for
                // ".../7/99?a=1" the deep link carries 99 and then 7.
                val categoryId = list[pos].ECStoreLink_URL.split("|")[1].split("/")
                v!!.findNavController().navigate(
                    Uri.parse("mobii://ShoppingDetail/${categoryId[categoryId.size-1].split("?")[0].toLong()}/${categoryId[categoryId.size-2].toLong()}")
                )
            }

            else if (list[pos].ECStoreLink_URL.contains("ExploreDetail")) {


                val categoryId = list[pos].ECStoreLink_URL.split("|")[1].split("/")

                v!!.findNavController().navigate(
                    NavigationMerchantDirections.actionToNavigationSelf(
                        false,1,
                        categoryId[categoryId.size-1].split("?")[0].toLong()
                    )

                )
            }
            else if (list[pos].ECStoreLink_URL.contains("MemberFavorite")) {
                // A signed-out user, shown by an empty userId, is sent to the login center instead
                // of the favourites screen.
                if(MainActivity.userId.isEmpty()) {
                    DeepLinkHelper.openLoginCenter(v.context as Activity)
                }
                else{
                    v!!.findNavController().navigate(
                        NavigationMerchantDirections.actionToMineFavorite()
                    )
                }
            }
            else if (list[pos].ECStoreLink_URL.contains("MemberDiscount")) {
                if(MainActivity.userId.isEmpty()) {
                    DeepLinkHelper.openLoginCenter(v.context as Activity)
                }
                else{
                    v!!.findNavController().navigate(
                        NavigationMerchantDirections.actionToMineCoupon()
                    )
                }
            }

            else if (list[pos].ECStoreLink_URL.contains("ThirdBinding")) {

                v!!.findNavController().navigate(
                   NavigationMerchantDirections.actionToBindingSocial()
                )
            }


            else if (list[pos].ECStoreLink_URL.contains("ExploreList")) {
                (v.context as MainActivity).logPageView("周邊");
                val uris = list[pos].ECStoreLink_URL.split("|")[1].split("/")
                var categoryId: Long = 0
                if (uris.size == 8) {
                    categoryId = uris.last().split("?")[0].toLong()
                }
                v!!.findNavController().navigate(NavigationMerchantDirections.actionToArea(categoryId))

            }
            else if (list[pos].ECStoreLink_URL.contains("Shopping")) {

                v!!.findNavController().navigate(                   NavigationMerchantDirections.actionToShopping()
                )
            }
            else if (list[pos].ECStoreLink_URL.contains("GameCenter")) {

                v!!.findNavController().navigate(NavigationMerchantDirections.actionToGameList()
                )
            }
            else if (list[pos].ECStoreLink_URL.contains("NotificationDetail")) {
                // Only the last path segment before "?" is used as the notification id.
                val categoryId = list[pos].ECStoreLink_URL.split("|")[1].split("/").last().split("?")[0].toLong()
                v!!.findNavController().navigate(
                    Uri.parse("mobii://notification_detail/" + categoryId + "?"))
            }
            else if (list[pos].ECStoreLink_URL.contains("Member")) {

                // The Mine screen URL is built by joining the consumerUrlMap entries stored under
                // keys 1 and 14.
                val main = (v.context as MainActivity).consumerUrlMap.get(1)
                val end = (v.context as MainActivity).consumerUrlMap.get(14)
                v!!.findNavController().navigate(NavigationMerchantDirections.actionToMine(""+main + end , MainActivity.userAccount,
                    MainActivity.userId,
                    MainActivity.accessToken , 1)
                )
            }

            else if (list[pos].ECStoreLink_URL.contains("VoucherDetail")) {
                val categoryId = list[pos].ECStoreLink_URL.split("|")[1].split("/")
               v!!.findNavController().navigate(
                   NavigationMerchantDirections.actionToCouponInfo(categoryId[categoryId.size-1].split("?")[0].toLong(),0)
                )

            }

           else if (list[pos].ECStoreLink_URL.contains("campaign")) {

                // With a signed-in user the token is the text after "Bearer " in accessToken, so
                // the stored token must contain that prefix; signed-out users get an empty token.
                val  token =
                    if(MainActivity.userId.length>0) {
                        val idtoken = MainActivity.accessToken
                        idtoken.split("Bearer ")[1]
                    }
                else ""

                val url = if(list[pos].ECStoreLink_URL.contains("?")){
                    list[pos].ECStoreLink_URL.split("|")[1] + "&M_idToken=" + token
                } else  list[pos].ECStoreLink_URL.split("|")[1] + "?M_idToken=" + token

                // The campaign page is handed to whatever app handles ACTION_VIEW for this URL,
                // not to the in-app web view.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse(url)
                intent.data = content_url
                v.context?.startActivity(intent)
            }
            else if (list[pos].ECStoreLink_URL.contains("shopapp.example")) {
                v.findNavController().navigate(NavigationMerchantDirections.actionToHome())
            }
            else if (!list[pos].ECStoreLink_URL.contains("shopapp")) {
                // Here the full stored value, including any prefix before a pipe, is passed to the
                // web view.
                DeepLinkHelper.openWebView(v.context, list[pos].ECStoreLink_URL, false)
            }
            else {
                var intent: Intent
                // The isApp branch always appends "&userCode=", so it expects the post-pipe URL to
                // already carry a query string; the other branch chooses "?" or "&" itself.
                if(list[pos].ECStoreLink_URL.contains("isApp")) {
                    intent = Intent()
                    intent.setClass(v!!.context, MainWebviewActivity::class.java)
                    val bundle = Bundle()
                    if (list[pos].ECStoreLink_URL != null) {
                        var url = list[pos].ECStoreLink_URL.split("|")[1] + "&userCode=" + MainActivity.userId
                        bundle.putString("URL", url)
                    }


                    // Both web view branches pass SHOW_AD as false to MainWebviewActivity.
                    bundle.putBoolean("SHOW_AD", false)
                    intent.putExtras(bundle)
                    v.context.startActivity(intent)
                }
                else {
                    intent = Intent()
                    intent.setClass(v!!.context, MainWebviewActivity::class.java)
                    val bundle = Bundle()
                    if (list[pos].ECStoreLink_URL != null) {
                        var URL = list[pos].ECStoreLink_URL.split("|")[1].let { it + (if (it.contains("?")) "&" else "?") } + "userCode=" + MainActivity.userId
                        bundle.putString("URL", URL)
                    }


                    bundle.putBoolean("SHOW_AD", false)
                    intent.putExtras(bundle)
                    v!!.context.startActivity(intent)
                }
            }
        }
    }

    /**
     * The three branches differ only at position 9 of a list longer than ten, which is the last
     * slot getItemCount allows.
     */
    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        val binding = holder.binding

        if (list.size > 10) {
            //羅列10個
            if (position == 9) {
                // The More tile shows a fixed label and icon, sets no tag and calls onMoreClicked
                // directly.
                binding.actionText.text = binding.actionText.context.getString(R.string.more)
                binding.actionImage.background = binding.actionImage.context.getDrawable(R.drawable.ic_more)
                binding.root.setOnClickListener {
                    onMoreClicked(position, it)
                }
            } else {
                binding.actionText.text = list[position].ECStoreLink_Name
                // Clearing the tint lets the icon loaded by Glide show in its own colours.
                binding.actionImage.setImageTintList(null)

                Glide.with(binding.actionImage.context)
                    .load(list[position].ECStoreLink_Icon)
                    .into(binding.actionImage)
                // The position stored here is what onItemClicked casts back to Int to index the
                // list.
                binding.root.tag = position
                binding.root.setOnClickListener(itemClickListener)
            }
        } else if (list.size == 10) {
            binding.actionText.text = list[position].ECStoreLink_Name
            binding.actionImage.setImageTintList(null)

            Glide.with(binding.actionImage.context)
                .load(list[position].ECStoreLink_Icon)
                .into(binding.actionImage)
            binding.root.tag = position
            binding.root.setOnClickListener(itemClickListener)
        } else {
            binding.actionText.text = list[position].ECStoreLink_Name
            binding.actionImage.setImageTintList(null)

            Glide.with(binding.actionImage.context)
                .load(list[position].ECStoreLink_Icon)
                .into(binding.actionImage)
            binding.root.tag = position
            binding.root.setOnClickListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val binding = ActionsViewBinding.inflate(inflater, parent, false)
        return MerchantViewHolder(binding)
    }

    /**
     * The grid never shows more than ten tiles, e.g. fifteen links show ten and seven links show
     * seven.
     */
    override fun getItemCount(): Int {
        return if (list.size < 10) list.size else 10
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the tile's text and image views.
     */
    class MerchantViewHolder(val binding: ActionsViewBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
