package merchant

import android.location.Location
import androidx.lifecycle.LiveData
import app.merchant.MerchantViewModel
import com.peldarel.afp.model.response.ECStoreLink

/**
 * The merchant's full link list for the "more" page: the same store request (1403) as the
 * merchant page, without a location (the request then sends the default position).
 */
class MoreAdvicesViewModel : MerchantViewModel() {

    fun loadMoreAdvices(ecStoreCode: Long, tabIndex: Int) {
        loadMerchantInfo(ecStoreCode, tabIndex, Location(""))
    }

    fun getMoreAdvicesLoaded(): LiveData<Boolean> = loaded

    fun getMoreAdvices(): List<ECStoreLink> = ecStoreLinks
}
