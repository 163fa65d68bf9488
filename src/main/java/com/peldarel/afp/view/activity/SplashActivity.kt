/*
 * Launch screen that secures a device code, asks the server for version info, and then either
 * starts an app update, shows a one-time four-page guide, or forwards to MainActivity. onCreate
 * reads the stored device code or derives one; if a permission request is needed, the flow pauses
 * and resumes in onRequestPermissionsResult. Both paths end in requestVersionInfo, which calls the
 * API on the IO dispatcher and handles the result on the main thread. versionInfoRes is the state
 * shared between that response handler and openMainActivity, and it must be set before
 * MainActivity is opened.
 */
package com.peldarel.afp.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.auth.DeepLinkHelper
import app.crypto.Md5Hasher
import app.databinding.BannerPagerBinding
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.MyApplication
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.VersionInfoReq
import com.peldarel.afp.model.response.VersionInfoRes
import com.peldarel.afp.service.FcmRegistrationIntentService
import adapter.GuideAdapter
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class SplashActivity : BaseActivity() {
    private lateinit var binding: BannerPagerBinding
    /**
     * Assigned only when a response succeeds with rtn_State 1; openMainActivity reads it, so the
     * guide's last-page tap must not be reachable before then.
     */
    private lateinit var versionInfoRes: VersionInfoRes //版本控制

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The indicator is hidden here; showBindingViews reveals the guide only on first launch.
        setupGuidePager()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val deviceId = MyPreferences.getInstance(this).deviceCode
        // An empty stored code means none was saved yet. If getDeviceIdentifier returns empty
        // because it asked for permission, nothing more happens here, and
        // onRequestPermissionsResult continues the flow.
        if (deviceId.isEmpty()) {
            val devCode = getDeviceIdentifier()
            if (devCode.isNotEmpty()) {
                MyApplication.deviceCode = devCode
                MyPreferences.getInstance(this).putDeviceCode(devCode)
                requestVersionInfo()
            }
        } else {
            MyApplication.deviceCode = MyPreferences.getInstance(this).deviceCode
            requestVersionInfo()
        }

        //監聽是否有錯誤
        errorEvent.observe(this, {
            // Gson's malformed-JSON message is treated as a 403: the dialog cannot be cancelled
            // and has no buttons, so the user cannot leave it. Any other error gets the generic
            // not-connected alert instead.
            if (errorEvent.value.toString().contains("Use JsonReader.setLenient(true) to accept malformed JSON")) {
                val dialog =
                        AlertDialog.Builder(this).setMessage(R.string.error403)
                                .setCancelable(false)
                dialog.show()
            } else {
                val msg = getString(R.string.alert_not_connect)
                DeepLinkHelper.showAlert(this, msg, false)
            }
        })
    }

    private fun startRegistrationService() {
        val intent = Intent()
        intent.setClass(this, FcmRegistrationIntentService::class.java)
        // From Android O, background service starts are restricted, so the foreground variant is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceIdentifier(): String{
        val devCode: String
        // There are three outcomes. Below O, Build.SERIAL is read without a check. On O and later
        // without READ_PHONE_STATE, the permission is requested and "" is returned. With the
        // permission, ANDROID_ID is used on Q and later, and Build.getSerial() otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // 未獲得 READ_PHONE_STATE 權限來獲得裝置序號
                // 向使用者取得權限……
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.READ_PHONE_STATE),
                    2222
                )
                return ""
            } else {
                devCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID);
                else
                    Build.getSerial()
            }
        } else {
            devCode = Build.SERIAL
        }
        return devCode
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2222 must match the request code passed in getDeviceIdentifier.
        if (requestCode == 2222) {
            var devCode = ""
            // grantResults can be empty when the request is interrupted, and that counts as a
            // denial. When granted, getDeviceIdentifier now passes its permission check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                devCode = getDeviceIdentifier()

            } else {//沒給權限
                // On denial, a random UUID hashed with Md5Hasher becomes the code. Because it is
                // saved, later launches take onCreate's stored-code branch and never ask again.
                devCode = UUID.randomUUID().toString()
                devCode = Md5Hasher.hash(devCode)

            }
            MyApplication.deviceCode = devCode
            MyPreferences.getInstance(this).putDeviceCode(devCode)
            requestVersionInfo()
        }
    }

    /**
     * 版本取得
     */

    private fun requestVersionInfo() {
        // The envelope carries a base block from buildBaseRequest plus VersionInfoReq(1)
        // serialized to a JSON string in data.
        val pkg = RequestData()
        val req = VersionInfoReq(1)
        val gson = Gson()
        val json = gson.toJson(req)
        pkg.base = DeepLinkHelper.buildBaseRequest(applicationContext)
        pkg.data = json
        scope.launch(Dispatchers.IO) {
            val result = ApiManager.getDefaultApi().getVersionInfo(pkg).await()
            withContext(Dispatchers.Main) {
                // A successful response with a null body is dropped without any message. An
                // rtn_State other than 1 shows the server's rtn_Message.
                if (result.isSuccessful) {
                    result.body()?.let { responseData ->
                        if (responseData.base.rtn_State == 1) {
                            versionInfoRes = responseData.getData(VersionInfoRes::class.java)

                            // isUpdate is compared as the string "1". On that path the app neither
                            // registers the service nor navigates; control passes to checkUpdate.
                            if (versionInfoRes.isUpdate == "1") {
                                DeepLinkHelper.checkUpdate(this@SplashActivity)
                            } else {
                                // consumerInfo is stored even when null, while accessToken keeps
                                // its previous value in that case.
                                MyPreferences.getInstance(this@SplashActivity).putStoreInfoNotLogin(versionInfoRes.consumerInfo?.consumerInfo)
                                // The access token is set only when consumerInfo is present.
                                versionInfoRes.consumerInfo?.consumerInfo?.let { MainActivity.accessToken = it }
                                startRegistrationService()
                                // The flag is cleared before the guide appears, so later launches
                                // go straight to MainActivity. First-run users get there by
                                // tapping the last page's image.
                                if (MyPreferences.getInstance(this@SplashActivity).isFirstGuide) {
                                    //設定第一次導頁已經開過
                                    MyPreferences.getInstance(this@SplashActivity).setIsFirstGuide()
                                    showBindingViews()
                                } else {
                                    openMainActivity()
                                }
                            }
                        } else {
                            DeepLinkHelper.showAlert(this@SplashActivity, responseData.base.rtn_Message, true)
                        }
                    }
                } else {
                    // Known HTTP failure codes map to their own string resources. Every other code
                    // falls through to a single generic alert.
                    when (result.code()) {
                        403 -> {
                            DeepLinkHelper.showAlert(this@SplashActivity, getString(R.string.error403),true)
                        }
                        404 -> {
                            DeepLinkHelper.showAlert(this@SplashActivity, getString(R.string.error404),true)
                        }
                        500 -> {
                            DeepLinkHelper.showAlert(this@SplashActivity, getString(R.string.error500),true)
                        }
                        503 -> {
                            DeepLinkHelper.showAlert(this@SplashActivity, getString(R.string.error503), true)
                        }
                        else -> {
                            DeepLinkHelper.showAlert(this@SplashActivity, "alert_connect_failed_msg", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 主頁
     */

    private fun openMainActivity() {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        // Copying the launch intent's action and data passes deep-link input on to MainActivity.
        intent.action = this.intent.action
        intent.data = this.intent.data
        // Existing extras are kept and get urlPackage added; otherwise a new Bundle holds
        // urlPackage alone.
        if (this.intent.extras == null) {
            val bundle = Bundle()
            bundle.putSerializable("urlPackage", versionInfoRes)
            intent.putExtras(bundle)
        } else {
            this.intent.extras?.let {
                it.putSerializable("urlPackage", versionInfoRes)
                intent.putExtras(it)
            }
        }
        startActivity(intent)
        // Finishing keeps the Back button from returning to the splash.
        finish()
    }

    private fun setupGuidePager() {
        // The version name is formatted into the R.string.version template.
        binding.titleText.text = String.format(getString(R.string.version), DeepLinkHelper.getVersionName(this))
        val images = ArrayList<Int>()
        images.add(R.drawable.icon_guide11)
        images.add(R.drawable.icon_guide12)
        images.add(R.drawable.icon_guide13)
        images.add(R.drawable.icon_guide14)

        binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pageIndicator.setSelected(position)
                // With four images, selecting position 3 shows backgroundImage, the only tap
                // target that leaves the guide. Swiping back to an earlier page hides it again.
                if (position == images.size-1) {
                    binding.backgroundImage.visibility = View.VISIBLE
                } else {
                    binding.backgroundImage.visibility = View.GONE
                }
            }
        })
        binding.bannerPager.adapter = GuideAdapter(images)
        binding.bannerPager.adapter?.notifyDataSetChanged()

        binding.pageIndicator.setCount(images.size)
        binding.pageIndicator.setSelected(0)
        binding.pageIndicator.setAnimationDuration(300)
        binding.pageIndicator.visibility = View.GONE

        // This click calls openMainActivity, which needs versionInfoRes. The image is visible only
        // after the guide is revealed from the success path.
        binding.backgroundImage.setOnClickListener { openMainActivity() }
    }

    private fun showBindingViews() {
        // Called only on first launch after a successful version check, this reveals the guide and
        // its indicator.
        binding.bannerPager.visibility = View.VISIBLE
        binding.pageIndicator.visibility = View.VISIBLE
    }
}
