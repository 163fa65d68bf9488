/*
 * Scans a QR code with the camera and sends its text, together with the code passed in through
 * ScannerActivityArgs, to the server at the passed URL. onCreate places a ZXingScannerView with an
 * enlarged viewfinder in contentFrame; onStart asks for the camera permission, onResume registers
 * this activity as result handler and starts the camera, and onPause stops it. handleResult shows
 * the progress bar and calls requestScanInfo. That method calls userCheck when a code was passed
 * and headScan otherwise, awaits the reply on the IO dispatcher and reports it on the main thread.
 */
package com.peldarel.afp.view.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.network.api.ApiService

import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ScanReq
import com.peldarel.afp.model.response.ResponseBaseData
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

import navigation.ScannerActivityArgs

import app.network.ServiceFactory

import com.google.zxing.Result

import app.auth.DeepLinkHelper

class ScannerActivity: BaseActivity(), ZXingScannerView.ResultHandler {
    /**
     * Chooses handleResult's branch: "1" sends the scan to the server, any other value shows the
     * invalid-code alert.
     */
    private var scanMode = "1"
    private var scannerView: ZXingScannerView? = null
    private val tbS get() = findViewById<Toolbar>(R.id.tbS)
    private val contentFrame get() = findViewById<ViewGroup>(R.id.contentFrame)
    private val csb get() = findViewById<View>(R.id.csb)
    private val pbWeb get() = findViewById<ProgressBar>(R.id.pbWeb)

    /**
     * Base URL given to ServiceFactory for both requests.
     */
    private var scanUrl = ""
    /**
     * Code from the arguments; a non-empty value selects userCheck and closing after the reply, an
     * empty one selects headScan and an alert that keeps the screen open.
     */
    private var scanCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            val arg = ScannerActivityArgs.fromBundle(it)
            scanUrl = arg.url
            scanCode = arg.code
        }

        setContentView(R.layout.activity_scanner)

        tbS.setTitle("")
        setSupportActionBar(tbS)

        // Programmatically initialize the scanner view
        scannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return PaddedScannerView(context)
            }
        }

        // Add the scanner view to the frame
        contentFrame.addView(scannerView)

        csb.setOnClickListener(this::onCloseClicked)
    }
    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * The builder is made once and reused, so each show() builds a new dialog with the same
     * message and button.
     */
    private var alertDialog: AlertDialog.Builder? = null

    private fun showInvalidQrAlert() {
        if (alertDialog ==null) {
            alertDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.alert_scanner_qrcode_invalid))
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok,this::onInvalidQrAlertOk)
        }
        alertDialog?.show()
    }

    private fun onInvalidQrAlertOk(di: DialogInterface, i: Int) {
        // Giving this activity back to the scanner view lets it deliver the next decoded code
        // after the alert is dismissed.
        scannerView?.resumeCameraPreview(this)
    }

    override fun onStart() {
        super.onStart()
        // The request is made only when the permission is missing; the answer arrives in
        // onRequestPermissionsResult, which starts the camera or closes the screen.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        }
    }

    override fun handleResult(rawResult: Result) {
        var result: String = rawResult.text
        if(scanMode =="1") {
            pbWeb.visibility = View.VISIBLE
            requestScanInfo(result)
        }
        else {
            showInvalidQrAlert()
        }
    }

    private fun requestScanInfo(result: String) {
        val req = RequestData()

        // ScanReq pairs the passed code with the scanned text; Gson turns the pair into a JSON
        // string stored as the request data.
        val param = ScanReq(scanCode,result)
        req.data = Gson().toJson(param)

        // The network call runs off the main thread on the IO dispatcher, launched in the scope
        // property.
        scope.launch(Dispatchers.IO) {
            var result = if (scanCode.isNotEmpty()) {
                // Both branches build a service for scanUrl with MainActivity.accessToken in the
                // header and differ only in the endpoint called.
                ServiceFactory(scanUrl).createService(ApiService::class.java, HeaderModel(MainActivity.accessToken, "YOUR_APP_ID"))
                    .userCheck(req)
                    .await()
            }
            else {
                ServiceFactory(scanUrl).createService(
                    ApiService::class.java,
                    HeaderModel(MainActivity.accessToken, "YOUR_APP_ID")
                ).headScan(req)
                    .await()
            }

            // change back to the Main thread when it is done
            withContext(Dispatchers.Main) {
                // The progress bar is hidden whatever the outcome, before the reply is examined; a
                // successful reply with a null body changes nothing else.
                pbWeb.visibility = View.GONE
                if (result.isSuccessful) {
                    val baseServer: ResponseBaseData? = result.body()
                    baseServer?.let {
                        // Without a code the server message appears in an alert; with a code a
                        // toast appears only when success is not 1, and the screen closes either
                        // way.
                        if (scanCode.isEmpty()) {
                            DeepLinkHelper.showAlert(
                                this@ScannerActivity,
                                it.message, false, true)
                        }
                        else {
                            if (it.success != 1) {
                                Toast.makeText(this@ScannerActivity, it.message, Toast.LENGTH_LONG).show()
                            }
                            finish()
                        }
                    }
                } else {
                    // HTTP failures show an alert keyed by "server_" plus the status code, so a
                    // 500 response gives "server_500".
                    DeepLinkHelper.showAlert(
                        this@ScannerActivity,
                        "server_" + result.code(), false
                    )
                }
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        // The camera is released whenever the activity leaves the foreground and is started again
        // in onResume.
        scannerView?.stopCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // An empty grantResults counts as a refusal and closes the screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView?.startCamera()
            } else {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        scannerView?.setResultHandler(this) // Register self as result handler
        // The result handler is set before startCamera, so a code decoded right after the camera
        // starts has a receiver.
        scannerView?.startCamera()
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult checks to recognise the camera permission
         * answer.
         */
        private const val PERMISSION_REQUEST_CAMERA = 1001
    }

    // Finder view whose framing rect is enlarged by 48 pixels on each side
    private class PaddedScannerView(context: Context) : ViewFinderView(context) {
        override fun getFramingRect(): Rect {
            // With a base rect of (100, 200, 500, 600) this returns (52, 152, 548, 648).
            val drawingRect = super.getFramingRect()
            return Rect(
                drawingRect.left - 48,
                drawingRect.top - 48,
                drawingRect.right + 48,
                drawingRect.bottom + 48
            )
        }
    }

}
