/*
 * Grid version of the store list. Each cell shows a store's name, first attribute, distance, type
 * icon, type name and image, and tapping a cell opens the store screen for that store's code. When
 * fullHeight is true, every cell is stretched to its parent's height as it is created. Binding
 * stores the cell position in the root view's tag, and the one shared click listener reads it back
 * to choose the store from the list.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AreaItemBinding
import com.bumptech.glide.Glide
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ExploreAreaModel
import androidx.core.content.ContextCompat

/**
 * fullHeight is read only in onCreateViewHolder, so it has no effect on cells that already exist.
 */
class ExploreStoreGridAdapter(
    private val list: List<ExploreAreaModel.ECStoreData>,
    private val fullHeight: Boolean
) :
    RecyclerView.Adapter<ExploreStoreGridAdapter.ViewHolder>() {

    private val clickListener = View.OnClickListener { view ->
        view?.apply {
            val pos = this.tag as Int
            val action = ExploreAreaDirections.actionNavigationAreaToNavigationStore(
                true,
                0,
                list[pos].ECStore_Code
            )
            // No NavOptions are passed here, so the navigation graph's defaults decide how the
            // store screen is added.
            Navigation.findNavController(view).navigate(action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (fullHeight) {
            // Stretch the item to the height of its parent
            val layout =
                view.root as ConstraintLayout
            // The root already carries layout params because inflate was given the parent with
            // attachToRoot false; only the height is changed.
            val params = layout.layoutParams
            params.height =
                ConstraintLayout.LayoutParams.MATCH_PARENT
            layout.requestLayout()
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The holder keeps a typed AreaItemBinding, so no cast is needed here.
        holder.binding.apply {

            titleText.text = list[position].ECStore_ShowName
            // The text is cleared first so a recycled cell never keeps the previous store's
            // attribute when this store has none.
            attributeText.text = ""
            if (list[position].attrbuteData.isNotEmpty()) {
                attributeText.text =
                    list[position].attrbuteData[0].attributeValue_Name
            }

            // The distance string resource is used as a format pattern, with ECStore_Distance as
            // its argument.
            distanceTv.text = String.format(
                distanceTv.context.getString(R.string.distance),
                list[position].ECStore_Distance
            )

            // ContextCompat resolves each icon. Type codes outside these seven leave the icon the
            // cell already had.
            when (list[position].ECStore_Type) {
                1100 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area1100
                    )
                )
                2000 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2000
                    )
                )
                2100 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2100
                    )
                )
                2200 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2200
                    )
                )
                2300 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2300
                    )
                )
                2400 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2400
                    )
                )
                2500 -> typeImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        typeImage.context,
                        R.drawable.ic_area2500
                    )
                )
            }

            areaTypeText.text = list[position].ECStore_TypeName

            root.tag = position
            // The listener finds the store through the position tag set just above.
            root.setOnClickListener(clickListener)

            // The image loads asynchronously through Glide and is bound to viewImage.
            Glide.with(viewImage).load(list[position].ECStore_Image1)
                .into(viewImage)

        }
    }

    class ViewHolder(val binding: AreaItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
