/*
 * Hosts a ZXing camera scanner with an enlarged viewfinder, asks for camera permission, and sends
 * each decoded code to CouponScanViewModel. The scanner view is built once in onCreate, attached
 * to the layout in onCreateView, started in onResume and stopped in onPause. handleResult
 * subscribes to the view model's success and error streams. The awaitingCoupon flag lets only the
 * first reply to a pending request act. Success opens the result screen with the code, and an
 * error shows an alert through DeepLinkHelper and then reopens the scanner. The back key and the
 * toolbar image return to home.
 */
package com.peldarel.afp.view.fragment.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import app.auth.DeepLinkHelper
import app.base.FontScaleFragment
import app.databinding.WebToolbarBinding
import app.scanner.CouponScanViewModel
import scanner.ScanFragmentArgs
import scanner.ScanFragmentDirections
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanFragment : FontScaleFragment(), ZXingScannerView.ResultHandler {
    private var dialogBuilder: AlertDialog.Builder? = null
    private val viewModel: CouponScanViewModel by viewModels()
    /**
     * Only the value "1" sends a scanned code to the view model. Any other value makes
     * handleResult show the invalid-QR dialog instead.
     */
    private var scanState: String = "1"
    /**
     * True only while a getCouponInfo request is pending. The first success or error callback
     * clears it, so later or replayed emissions do nothing.
     */
    private var awaitingCoupon = false
    private lateinit var binding: WebToolbarBinding
    /**
     * Created in onCreate rather than onCreateView, so it outlives each fragment view and is
     * re-added every time the view is rebuilt.
     */
    private var scannerView: ZXingScannerView? = null
    private val getViewModel: CouponScanViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity? = activity
        if (activity is MainActivity) {
            activity.setBottomNavVisibilityOnUiThread(View.GONE)
        } // Hide bottom navigation

        arguments?.let {
            val scanFragmentArgs = ScanFragmentArgs.fromBundle(it)
            val deeplinkUri = scanFragmentArgs.url

            val scanCode = scanFragmentArgs.code
        }

        // Initialize ZXing scanner
        scannerView = ScannerView(requireContext())

    }

    /**
     * Inflate layout and update with data binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scan,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.title = ""

        // Handle back button
        binding.imageView.setOnClickListener { view ->
            onHomeClick(view)
        }

        // A View may have only one parent. When the layout is inflated again, for example on
        // return from the back stack, the retained scanner is still inside the old layout, and
        // addView would throw IllegalStateException.
        if (scannerView?.parent != null) {
            (scannerView?.parent as ViewGroup).removeView(scannerView)
        }
        binding.contentLayout.addView(scannerView)
        return binding.root
    }

    /**
     * Acts only on the release of the back key. A BACK key ACTION_DOWN returns false, the matching
     * ACTION_UP navigates home and returns true, and any other key returns false so normal
     * handling goes on.
     */
    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        var isEventHandled = true
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        view?.let {
                            Navigation.findNavController(it)
                                .navigate(R.id.navigation_home)
                        }
                    }

                    else -> isEventHandled = false
                }
            }

            else -> isEventHandled = false
        }
        return isEventHandled
    }

    private fun onHomeClick(view: View) {
        val currentDestination =
            Navigation.findNavController(view).currentDestination
        // Navigating only while the scanner is the current destination avoids running the
        // scanner-to-home action from another destination, where the action would not resolve, for
        // example after a fast double tap.
        if (R.id.navigation_scanner == currentDestination?.id) {
            findNavController().navigate(ScanFragmentDirections.actionNavigationScannerToNavigationHome())
        }
    }

    // Close the activity on the toolbar's home button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The result handler is set before starting the camera, so results reach handleResult() on this fragment.
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()

        // Handle back button
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { v, keyCode, event ->
            handleBackKey(v, keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment is not in the foreground. onResume starts it
        // again.
        scannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        val couponCode = rawResult.text
        when (scanState) {
            "1" -> {
                binding.progressBar.visibility = View.VISIBLE
                // Observers are cleared before new ones are added. Otherwise each scan would stack
                // another pair, and one reply would trigger several navigations or alerts.
                getViewModel.getCouponSuccess().removeObservers(this)
                getViewModel.errorMessage.removeObservers(this)

                getViewModel.getCouponSuccess().observe(this) {
                    if (awaitingCoupon) {
                        awaitingCoupon = false
                        navigateToResult(couponCode, this, it)
                    }
                }

                getViewModel.errorMessage.observe(this) {
                    if (awaitingCoupon) {
                        awaitingCoupon = false
                        scanResult(it)
                    }
                }
                // The flag is set after observe(). LiveData hands its latest value to a new active
                // observer, and a value from an earlier scan arriving then is ignored because the
                // flag is still false.
                awaitingCoupon = true
                // The scanned text is the lookup key, and the observers above capture this same
                // couponCode for navigation.
                getViewModel.getCouponInfo(couponCode)
            }

            else -> {
                showInvalidQrDialog()
            }
        }
    }

    private fun showInvalidQrDialog() {
        // The builder is created once and reused. Each show() call builds and displays a new
        // dialog from it.
        if (dialogBuilder == null) {
            dialogBuilder = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.alert_scanner_qrcode_invalid))
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, ::onInvalidQrDialogOk)
        }
        dialogBuilder?.show()
    }

    private fun onInvalidQrDialogOk(dialog: DialogInterface, which: Int) {
        // The ZXing view stops decoding after it delivers a result. This restarts the preview with
        // this fragment as the handler, so the next code reaches handleResult.
        scannerView?.resumeCameraPreview(this)
    }

    private fun navigateToResult(couponCode: String, couponScan: ScanFragment, status: Boolean?) {
        val direction = ScanFragmentDirections.actionNavigationScannerToResult(couponCode)
        Navigation.findNavController(binding.root).navigate(direction)
    }

    /**
     * Passes the error code to DeepLinkHelper and reopens the scanner
     */
    private fun scanResult(errorCode: String) {
        (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
        DeepLinkHelper.showAlert(activity, errorCode, false)

        val currentDestId: Int? = Navigation.findNavController(binding.root).currentDestination?.id
        // Reopens the scanner from the scanner with two empty arguments, giving a new scanner
        // screen once the error alert is shown. The destination check keeps a late error from
        // navigating from another screen.
        if (currentDestId != null && currentDestId == R.id.navigation_scanner) {
            val directions = ScanFragmentDirections.actionNavigationScannerToNavigationScanner("", "")
            findNavController().navigate(directions)
        }

    }

    override fun onStart() {
        super.onStart()

        // The bottom bar is hidden again on each start, not only at creation, so it stays hidden
        // when the user returns here from a screen that showed it.
        val activity: Activity? = activity
        if (activity is MainActivity) {
            activity.setBottomNavVisibilityOnUiThread(View.GONE)
        }

        // Request camera permission if needed
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
        }
    }

    companion object {
        /**
         * This value is passed to requestPermissions and checked in onRequestPermissionsResult to
         * tell this request from others.
         */
        private const val CAMERA_REQUEST_CODE = 1001
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted. It is treated like a
            // denial, and the activity finishes because the screen cannot work without the camera.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView?.startCamera()

            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * This subclass only replaces the default viewfinder with the enlarged one below.
     */
    class ScannerView(context: Context) : ZXingScannerView(context) {
        override fun createViewFinderView(context: Context): IViewFinder {
            return ViewFinderView(context)
        }
    }
    private class ViewFinderView(context: Context) : me.dm7.barcodescanner.core.ViewFinderView(context) {
        override fun getFramingRect(): Rect {
            // Each side is pushed out by 48 px. For example, a frame of (100, 200, 500, 600)
            // becomes (52, 152, 548, 648), 96 px wider and taller.
            val original: Rect = super.getFramingRect()
            // Enlarge the framing rect by 48 pixels on each side
            return Rect(original.left - 48, original.top - 48, original.right + 48, original.bottom + 48)
        }
    }
}
