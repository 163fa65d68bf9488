/*
 * Shows favourites of four item types in one shared row layout, styling each row by the item's
 * concrete type and by whether its state field equals 1. onBindViewHolder fills the row, stores
 * the position in the root view's tag and wires two click paths. Tapping the row goes through
 * onItemClick, which reads the tag back and navigates. The delete button goes through
 * onFavoriteClick to FavoriteItemListener with the item's code and a number. setSelectionMode only
 * affects rows bound after it is called.
 */
package app.nav.args

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.auth.DeepLinkHelper
import app.databinding.FavoriteItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AreaModel
import com.peldarel.afp.model.response.ExploreAreaModel
import com.peldarel.afp.model.response.HotProduct
import com.peldarel.afp.model.response.TravelDataX
import app.nav.args.Directions as FavoriteFragmentDirections

/**
 * Items are typed Any, so every method finds out the kind of row with is-checks.
 */
class FavoriteAdapter(list: List<Any>, private val listener: FavoriteItemListener)
    : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up on the
     * next bind; the adapter never notifies itself of them.
     */
    private var items = list
    /**
     * Read only in onBindViewHolder; setSelectionMode does not refresh visible rows, so the caller
     * has to trigger a rebind afterwards.
     */
    private var selectionMode = false

    fun setSelectionMode(selected: Boolean) {
        selectionMode = selected
    }

    /**
     * One listener is shared by every row; the row is told apart by the tag set in
     * onBindViewHolder.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(it)
    }

    /**
     * The numbers match the fid values in FavoriteViewModel.updateFavorites: 51 fills the product
     * list, 52 the store list, 54 the travel list, and 53 falls to the area list there. An item of
     * any other type sends nothing.
     */
    private fun onFavoriteClick(item: Any, v: View) {
        if (item is ExploreAreaModel.ECStoreData) {
            listener.onItemAction(item.ECStore_Code, 53)
        } else if (item is HotProduct) {
            listener.onItemAction(item.product_Code, 51)
        } else if (item is AreaModel.ModelECStore) {
            listener.onItemAction(item.eCStore_Code, 52)
        } else if (item is TravelDataX) {
            listener.onItemAction(item.travel_Code, 54)
        }
    }

    /**
     * Example: a row bound at position 3 carries tag 3, so a tap opens items[3].
     */
    private fun onItemClick(view: View?) {
        if (view == null) return
        val index = view.tag as Int
        val item = items[index]

        // Both store types lead to the merchant screen with the same false and 0 arguments plus
        // their store code; only the property name for the code differs.
        val action = when (item) {
            is ExploreAreaModel.ECStoreData -> FavoriteFragmentDirections
                .actionMyfavouriteToMerchant(
                    false,
                    0,
                    item.ECStore_Code
                )
            is HotProduct -> FavoriteFragmentDirections.actionMyfavouriteToShoppingDetail(
                item.product_Code,
                item.product_UserDefineCode
            )
            is TravelDataX -> FavoriteFragmentDirections.actionMyfavouriteToTrip(
                item.travel_URL,
                true
            )
            // any other item is expected to be a store
            else -> FavoriteFragmentDirections
                .actionMyfavouriteToMerchant(
                    false,
                    0,
                    (item as AreaModel.ModelECStore).eCStore_Code
                )
        }

        // The NavController is looked up from the row's view hierarchy, so the RecyclerView must
        // sit inside a navigation host or this call throws.
        Navigation.findNavController(view).navigate(action)

    }

    /**
     * Stores the general ViewDataBinding; onBindViewHolder casts it back to FavoriteItemBinding,
     * the only binding that onCreateViewHolder creates.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored, so all four item kinds share one layout and differ only in what
     * onBindViewHolder sets.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FavoriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each branch sets both the state-1 and the other-state values for the views it changes,
     * because a recycled row keeps whatever its previous item left there.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as FavoriteItemBinding
        val item = items[position]

        if (item is ExploreAreaModel.ECStoreData) {
            // State 1 gives the active colours, hides the cover and no-data views and attaches the
            // click listener; any other value shows both views and turns off clicking on the root.
            if (item.eCStore_State != 1L) {
                binding.titleTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.llAction1Cover.visibility = View.VISIBLE
                binding.noData.visibility = View.VISIBLE
                binding.areaTypeTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.rootLayout.isClickable = false
            } else {
                binding.titleTv.setTextColor(Color.parseColor("#13334C"))
                binding.llAction1Cover.visibility = View.GONE
                binding.noData.visibility = View.GONE
                binding.areaTypeTv.setTextColor(Color.parseColor("#FD5F00"))
                binding.rootLayout.setOnClickListener(clickListener)
            }

            binding.titleTv.text = item.ECStore_ShowName
            // Each known type has a second icon whose name ends in g, used when the state is not
            // 1. Example: type 2100 with state 0 gets ic_area2100g. Unknown types clear the icon
            // so a recycled row does not keep the old one.
            when (item.ECStore_Type) {
                2000 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2000g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2000))
                    }
                }
                1100 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area1100g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area1100))
                    }
                }
                2100 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2100g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2100))
                    }
                }
                2200 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2200g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2200))
                    }
                }
                2300 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2300g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2300))
                    }
                }
                2400 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2400g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2400))
                    }
                }
                2500 -> {
                    if (item.eCStore_State != 1L) {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2500g))
                    } else {
                        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(binding.typeImage.context, R.drawable.ic_area2500))
                    }
                }
                else -> binding.typeImage.setImageDrawable(null)
            }
            binding.areaTypeTv.text = item.ECStore_TypeName
            // Glide.with(view) ties the load to the view's lifecycle, and loading into a reused
            // view replaces the request still pending for it.
            Glide.with(binding.image).load(item.ECStore_Image1).into(binding.image)

        } else if (item is HotProduct) {
            if (item.product_State != 1L) {
                binding.titleTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.llAction1Cover.visibility = View.VISIBLE
                binding.noData.visibility = View.VISIBLE
                binding.sellPriceTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.priceTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.rootLayout.isClickable = false
            } else {
                binding.titleTv.setTextColor(Color.parseColor("#13334C"))
                binding.llAction1Cover.visibility = View.GONE
                binding.noData.visibility = View.GONE
                binding.sellPriceTv.setTextColor(Color.parseColor("#FD5F00"))
                binding.priceTv.setTextColor(Color.parseColor("#13334C"))
                binding.rootLayout.setOnClickListener(clickListener)
            }

            binding.titleTv.text = item.product_ExtName
            // OR-ing the flag adds strike-through while keeping the paint's other flags.
            binding.priceTv.getPaint().flags = binding.priceTv.getPaint().flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.priceTv.text =
                DeepLinkHelper.formatMoney(binding.priceTv.context, item.product_SellPrice)
            // Example: sell price 500 and special price 350 show 500 struck through in priceTv and
            // 350 in sellPriceTv; a special price of 0 hides priceTv and shows 500 in sellPriceTv.
            if (item.product_SpecialPrice > 0) {
                binding.priceTv.visibility = View.VISIBLE
                binding.sellPriceTv.text = DeepLinkHelper.formatMoney(
                    binding.sellPriceTv.context,
                    item.product_SpecialPrice
                )
            } else {
                binding.priceTv.visibility = View.GONE
                binding.sellPriceTv.text = DeepLinkHelper.formatMoney(
                    binding.sellPriceTv.context,
                    item.product_SellPrice
                )
            }
            Glide.with(binding.image).load(item.product_PrimeImage).into(binding.image)
        } else if (item is AreaModel.ModelECStore) {
            if (item.eCStore_State != 1L) {
                binding.titleTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.llAction1Cover.visibility = View.VISIBLE
                binding.noData.visibility = View.VISIBLE
                binding.rootLayout.isClickable = false
            } else {
                binding.titleTv.setTextColor(Color.parseColor("#13334C"))
                binding.llAction1Cover.visibility = View.GONE
                binding.noData.visibility = View.GONE
                binding.rootLayout.setOnClickListener(clickListener)
            }

            binding.titleTv.text = item.eCStore_ShowName
            // The logo is preferred; Image1 is used when the logo is null or empty.
            if (item.eCStore_Logo.isNullOrEmpty()) {
                Glide.with(binding.image).load(item.eCStore_Image1).into(binding.image)
            } else {
                Glide.with(binding.image).load(item.eCStore_Logo).into(binding.image)
            }
        } else if (item is TravelDataX) {
            if (item.travel_State != 1L) {
                binding.titleTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.textSubtitle.setTextColor(Color.parseColor("#c4c4c4"))
                binding.positionImage.visibility = View.VISIBLE
                binding.positionTv.setTextColor(Color.parseColor("#c4c4c4"))
                binding.llAction1Cover.visibility = View.VISIBLE
                binding.noData.visibility = View.VISIBLE
                binding.rootLayout.isClickable = false
            } else {
                binding.titleTv.setTextColor(Color.parseColor("#13334C"))
                binding.textSubtitle.setTextColor(Color.parseColor("#FD5F00"))
                binding.positionImage.visibility = View.VISIBLE
                binding.positionTv.setTextColor(Color.parseColor("#13334C"))
                binding.llAction1Cover.visibility = View.GONE
                binding.noData.visibility = View.GONE
                binding.rootLayout.setOnClickListener(clickListener)
            }

            binding.titleTv.text = item.travel_Title
            binding.textSubtitle.text = item.travel_SubTitle
            binding.positionImage.visibility = View.VISIBLE
            binding.positionTv.text = item.travel_LocalTitle
            Glide.with(binding.image).load(item.travel_Img).into(binding.image)
        }

        // The delete button is shown only while selection mode is on.
        if (selectionMode) {
            binding.deleteBt.visibility = View.VISIBLE
        } else {
            binding.deleteBt.visibility = View.GONE
        }
        // Reassigned on every bind, so the lambda refers to the item now bound, not the one that
        // used this row before.
        binding.deleteBt.setOnClickListener { onFavoriteClick(item, it) }
        // onItemClick reads this back; it is the position as of this bind.
        binding.root.tag = position
    }

    /**
     * Counts the list held in items, which includes any changes made to it by its owner.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
