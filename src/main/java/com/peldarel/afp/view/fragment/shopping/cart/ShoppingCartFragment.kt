/*
 * Shows the shopping cart, lets the user select items from one cart group, edit or delete them,
 * and start checkout. The fragment subscribes to view-model LiveData in onCreate, and onResume
 * asks for fresh cart info each time. Those results come back through the observers, which refresh
 * the shared cart-group list's adapter, the empty-cart holder and the total. Adapter callbacks
 * from the ShoppingCartFunction interface write into that same list before the view is redrawn.
 * Checkout first sends the selection through updateCartItem, and only the later updated event
 * navigates to the payment page.
 */
package com.peldarel.afp.view.fragment.shopping.cart

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.FontScaleFragment
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import app.databinding.EditItemsBinding
import app.shoppingcart.CartGroupAdapter
import app.shoppingcart.ShoppingCartDirections
import app.shoppingcart.ShoppingCartFunction
import app.shoppingcart.ShoppingCartViewModel
import app.auth.DeepLinkHelper

class ShoppingCartFragment : FontScaleFragment(), ShoppingCartFunction {

    private lateinit var shoppingCartViewModel: ShoppingCartViewModel
    private var rootView: View? = null
    private lateinit var binding: EditItemsBinding
    private var isEdited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8

        // NewInstanceFactory builds the view model straight from its no-argument constructor, so
        // the instance belongs to this fragment object.
        shoppingCartViewModel =
            ViewModelProvider.NewInstanceFactory().create(ShoppingCartViewModel::class.java)


        // Observers are registered before binding exists. This works because LiveData dispatches
        // only once this owner is STARTED, which comes after onCreateView has assigned binding.
        initLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation, adapter setup and listener wiring run once per fragment instance; later calls
        // hand back the cached view.
        if (rootView == null) {
            (activity as MainActivity).logPageView("線上商城|購物車")
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false)
            binding.lifecycleOwner = this

            initView()

