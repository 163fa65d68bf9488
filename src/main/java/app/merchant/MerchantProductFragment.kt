/*
 * Shows a store's product list by reading the store code from the fragment arguments, choosing a
 * location and asking MerchantViewModel to load merchant info for that pair. The RecyclerView
 * adapter is built over the view model's products list, so when the loaded LiveData fires the
 * fragment only has to refresh the adapter and toggle the empty-state container. Error messages
 * from the view model are shown as an alert instead. Observers are attached in onCreate, but
 * LiveData only delivers once the fragment is started, which is after onCreateView has set
 * binding.
 */
package app.merchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.ProductListBaseBinding
import app.shop.adapter.HotProductAdapter
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences

class MerchantProductFragment : FontScaleFragment() {

    private lateinit var merchantViewModel : MerchantViewModel
    private lateinit var binding: ProductListBaseBinding

    private var ecStoreCode: Long = 0

    private fun loadLocation(){
        val location = (activity as MainActivity).getCurrentLocation()
        // A location of exactly 0.0 for both coordinates is treated as having no fix. The fixed
        // coordinates are then written into the same object, and unlike the other branch they are
        // not saved to MyPreferences.
        if(location.latitude == 0.0 && location.longitude == 0.0){
            // No location fix yet: fall back to a default position
            location.latitude = 25.034306
            location.longitude = 121.564603
            merchantViewModel.loadMerchantInfo(ecStoreCode, 3,location)
        } else {
            selectPage(0)
            // Only a real location fix is persisted, after the page is switched and before the
            // load starts.
            MyPreferences.getInstance(requireContext()).putLocation(location)
            merchantViewModel.loadMerchantInfo(ecStoreCode, 3,location)
        }
    }

    private fun updateEmptyState(loaded: Boolean) {
        selectPage(8)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The comparison is null-safe: with no adapter set it is false, so the empty container
        // stays hidden.
        if(binding.recyclerView.adapter?.itemCount==0)
            binding.containerLayout.visibility = View.VISIBLE
        else binding.containerLayout.visibility = View.GONE
    }

    private fun showMessage(message:String){
        selectPage(8)
        DeepLinkHelper.showAlert(activity,message,false)
    }

    private fun setupRecyclerView(){
        // The adapter shares the view model's products list, which is why updateEmptyState only
        // needs notifyDataSetChanged after a load.
        binding.recyclerView.adapter = HotProductAdapter(merchantViewModel.products)
        (activity as MainActivity).setNavTooltips()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        merchantViewModel = ViewModelProvider.NewInstanceFactory().create(MerchantViewModel::class.java)
        // Observing with the fragment as owner keeps these callbacks tied to its lifecycle, so
        // they can touch binding only after onCreateView.
        merchantViewModel.loaded.observe(this){
            updateEmptyState(it)
        }
        merchantViewModel.errorMessage.observe(this){
            showMessage(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_merchant_product,container,false)
        binding.lifecycleOwner = this
        setupRecyclerView()

        var bundle = this.arguments
        if(bundle!=null){
            // getLong returns 0 when the key is missing, so ecStoreCode stays 0 in that case. It
            // must be read before loadLocation, which passes it to loadMerchantInfo.
            ecStoreCode = bundle.getLong("ecSTORE_CODE")
        }
        selectPage(0)
        loadLocation()
        return binding.root
    }
}
