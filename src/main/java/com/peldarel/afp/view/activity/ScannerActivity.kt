package com.peldarel.afp.view.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.t_2

import app.network.api.ApiService

import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ScanReq
import com.peldarel.afp.model.response.ResponseBaseData
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_scanner.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lc.g_2
import lc.j_2

import navigation.ScannerActivityArgs

import app.network.ServiceFactory

import q9.q_2

import util.Utility

class ScannerActivity: BaseActivity(), mc.a_2.b_2 {
    private var scanMode = "1"
    private var scannerView: mc.a_2? = null

    private var scanUrl = ""
    private var scanCode = ""

    init {
        t_2<Any>()
    }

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
        scannerView = object : mc.a_2(this) {
            override fun a(context: Context): g_2 {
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
        scannerView?.n(this)
    }

    override fun onStart() {
        super.onStart()
        if (z.a_2.a(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            y.a_2.l(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        }
    }

    override fun m(rawResult: q_2) {
        var result: String = rawResult.f()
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

        val param = ScanReq(scanCode,result)
        req.setData(Gson().toJson(param))

        scope.launch(Dispatchers.IO) {
            var result = if (scanCode.isNotEmpty()) {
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
                pbWeb.visibility = View.GONE
                result.toString()
                if (result.d()) {
                    val baseServer: ResponseBaseData? = result.a()
                    baseServer?.let {
                        if (scanCode.isEmpty()) {
                            Utility.showAlert(
                                this@ScannerActivity,
                                it.getMessage(), false, true)
                        }
                        else {
                            if (it.getSuccess() != 1) {
                                Toast.makeText(this@ScannerActivity, it.getMessage(), Toast.LENGTH_LONG).show()
                            }
                            finish()
                        }
                    }
                } else {
                    Utility.showAlert(
                        this@ScannerActivity,
                        "server_" + result.b(), false
                    )
                }
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        scannerView?.h()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scannerView?.f()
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
        scannerView?.f()
    }

    companion object {
        private const val PERMISSION_REQUEST_CAMERA = 1001
    }

    // Finder view whose framing rect is enlarged by 48 pixels on each side
    private class PaddedScannerView(context: Context) : j_2(context) {
        override fun getFramingRect(): Rect {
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
