/*
 * A screen that lists service entries held by EditServiceViewModel in a RecyclerView, and lets the
 * user edit them and save them. onCreate creates the view model, subscribes to its save-success
 * and error results, then starts the fetch. onCreateView builds the adapter over the view model's
 * items list. The adapter calls back into the setLoading, setRefreshing and setPage overrides,
 * which switch the header between editing and browsing and redraw single rows.
 */
package com.peldarel.afp.view.fragment.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.ads.FilterCallback
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.ListPageBinding
import app.edit.EditServiceViewModel
import app.edit.ServiceEditAdapter
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R

class EditServiceFragment : FontScaleFragment(), FilterCallback {
    private lateinit var binding: ListPageBinding
    private lateinit var serviceViewModel: EditServiceViewModel
    private lateinit var afpEditAdapter: ServiceEditAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        serviceViewModel = ViewModelProvider(this).get(EditServiceViewModel::class.java)
        // After a successful save, every row is redrawn so the list shows the stored values.
        // selectPage gets the same value as pageIndex.
        serviceViewModel.saveSuccess.observe(this) { _ ->
            selectPage(8)
            afpEditAdapter.notifyDataSetChanged()
        }
        // Errors from the view model are shown in an alert over the hosting activity.
        serviceViewModel.errorMessage.observe(this) { errorMessage ->
            selectPage(8)
            DeepLinkHelper.showAlert(activity, errorMessage, false)
        }
        selectPage(0)
        // The fetch starts before any view exists. The adapter made later reads
        // serviceViewModel.items directly, so it sees whatever that list holds when it binds.
        serviceViewModel.fetchServiceInfo(MainActivity.userId, MainActivity.accessToken)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_service, container, false)
        binding.handler = this
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The adapter and the view model share one items list. The fragment is passed in as the
        // adapter's FilterCallback.
        afpEditAdapter = ServiceEditAdapter(serviceViewModel.items, this@EditServiceFragment)
        binding.afpRecycleView.adapter = afpEditAdapter

        // OK first leaves editing mode (hides OK and title, shows back, turns adapter editing off)
        // and only then saves. The outcome comes back through the saveSuccess or errorMessage
        // observer.
        binding.okBt.setOnClickListener {
            setLoading(false)
            afpEditAdapter.editing = false
            afpEditAdapter.notifyDataSetChanged()

            selectPage(0)

            serviceViewModel.saveServiceInfo(MainActivity.userId, MainActivity.accessToken)
        }
        binding.back.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        return binding.root
    }

    /**
     * true shows OK and the title and hides back. false does the reverse, keeping the title's
     * space with INVISIBLE.
     */
    override fun setLoading(isEditing: Boolean) {
        if (isEditing) {
            binding.okBt.visibility = View.VISIBLE
            binding.titleTv.visibility = View.VISIBLE
            binding.back.visibility = View.GONE
        } else {
            binding.okBt.visibility = View.GONE
            binding.titleTv.visibility = View.INVISIBLE
            binding.back.visibility = View.VISIBLE
        }
    }
    override fun setRefreshing(status: Boolean) {
        afpEditAdapter.showTips = status
        // Only adapter position 1 is redrawn to show or hide the tips.
        afpEditAdapter.notifyItemChanged(1)
    }
    override fun setPage(page: Int) {
        // Redraws the row whose categaryCode equals page, then position 1.
        afpEditAdapter.notifyItemChanged(serviceViewModel.items.indexOfFirst { it.categaryCode == page })
        afpEditAdapter.notifyItemChanged(1)
    }
}