            rootView = binding.root
            return binding.root

        } else {
            // Reuse the view created earlier
            return rootView!!.rootView
        }
    }

    private fun initLiveData() {
        shoppingCartViewModel.loaded.observe(this, Observer {

            selectPage(8)
            if (shoppingCartViewModel.getCartGroups().isNotEmpty()) {
                binding.holderEmptyCart.visibility = View.GONE
            } else {
                binding.holderEmptyCart.visibility = View.VISIBLE
            }
            binding.itemRecyclerView.adapter?.notifyDataSetChanged()

            // The dialog appears only when the view model reports a changed price, and dismissing
            // it leaves the cart screen.
            shoppingCartViewModel.priceChange?.let {
                val dialog = AlertDialog.Builder(requireContext())
                    .setMessage("「提醒您，${shoppingCartViewModel.priceChange}」價格變更了。")
                    .setNegativeButton("我知道了") { _, _ ->
                        findNavController().navigateUp()
                    }
                    .show()
                // The message view is looked up after show(), when the dialog's content exists.
                val messageTextView = dialog.findViewById<TextView>(android.R.id.message)
                messageTextView?.gravity = Gravity.CENTER
            }

        })


        shoppingCartViewModel.deletedCartId.observe(this, Observer {
            selectPage(8)
            // The item is removed from the local list before the adapter refresh and total update,
            // so both reflect the deletion.
            shoppingCartViewModel.removeCartItem(it)
            binding.itemRecyclerView.adapter?.notifyDataSetChanged()
            totalAmount()

            if (shoppingCartViewModel.getCartGroups().isNotEmpty()) {
                binding.holderEmptyCart.visibility = View.GONE
            } else {
                binding.holderEmptyCart.visibility = View.VISIBLE
            }
        })


        shoppingCartViewModel.updated.observe(this, Observer {
            selectPage(8)
            // onSelectionChanged keeps selections in one group at most, so this list holds zero or one
            // group.
            val listGetSelect =
                shoppingCartViewModel.getCartGroups().filter { it.selectedCart.isNotEmpty() }
            val cartUids = shoppingCartViewModel.buildCartIdString(listGetSelect)

            // The checkout URL joins the base URL at key 1 of consumerUrlMap with the selected
            // cart IDs, then the user query is appended.
            val url =
                (activity as MainActivity).consumerUrlMap[1] + "ForApp/AppGoPayment?isApp=1&cartID=$cartUids"
            val action = ShoppingCartDirections.actionToPayment(
                url + DeepLinkHelper.buildUserQuery(),
                ""
            )
            binding.itemRecyclerView.findNavController()
                .navigate(action)
        })

        shoppingCartViewModel.errorMessage.observe(this, Observer {
            selectPage(8)
            DeepLinkHelper.showAlert(activity, it, false)
        })
    }

    private fun initView() {
        // The adapter keeps the list given here. Later refreshes call notifyDataSetChanged instead
        // of replacing the adapter.
        binding.itemRecyclerView.adapter =
            CartGroupAdapter(shoppingCartViewModel.getCartGroups(), this)
        binding.itemRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.titleText.setOnClickListener { onEditAll(it) }
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.buyShoppingButton.setOnClickListener { onBuyShopping(it) }
        binding.buyButton.setOnClickListener { onBuy(it) }

        (activity as MainActivity).setNavTooltips()
    }


    override fun onCartDelete(groupId: Long) {
        shoppingCartViewModel.deleteCartItem(groupId)
    }

    override fun onCartUpdated() {
        totalAmount()
    }

    /**
     * Clears every group except the tapped one. For example, with three groups and position 1, the
     * selections in groups 0 and 2 are emptied.
     */
    override fun onSelectionChanged(position: Int) {
        shoppingCartViewModel.getCartGroups().forEachIndexed { index, cartGroup ->
            if (index != position) {
                cartGroup.selectedCart.clear()
            }
        }

        binding.itemRecyclerView.adapter?.notifyDataSetChanged()
        totalAmount()
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        // This runs on every resume, so the cart is reloaded on return from payment or login, and
        // the loaded observer redraws it.
        shoppingCartViewModel.getCartInfo()
    }

    override fun onEditToggled() {
        val listGetEdit =
            shoppingCartViewModel.getCartGroups().filter { it.isEdit }
        // Edit-all counts as on only when every group is in edit mode. With an empty cart, 0
        // equals 0, so the title shows the done text.
        isEdited = listGetEdit.size == shoppingCartViewModel.getCartGroups().size

        if (isEdited) {
            binding.titleText.text = getString(R.string.done)
        } else {
            binding.titleText.text = getString(R.string.edit_all)
        }

    }

    private fun onBackClicked(view: View) {
        view.findNavController().navigateUp()
    }

    private fun onBuyShopping(view: View) {
        val action = ShoppingCartDirections.actionNavigationShoppingCartToNavigationShopping()
        view.findNavController().navigate(action)
    }

    private fun onEditAll(view: View) {
        isEdited = !isEdited
        if (isEdited) {
            binding.titleText.text = getString(R.string.done)
        } else {
            binding.titleText.text = getString(R.string.edit_all)
        }

        // Toggling from the title forces each group to the new edit state, overriding the
        // per-group toggles.
        shoppingCartViewModel.getCartGroups().forEach {
            it.isEdit = isEdited
        }
        binding.itemRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onBuy(view: View) {
        // An empty user ID sends the user to login instead of checkout.
        if (MainActivity.userId.isEmpty()) {
            DeepLinkHelper.openLoginCenter(activity)
        } else {
            val listGetSelect =
                shoppingCartViewModel.getCartGroups().filter { it.selectedCart.isNotEmpty() }
            if (listGetSelect.isNotEmpty()) {
                selectPage(0)
                // Only the first selected group's items are sent, which matches the single-group
                // rule from onSelectionChanged.
                shoppingCartViewModel.updateCartItem(
                    listGetSelect[0].selectedCart[0].cart_ID,
                    listGetSelect[0].selectedCart
                )
            } else {
                val warnNoChoose = getString(R.string.no_choice_item)
                DeepLinkHelper.showAlert(activity, warnNoChoose, false)
            }
        }
        // Refresh the displayed total after a short delay
        Handler().postDelayed({
            totalAmount()
        }, 1000)
    }


    /**
     * Displays the view model's current total, formatted as money with the text view's context.
     */
    private fun totalAmount() {
        binding.goStoreText.text =
            DeepLinkHelper.formatMoney(binding.goStoreText.context, shoppingCartViewModel.totalAmount)
    }
}
