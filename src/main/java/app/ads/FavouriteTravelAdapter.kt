package app.ads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.FavouriteModel
import com.peldarel.afp.model.response.TravelDataX
import com.peldarel.afp.view.activity.MainWebviewActivity
import app.databinding.TravelItemBaseBinding
import app.auth.ImageViews

class FavouriteTravelAdapter(
    private var travelList: MutableList<TravelDataX>,
    private val isCompact: Boolean,
    private val favouriteFunction : FavouriteToggleListener,
    private val favouriteList : MutableList<FavouriteModel.UserFavouriteInfo>
) : RecyclerView.Adapter<FavouriteTravelAdapter.BindingHolder>() {

    /**
     * The holder keeps the generic ViewDataBinding, and onBindViewHolder casts it to
     * TravelItemBaseBinding, which is the only binding onCreateViewHolder creates.
     */
    class BindingHolder(bindingView: ViewDataBinding) : RecyclerView.ViewHolder(bindingView.root) {
        val binding = bindingView
    }

    private val onClickListener = fun (view: View?){
        view ?: return
        val id = view.tag as Int

        if(travelList!![id].travel_URL!!.startsWith("PeldaRel://")){
            val intent = Intent()
            intent.setClass(view.context, MainWebviewActivity::class.java)

            val bundle = Bundle()
            bundle!!.putString("URL", travelList!![id].travel_URL!!.split("|")[1])
            bundle!!.putBoolean("SHOW_AD",true)
            intent.putExtras(bundle!!)
            view.context.startActivity(intent)
        }
    }

    /**
     * Passes the entry's code, the fixed 54 and the state captured at bind time. The icon changes
     * only when the caller updates favouriteList and the row is bound again.
     */
    private fun onFavouriteClick(id : Int, isFavourite : Boolean, view: View){
        favouriteFunction.onFavouriteToggled(travelList[id].travel_Code, 54,isFavourite)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding as TravelItemBaseBinding

        binding.statusText.text = travelList[position].travel_Title
        binding.subtitleText.text = travelList[position].travel_SubTitle
        // The attribute count picks the labels: none hides both, one fills only the price label,
        // and two or more fill price and date from the first two values and ignore the rest.
        // INVISIBLE keeps the hidden labels' space.
        when(travelList!![position].attrbuteData!!.size){
            0->{
                binding.priceText.visibility = View.INVISIBLE
                binding.dateText.visibility = View.INVISIBLE
            }
            1->{
                binding.priceText.text = travelList!![position].attrbuteData!![0].attributeValue_Name
                binding.priceText.visibility = View.VISIBLE
                binding.dateText.visibility = View.INVISIBLE
            }
            else->{
                binding.priceText.text = travelList!![position].attrbuteData!![0].attributeValue_Name
                binding.dateText.text = travelList!![position].attrbuteData!![1].attributeValue_Name
                binding.priceText.visibility = View.VISIBLE
                binding.dateText.visibility = View.VISIBLE
            }
        }

        binding.titleText.text = travelList[position].travel_LocalTitle

        val isFavourite = favouriteList.any { it.userFavourite_TypeCode == travelList!![position].travel_Code }
        if(isFavourite){
            binding.iconImage.setImageDrawable(binding.iconImage.context.getDrawable(R.drawable.icon_favorite_selected))
        }else{
            binding.iconImage.setImageDrawable(binding.iconImage.context.getDrawable(R.drawable.icon_favorite))
        }

        binding.iconImage.setOnClickListener { onFavouriteClick(position,isFavourite,it) }

        Glide.with(binding.arrowImage)
            .load(travelList[position].travel_Img)
            .into(binding.arrowImage)

        // Read back by onClickListener to find the tapped entry.
        binding.root.tag = position

        binding.root.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TravelItemBaseBinding.inflate(layoutInflater, parent, false)

        // Outside compact mode the root wraps its content and the card is fixed at 250 by 120 dp.
        // Compact mode keeps the sizes from the layout.
        if(!isCompact) {
            (binding.root as ConstraintLayout).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.requestLayout()

            binding.cardView.layoutParams.height = ImageViews.dp(120)
            binding.cardView.layoutParams.width = ImageViews.dp(250)
            binding.cardView.requestLayout()
        }
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return travelList.size
    }

}
