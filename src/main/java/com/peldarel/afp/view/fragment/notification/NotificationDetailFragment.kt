/*
 * Shows one notification message: its id comes in through navigation arguments, every onResume
 * asks the view model for its detail, and LiveData observers registered in onCreate fill the bound
 * layout when the result or an error arrives. The body is HTML, parsed into spans whose images
 * start as empty placeholders that background Glide loads fill in later, on a coroutine scope the
 * view's teardown cancels. Taps on links inside the body either return to the home destination or
 * go to the deep-link helper. Back, share, category and scroll-to-top controls are wired when the
 * view is created.
 */
package com.peldarel.afp.view.fragment.notification

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.NotificationDetailBinding
import app.navigation.NotificationDetailFragmentArgs
import app.navigation.NotificationDetailFragmentDirections
import app.navigation.NotificationViewModel
import app.shopping.adapter.HtmlAdapter
import util.UrlMovementMethod
import app.auth.ImageViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationDetailFragment : FontScaleFragment() {

    /**
     * Message id from the navigation arguments; it stays 0 when the fragment has no arguments, and
     * that 0 is then used for the request and the share count.
     */
    private var code = 0L
    private lateinit var notificationViewModel: NotificationViewModel

    private lateinit var binding: NotificationDetailBinding


    /**
     * SupervisorJob keeps one failed image load from cancelling the other loads running in this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Returns the placeholder at once, because Html.fromHtml needs a drawable synchronously; the
     * real bitmap is set into it later on the IO dispatcher.
     */
    private fun loadDrawable(source: String, view: TextView): Drawable {
        val d = HtmlAdapter.HtmlImageDrawable(view.context.resources, null)
        scope.launch(Dispatchers.IO) {
            try {
                // Blocking get() is acceptable here only because this block runs on
                // Dispatchers.IO.
                val bitmap = Glide.with(view)
                    .asBitmap()
                    .load(source)
                    .submit()
                    .get()
                val nd = BitmapDrawable(view.context.resources, bitmap)
                var h = nd.intrinsicHeight.toFloat()
                // Wide images are shrunk to the screen width minus 20dp with the aspect ratio
                // kept. For example, if the width is 1500, the height 900, the screen 1080 and
                // dpToPx(20) returns 60, then w becomes 1020 and h becomes 900 × 1020 / 1500 =
                // 612.
                val w = if (nd.intrinsicWidth > Resources.getSystem().displayMetrics.widthPixels) {
                    h *= (Resources.getSystem().displayMetrics.widthPixels - ImageViews.dpToPx(20)).toFloat() / nd.intrinsicWidth
                    Resources.getSystem().displayMetrics.widthPixels - ImageViews.dpToPx(20)
                } else
                    nd.intrinsicWidth
                nd.setBounds(0, 0, w, h.toInt())
                d.setDrawable(nd)
                // The wrapper needs the same bounds as the inner drawable, since the placeholder
                // started without a size and the text layout reserves space from the wrapper's
                // bounds.
                d.setBounds(0, 0, w, h.toInt())
                withContext(Dispatchers.Main) {
                    // Reassigning the text forces the TextView to lay out and draw again, so the
                    // new bounds and bitmap show up.
                    view.text = view.text// invalidate image
                }
            } catch (e: Throwable) {
                // the placeholder drawable stays empty if the image can't be loaded
            }
        }
        return d;
    }

    private fun onScrollChanged(view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The go-to-top button is hidden only while the view is scrolled to the very top.
        if (scrollY == 0) {
            binding.goTopButton.visibility = View.GONE
        } else {
            binding.goTopButton.visibility = View.VISIBLE
        }
    }

    private fun onGoTopClicked(view: View?) {
        binding.scrollRoot.smoothScrollTo(0, 0)
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers stay attached from
        // onCreate until the fragment is destroyed, not just for the life of the view.
        notificationViewModel.getSuccessState().observe(this) {
            onSuccessStateChanged(it)
        }
        notificationViewModel.errorMessage.observe(this) {
            onErrorChanged(it)
        }
    }

    private fun onSuccessStateChanged(isPushType: Boolean) {
        selectPage(8)
        notificationViewModel.afpMessage?.let { afpMessage ->
            binding.notificationType.text = afpMessage.iMessage_MsgCategoryName
            binding.titleText.text = afpMessage.iMessage_Title
            // Keeps the text before the first "T", which is the date part of a date-time string;
            // if there is no "T", the whole string is kept.
            binding.timeText.text = afpMessage.iMessage_ReleaseDate.split("T")[0]
            binding.bodyTv.text = afpMessage.iMessage_Body
            // This replaces the plain text set just above with the parsed HTML.
            setBodyText(afpMessage.iMessage_Body)
            val imageRequest = Glide.with(binding.imageAd).load(afpMessage.iMessage_BigImg)
            imageRequest.into(binding.imageAd)
        }
    }

    private fun onErrorChanged(error: String) {
        selectPage(8)
        DeepLinkHelper.showAlert(activity, error, closeApp = false)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked)
        binding.shareButton.setOnClickListener(this::onShareClicked)
        binding.notificationType.setOnClickListener(this::onNotificationListClicked)
        (activity as MainActivity).setNavTooltips()
    }

    private fun onNotificationListClicked(view: View?) {
        notificationViewModel.afpMessage?.let {
            val action =
                NotificationDetailFragmentDirections.toNotificationList(it.iMessage_MsgCategoryCode, it.iMessage_MsgCategoryName)
            Navigation.findNavController(view!!)
                .navigate(action)
        }
    }

    private fun onBackClicked(view: View?) {
        Navigation.findNavController(view!!).navigateUp()
    }

    private fun onShareClicked(view: View?) {
        // The share count is sent even if no share URL is available.
        notificationViewModel.sendShareCount(code)

        notificationViewModel.shareUrl?.let { url ->
            val content = getString(R.string.notification_share_content)
            val shareContent = String.format(content, notificationViewModel.afpMessage!!.iMessage_Title, url)
            DeepLinkHelper.shareText(requireContext(), shareContent)
        }
    }

    private fun setBodyText(body: String) {
        binding.bodyTv.text = ""
        // A blank body leaves the view empty and sets no link handling.
        if (TextUtils.htmlEncode(body).isBlank()) return
        val htmlImageGetter = Html.ImageGetter {
            loadDrawable(it, binding.bodyTv)
        }
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)
        } else {
            Html.fromHtml(body, htmlImageGetter, null)
        }
        binding.bodyTv.text = spanned
        binding.bodyTv.isClickable = true
        binding.bodyTv.movementMethod = object : UrlMovementMethod() {
            override fun onUrlClick(url: String?) {
                if (url != null) {
                    // If the link equals the entry at key 1 in the activity's map, the back stack
                    // is popped to the home destination, which stays on the stack; any other link
                    // goes to the deep-link helper.
                    val consumerUrl = (activity as MainActivity).consumerUrlMap[1]
                    if (url == consumerUrl) {
                        findNavController().popBackStack(R.id.navigation_home, false)
                    } else {
                        DeepLinkHelper.handleDeepLink(binding.bodyTv, "PeldaRel://OpenPage|$url")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = 8
        // Calling create on the factory directly makes a fresh view model that is not stored in a
        // ViewModelStore, so it does not survive the fragment being recreated.
        notificationViewModel = NewInstanceFactory().create(NotificationViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_detail, container, false)
        binding.lifecycleOwner = this
        arguments?.let {
            val args = NotificationDetailFragmentArgs.fromBundle(it)
            code = args.code
        }

        setupClickListeners()

        binding.scrollRoot.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })

        binding.goTopButton.setOnClickListener {
            onGoTopClicked(it)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        selectPage(0)
        // The detail is fetched again on every resume, and each result reaches the observers
        // registered in onCreate.
        notificationViewModel.getNotificationDetailInfo(code)
    }

    override fun onDestroyView() {
        // Only the child jobs are cancelled, so image loads from a destroyed view stop touching
        // it, while the scope stays usable for the next view.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
