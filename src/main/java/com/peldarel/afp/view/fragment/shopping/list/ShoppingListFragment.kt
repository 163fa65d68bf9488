/*
 * Shows a store's product list with a category dropdown and a side drawer for filtering and
 * sorting. The adapters report user choices back through the FilterListener methods, which update
 * userDefineCode, sortType or selectedAttributeCodes and then call fetchProducts to ask the
 * ViewModel for a new list. The ViewModel is created and observed in onCreate, before the view
 * exists. Its observers only write to binding once LiveData delivers, which happens after
 * onCreateView has bound the layout. The view, binding and listeners are built once per fragment
 * instance and reused when the fragment's view is requested again.
 */
package com.peldarel.afp.view.fragment.shopping.list

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import app.shop.adapter.HotProductAdapter
import app.shopping.list.ShoppingListViewModel
import app.base.FontScaleFragment
import app.databinding.DrawerProductBinding
import app.auth.DeepLinkHelper
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.AttributeValue

/**
 * 線上商城頁面
 */
class ShoppingListFragment : FontScaleFragment(), FilterListener {
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private lateinit var binding: DrawerProductBinding
    private var rootView: View? = null
    /**
     * Category code sent with every product request; it stays 0 until the arguments or a category
     * pick set it.
     */
    private var userDefineCode: Long = 0
    private lateinit var upAnimator: ObjectAnimator
    private lateinit var downAnimator: ObjectAnimator
    private lateinit var title: String//標題
    private var sortType = SortOrder.NEW_ARRIVAL//排序
    /**
     * Holds one entry per attribute that has any selection, made of that attribute's selected
     * codes joined by commas.
     */
    private var selectedAttributeCodes = mutableListOf<String>()//選到的選項類別ID

