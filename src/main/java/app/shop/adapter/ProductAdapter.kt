/*
 * Binds a fixed list of ProductData groups to RecyclerView rows. Each row shows a title and a
 * nested RecyclerView whose ProductListAdapter gets that group's inner ProductData list and
 * userDefine_Code.
 */
package app.shop.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding
import com.peldarel.afp.model.response.ProductData

class ProductAdapter(list: List<ProductData>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>(){
    private var products = list
    class ProductViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val binding = holder.binding as ChannelItemBinding
        /**
         * The title shows only when the group's inner list has entries; otherwise it is GONE,
         * though the nested adapter is still bound.
         */
        if (products[position].ProductData.isNullOrEmpty().not()){
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.text = products[position].userDefine_Name
        }else{
            binding.titleTv.visibility = View.GONE
        }
        /**
         * A fresh nested adapter is built on every bind, so a recycled row never keeps the
         * previous group's products.
         */
        binding.produceRecycleView.adapter = ProductListAdapter(products[position].ProductData, products[position].userDefine_Code)
        binding.produceRecycleView.adapter?.notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ChannelItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
