/*
 * Shows one tab of the game list, and the tab index passed through newInstance picks which list it
 * displays. onCreate reads the index from the arguments. onCreateView then attaches an adapter
 * over the view model's free or condition list and starts observing. onResume asks the view model
 * to load the games. A load result refreshes the adapter and toggles the empty view, while an
 * error shows an alert.
 */
package app.game.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.RecycleEmptyBaseBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R

class GameTabFragment : FontScaleFragment() {
    private lateinit var binding: RecycleEmptyBaseBinding

    /**
     * viewModels() scopes the view model to this fragment, so each tab gets its own instance.
     */
    private val viewModel: GameViewModel by viewModels()
    private var tabIndex = 0

    companion object {
        fun newInstance(index: Int): GameTabFragment {
            val fragment = GameTabFragment()
            val args = Bundle()
            args.putInt("tabIndex", index)
            fragment.arguments = args
            return fragment
        }
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked again when it is recreated.
        viewModel.gameListLoaded.observe(viewLifecycleOwner) { gameList ->
            // 在这里更新 RecyclerView 的数据
            updateEmptyState(gameList)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            // 显示错误消息或其他处理
            showMessage(errorMessage)
        }
    }

    /**
     * The Boolean argument is not read; only the adapter's item count decides the empty state.
     */
    private fun updateEmptyState(isLoaded: Boolean) {
        selectPage(8)
        binding.recycleView.adapter?.notifyDataSetChanged()
        // With no adapter, null == 0 is false, so the empty layout is hidden.
        if (binding.recycleView.adapter?.itemCount == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun showMessage(message: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, message, false)
    }

    private fun setupRecyclerView() {
        binding.recycleView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        //数据初始化
        if(tabIndex == 0) {
            // The adapter shares the view model's list object, which is why notifyDataSetChanged
            // in updateEmptyState shows the loaded data.
            binding.recycleView.adapter = GameListAdapter(viewModel.freeGames)
        }else{
            binding.recycleView.adapter = GameListAdapter(viewModel.conditionGames)
        }
        (activity as MainActivity).setNavTooltips()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递过来的参数
        arguments?.let {
            // Defaults to tab 0 when the argument is missing.
            tabIndex = it.getInt("tabIndex", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_game_list, container, false)
        binding.lifecycleOwner = this
        //初始化RecyclerView
        setupRecyclerView()

        // The observers are registered after the adapter is set, so a result that is delivered
        // right away finds an adapter to refresh.
        observeViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        if(tabIndex == 0) {
            viewModel.getGameListInfo()
        }else{
            viewModel.getGameListInfo()
        }
    }
}
