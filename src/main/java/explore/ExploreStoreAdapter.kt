/*
 * Shows each store of an area as a row with its name, first attribute, distance, type icon, type
 * name and image. Tapping a row opens the store screen for that store's code. onBindViewHolder
 * writes the row position into the root view's tag, and the single shared click listener reads
 * that tag back to find the store in the list.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AreaItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ExploreAreaModel

class ExploreStoreAdapter(private val list: List<ExploreAreaModel.ECStoreData>) :
    RecyclerView.Adapter<ExploreStoreAdapter.ViewHolder>() {

    /**
     * One listener serves every row. Launch-single-top keeps a repeated tap from stacking a second
     * store screen on top of an identical one.
     */
    private val clickListener = View.OnClickListener { view ->
        view?.apply {
            val pos = this.tag as Int
            val options = NavOptions.Builder().apply {
                setLaunchSingleTop(true)
            }.build()
            val action = ExploreAreaDirections.actionNavigationAreaToNavigationStore(
                true,
                0,
                list[pos].ECStore_Code
            )
            Navigation.findNavController(view).navigate(action, options)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        (holder.binding as AreaItemBinding).apply {

            titleText.text = list[position].ECStore_ShowName
            // The text is cleared first because rows are recycled, and a store with no attributes
            // would otherwise show the previous store's text.
            attributeText.text = ""
            if (list[position].attrbuteData.isNotEmpty()) {
                attributeText.text =
                    list[position].attrbuteData[0].attributeValue_Name
            }

            // The distance string resource is a format pattern filled with ECStore_Distance.
            distanceTv.text = String.format(
                distanceTv.context.getString(R.string.distance),
                list[position].ECStore_Distance
            )

            // Only these seven type codes set an icon, and any other type leaves typeImage showing
            // whatever it already held.
            when (list[position].ECStore_Type) {
                1100 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area1100))
                2000 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2000))
                2100 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2100))
                2200 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2200))
                2300 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2300))
                2400 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2400))
                2500 -> typeImage.setImageDrawable(typeImage.context.getDrawable(R.drawable.ic_area2500))
            }

            areaTypeText.text = list[position].ECStore_TypeName

            // The position is saved here for the click listener to read back.
            root.tag = position
            root.setOnClickListener(clickListener)

            // Glide ties the request to viewImage and loads it asynchronously, so the picture can
            // appear after the text.
            Glide.with(viewImage).load(list[position].ECStore_Image1)
                .into(viewImage)

        }
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