    /**
     * Tells whether the category panel llClass is slid down; it starts false because setupViews
     * plays upAnimator once.
     */
    private var isExpanded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory only instantiates the class, so the ViewModel is not kept in a
        // ViewModelStore and a new one is made each time onCreate runs.
        shoppingListViewModel = ViewModelProvider.NewInstanceFactory().create(ShoppingListViewModel::class.java)
        observeViewModel()
        // setupViews reads title, so the arguments must be present before onCreateView runs.
        arguments?.let {
            val se = ShoppingListFragmentArgs.fromBundle(it)
            userDefineCode = se.userDefineCode
            title = se.title
        }
    }

    // 获取选中的属性值
    override fun applyFilters(){
        // The codes are rebuilt from the selected flags on every apply, so codes that were
        // deselected drop out.
        selectedAttributeCodes.clear()//clear
        val sb = StringBuilder()
        for (attribute in shoppingListViewModel.attributes) {
            sb.clear()
            attribute.list_AttributeValue.filter { it.isSelected }.forEach {
                sb.append(it.attributeValue_AttributeCode)
                sb.append(",")
            }
            // An attribute with nothing selected adds nothing. With codes A and B selected, the
            // builder holds "A,B," and trimming the last character gives "A,B".
            if(sb.isNotEmpty()){
                sb.delete(sb.length - 1, sb.length)
                selectedAttributeCodes.add(sb.toString())
            }
        }
        fetchProducts()
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Both animators drive the same llClass view, one sliding it up and one sliding it down.
        upAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.slide_up) as ObjectAnimator
        downAnimator = AnimatorInflater.loadAnimator(requireContext(), R.animator.slide_down) as ObjectAnimator
        upAnimator.target = binding.llClass
        downAnimator.target = binding.llClass
        binding.toolbarTitle.text=title
        binding.productRecycleView.adapter = HotProductAdapter( shoppingListViewModel.hotProducts)
        binding.classRecycle.adapter = FavoriteAdapter(shoppingListViewModel.userDefines, this, userDefineCode)
        binding.filterRecycle.adapter = AttributeAdapter(shoppingListViewModel.attributes, this)
        binding.filterDetailRecycle.adapter =
            MenuSortAdapter(shoppingListViewModel.selectedAttributeValues, false, this)
        binding.classRecycle.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.filterRecycle.addItemDecoration(
            DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ))
        binding.sortRecycle.addItemDecoration(
            DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ))
        binding.filterDetailRecycle.addItemDecoration(
            DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ))
        // Sort options have ids 1, 3 and 4. Only the first is built with the trailing true
        // argument, which lines up with the default NEW_ARRIVAL sortType.
        shoppingListViewModel.attributeValues.add(
            AttributeValue(
                1L,
                0,
                0,
                getString(R.string.new_arrival),
                true
            )
        )
        shoppingListViewModel.attributeValues.add(
            AttributeValue(
                3,
                0,
                0,
                getString(R.string.price_to_height)
            )
        )
        shoppingListViewModel.attributeValues.add(
            AttributeValue(
                4,
                0,
                0,
                getString(R.string.price_to_low)
            )
        )
        // attributeValues is filled only here, and setupViews runs once per fragment instance, so
        // the three options are added once.
        binding.sortRecycle.adapter =
            MenuSortAdapter(shoppingListViewModel.attributeValues, true, this)

        binding.back.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        // Returning true consumes every touch on the category panel, so the touches never reach
        // the views beneath it.
        binding.llClass.setOnTouchListener { v, event -> true }
        binding.llSelectType.setOnClickListener {
            if (!isExpanded) {
                downAnimator.start()
                binding.arrow.setImageDrawable(binding.arrow.context.getDrawable(R.drawable.ic_arrow_up))
            } else {
                upAnimator.start()
                binding.arrow.setImageDrawable(binding.arrow.context.getDrawable(R.drawable.ic_arrow_down))
            }
            isExpanded = !isExpanded
        }
        upAnimator.start()
        // The drawer can then be opened or closed only through the filter button, okBt or code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) // 禁用侧滑打开/关闭功能

        /*浮窗畫面 拉出來的panel*/
        binding.filter.setOnClickListener {
            if (!binding.drawerLayout.isDrawerOpen(binding.llFilter)) {
                binding.drawerLayout.openDrawer(binding.llFilter)
            }else{
                binding.drawerLayout.closeDrawers()
            }
        }
        binding.drawerLayout.addDrawerListener(object: DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // Each time the drawer closes, it goes back to the top-level filter list so the next
            // open does not show an old detail page.
            override fun onDrawerClosed(drawerView: View) {
                binding.filterDetailRecycle.visibility=View.GONE
                binding.filterBack.visibility=View.GONE
                binding.titleTv.text=getString(R.string.filter_sort)
            }

        })
        binding.okBt.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        binding.filterBack.setOnClickListener {
            binding.filterDetailRecycle.visibility=View.GONE
            binding.filterBack.visibility=View.GONE
            binding.titleTv.text=getString(R.string.filter_sort)
        }
        binding.reset.setOnClickListener {
            // Clears every selection and goes back to the default sort, then requests the list at
            // once without waiting for okBt.
            resetFilters()
            fetchProducts()
        }
        binding.cartImage.setOnClickListener {
            Navigation.findNavController(it).navigate(ShoppingListFragmentDirections.toShoppingCart())
        }
        (activity as MainActivity).setNavTooltips()
    }
    // 重置状态
    private fun resetFilters() {
        for (attribute in shoppingListViewModel.attributes) {
            for (attributeValue in attribute.list_AttributeValue) {
                // selectedAttributeCodes is cleared below as well, so a later fetch sends no
                // attribute filter even if applyFilters is not called.
                attributeValue.isSelected = false
            }
        }
        sortType = SortOrder.NEW_ARRIVAL
        (binding.sortRecycle.adapter as MenuSortAdapter).updateSortSelection(sortType)
        selectedAttributeCodes.clear()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After the first inflation, the cached view is returned, so the binding, adapters and
        // listeners stay in place and setupViews is not run again.
        return rootView?.rootView ?: run {
            (activity as MainActivity).logPageView("線上商城｜$userDefineCode")
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_shopping_list,
                container,
                false
            )
            binding.dataModel=this
            setupViews()
            rootView = binding.root
            return binding.root
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is requested again each time the
        // page comes back into view.
        fetchProducts()
        // Handler() uses the calling thread's looper, here the main thread. It delays the cart
        // refresh by 500 ms.
        Handler().postDelayed({
            refreshCartCount()
        },500)
    }

    private fun fetchProducts() {
        // 开始刷新数据
        selectPage(0)
        shoppingListViewModel.getProductListInfo(
            userDefineCode,
            selectedAttributeCodes,
            sortType.getValue(),
            MainActivity.lastSyncTime
        )
    }
    private fun refreshCartCount() {
        val rowCount = shoppingListViewModel.cartCount.value
        // For a null or nonzero count, the value is set to 0 first, which makes the observer hide
        // the badge until getCartInfo returns. Both branches then call getCartInfo.
        if(rowCount==null||rowCount!=0){
            shoppingListViewModel.cartCount.value = 0
             shoppingListViewModel.getCartInfo()
        }else{
            shoppingListViewModel.getCartInfo()
        }
    }
    // 实现FilterListener接口的方法
    override fun onUserDefineSelected(userDefineCode: Long, userdefineName: String) {
        // Picking the category that is already shown does nothing, so the request is not repeated.
        if (this.userDefineCode == userDefineCode) {
            return
        }
        // The old category's attributes are cleared first, so resetFilters only resets the sort
        // and the code list.
        shoppingListViewModel.attributes.clear()
        // 重置状态
        resetFilters()
        this.userDefineCode = userDefineCode
        binding.selectType.text = userdefineName
        // 收起箭头
        isExpanded = false
        // Collapses the dropdown after a pick, the same way a tap on llSelectType would.
        upAnimator.start()
        binding.arrow.setImageDrawable(binding.arrow.context.getDrawable(R.drawable.ic_arrow_down))

        fetchProducts()
    }

    override fun onSortChanged(sortType: SortOrder) {
        this.sortType = sortType
        fetchProducts()
    }

    override fun onAttributeSelected(position: Int) {
        // This list is the one given to the detail adapter in setupViews, so it is refilled in
        // place rather than replaced.
        shoppingListViewModel.selectedAttributeValues.clear()
        shoppingListViewModel.selectedAttributeValues.addAll(shoppingListViewModel.attributes[position].list_AttributeValue)
        binding.titleTv.text=shoppingListViewModel.attributes[position].attribute_ShowName
        binding.filterDetailRecycle.adapter?.notifyDataSetChanged()
        binding.filterDetailRecycle.visibility=View.VISIBLE
        binding.filterBack.visibility=View.VISIBLE
    }
    private fun observeViewModel() {
        shoppingListViewModel.success.observe(this) {
            // selectPage is called with 0 before each request, and with 8 here once a result
            // arrives or fails.
            selectPage(8)
            // 获取当前TextView中的文本
            val currentText = binding.selectType.text

            // 检查TextView是否为空(初始的时候沒有選到userDefineCode的時候)
            if (currentText.isEmpty()) {
                // When nothing has been picked yet, the name comes from the category matching the
                // starting code. The name stays null if no category matches.
                binding.selectType.text = shoppingListViewModel.userDefines.find {
                    it.UserDefine_Code == userDefineCode
                }?.UserDefine_Name
            }
            binding.productRecycleView.adapter?.notifyDataSetChanged()
            binding.classRecycle.adapter?.notifyDataSetChanged()
            binding.filterRecycle.adapter?.notifyDataSetChanged()
            binding.toolbarTitle.text=shoppingListViewModel.upUserDefineName
        }

        shoppingListViewModel.errorMessage.observe(this) {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        }
        shoppingListViewModel.cartCount.observe(this) {
            // A count of 0 hides the cart badge, and any other value is shown as its number.
            if(it==0){
                binding.shoppingCarSize.visibility= View.GONE
            }else{
                binding.shoppingCarSize.visibility=View.VISIBLE
                binding.shoppingCarSize.text=it.toString()
            }
        }
    }
}
