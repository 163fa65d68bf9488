package tripstore

import util.SingleLiveEvent
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.BaseReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.ADImg
import com.peldarel.afp.model.response.Function
import com.peldarel.afp.model.response.HomeModel
import com.peldarel.afp.model.response.TravelData
import com.peldarel.afp.model.response.TravelDataX
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the trip store sections. loadData asks for the travel home (POST api/Travel, which the path alone
 * selects), fills the lists in place, since the adapters keep these same list instances, and then sets
 * dataLoaded.
 */
class TripStoreViewModel : ScopedViewModel() {
    private val functions: MutableList<Function> = mutableListOf()
    private val topAds: MutableList<ADImg> = mutableListOf()
    private val slideAds: MutableList<ADImg> = mutableListOf()
    private val bannerAds: MutableList<ADImg> = mutableListOf()
    // Travel subjects (TravelData), typed Any for SelectionAdapter
    private val subjects: MutableList<Any> = mutableListOf()
    // The cards of the selected subject
    private val travelList: MutableList<TravelDataX> = mutableListOf()
    private var subjectIndex = 0
    private val dataLoaded = SingleLiveEvent<Boolean>()

    fun getFunctions(): MutableList<Function> = functions

    fun getTopAds(): MutableList<ADImg> = topAds

    fun getSlideAds(): MutableList<ADImg> = slideAds

    fun getBannerAds(): MutableList<ADImg> = bannerAds

    fun getSubjects(): MutableList<Any> = subjects

    fun getTravelList(): MutableList<TravelDataX> = travelList

    fun getDataLoaded(): SingleLiveEvent<Boolean> = dataLoaded

    fun loadData() {
        // The body is built now, so it carries the userId current at the call.
        val data = RequestData()
        data.data = Gson().toJson(BaseReq(MainActivity.userId))
        scope.launch(Dispatchers.IO) {
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken)).getTravel(data).await()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    response.body()?.apply {
                        // Same token rule as the home page: only a signed-in user takes a new token.
                        if (MainActivity.userId.isNotEmpty() && !idToken.isNullOrEmpty() && "Bearer $idToken" != MainActivity.accessToken) {
                            MainActivity.accessToken = "Bearer $idToken"
                        }
                        when (base.rtn_State) {
                            1 -> {
                                val homeModel: HomeModel = getData(HomeModel::class.java)
                                functions.clear()
                                functions.addAll(homeModel.List_Function)
                                topAds.clear()
                                topAds.addAll(homeModel.ADImg_Top)
                                slideAds.clear()
                                slideAds.addAll(homeModel.ADImg_Top2)
                                bannerAds.clear()
                                bannerAds.addAll(homeModel.ADImg_Activity)
                                subjects.clear()
                                subjects.addAll(homeModel.List_TravelData)
                                // The subject chosen before stays chosen while it still exists.
                                if (subjectIndex >= subjects.size) subjectIndex = 0
                                travelList.clear()
                                if (subjects.isNotEmpty()) {
                                    (subjects[subjectIndex] as TravelData).isSelected = true
                                    travelList.addAll((subjects[subjectIndex] as TravelData).TravelData)
                                }
                                dataLoaded.value = true
                            }
                            else -> errorMessage.value = base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    /**
     * Marks the subject the user picked, so a reload keeps it, and empties the card list for the caller to
     * refill from that subject.
     */
    fun resetTravelList() {
        subjectIndex = subjects.indexOfFirst { (it as TravelData).isSelected }.coerceAtLeast(0)
        travelList.clear()
    }
}
