/*
 * Lists user-defined categories with their product counts, highlights the selected one and reports
 * taps through AreaFunction. A tap stores the tapped code in selectedCode and then calls
 * onAreaSelected with that code and name. The adapter does not rebind rows itself, so the
 * highlight colors change only when the rows are next bound.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuAreaItemBaseBinding
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ExploreAreaModel
import androidx.core.content.ContextCompat

class UserDefineAdapter(
    private val list: List<ExploreAreaModel.UserDefine>,
    private val iAreaFunction: AreaFunction,
    selectCode: Long
) :
    RecyclerView.Adapter<UserDefineAdapter.ViewHolder>() {

    /**
     * Starts from the constructor's selectCode, and 0 gets the special first-row meaning below.
     */
    private var selectedCode = selectCode

    private val clickListener = View.OnClickListener { view ->
        view?.apply {
            val pos = this.tag as Int
            selectedCode = list[pos].userDefine_Code
            iAreaFunction.onAreaSelected(
                list[pos].userDefine_Code,
                list[pos].userDefine_Name
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MenuAreaItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        (holder.binding as MenuAreaItemBaseBinding).apply {
            titleText.text = list[position].userDefine_Name
            countText.text = list[position].userDefine_ProdCount.toString()

            // With nothing selected yet, the first item is shown as selected
            var resId = R.color.block_word
            // Any row whose code equals selectedCode is highlighted too. For example, a
            // selectedCode of 7 colors the row with code 7 and leaves row 0 plain.
            if ((selectedCode == 0L && position == 0) || list[position].userDefine_Code == selectedCode) {
                resId = R.color.coupon_type
            }

            titleText.setTextColor(ContextCompat.getColor(titleText.context, resId))
            countText.setTextColor(ContextCompat.getColor(countText.context, resId))

            // The position is saved on the view so the click listener can find the tapped
            // category.
            root.tag = position
            root.setOnClickListener(clickListener)
        }
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
