/*
 * Login screen hosting a navigation graph. It closes through the close button or through a login
 * result reported by its fragments. After a login, saveLoginInfo copies the account, id, token and
 * login type from an intent into MainActivity's shared fields and into preferences. It then
 * fetches the user's favourites on a background coroutine and passes each one to the favourite
 * store. Coroutine failures go to AlertExceptionHandler. Results reach the caller through
 * setResult, and activity results are passed on to the current navigation fragment.
 */
package com.peldarel.afp.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.HeaderBinding
import app.network.ApiManager
import retrofit2.HttpException
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.FavouriteReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.response.FavouriteModel
import com.peldarel.afp.sql.FavouriteDataBase
import com.peldarel.afp.view.fragment.login.LoginType
import com.google.gson.Gson
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth.DeepLinkHelper

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: HeaderBinding
    private var exceptionHandler: CoroutineExceptionHandler =
        LoginActivity.AlertExceptionHandler(this)

    /**
     * SupervisorJob keeps one failed request from cancelling other coroutines, and onDestroy
     * cancels the scope before super runs.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)

    /**
     * This is set only when the launching intent has extras, and reading it before then throws
     * because it is lateinit.
     */
    lateinit var mainUrl : String

    private class AlertExceptionHandler(private val activity: LoginActivity) :
        AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
        /**
         * Only HttpException failures show the generic error alert. Every other coroutine failure is
         * only printed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            if (exception is HttpException) {
                val msg = activity.getString(R.string.alert_error_msg)
                DeepLinkHelper.showAlert(activity, msg, true)
            }
        }
    }

    private fun hideKeyboard() {
        // The InputMethodManager may be null here, and the safe call then skips hiding the
        // keyboard.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun initViews() {
        // The binding must be set here before hideKeyboard or setProgressVisibility use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this

        val navHostFragment: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        navController.setGraph(R.navigation.login_navigation)

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        hideKeyboard()

        val intent = this?.getIntent()
        val extras = intent?.getExtras()
        // Only a launching intent that carries userName is returned with RESULT_OK; otherwise the
        // default canceled result stands.
        if (extras?.containsKey("userName") == true)  {
            setResult(Activity.RESULT_OK, this?.getIntent())
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.TRANSPARENT
        val intent = this?.getIntent()
        val extras = intent?.getExtras()
        if (extras != null) {
            // When extras are present, a missing URL key throws at the non-null assertion.
            mainUrl = extras.getString("URL")!!
        }
        initViews()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment : Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment != null) {
            navHostFragment.childFragmentManager.let {
                // Results reach only the first child fragment, and an empty child list throws.
                val fragment = it.fragments.get(0)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * userName, userCode and CustomerInfo must each be present or the assertion throws, and
     * loginType falls back to ordinal 2 when absent. Passing true for isQueryFavourite makes the
     * activity finish with RESULT_OK once the favourite query completes.
     */
    fun saveLoginInfo(intent: Intent, isQueryFavourite: Boolean) {
        MainActivity.userAccount = intent.getStringExtra("userName")!!
        MainActivity.userId = intent.getStringExtra("userCode")!!
        MainActivity.accessToken = intent.getStringExtra("CustomerInfo")!!
        MainActivity.loginType =  LoginType.fromOrdinal(intent.getIntExtra("loginType", 2))

        MyPreferences.getInstance(applicationContext).putIsLogin(true)
        MyPreferences.getInstance(applicationContext).putStoreInfo(MainActivity.accessToken)
        MyPreferences.getInstance(this)
            .saveUserInfo(MainActivity.userAccount, MainActivity.userId, MainActivity.accessToken, MainActivity.loginType.ordinal)

        queryFavouriteInfo(isQueryFavourite)
    }

    private fun queryFavouriteInfo(isJustFinish: Boolean) {
        // If await throws, the exception handler runs and the finish step below is skipped.
        scope.launch(Dispatchers.IO) {
            val data = RequestData()
            data.data = Gson().toJson(FavouriteReq(12, MainActivity.userId, null, "TEST"))

            val api = ApiManager.getApi(HeaderModel(MainActivity.accessToken, "1511")).getMember(data)

            val response = api.await()

            withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    val missionData = response.body()
                    if (missionData != null ) {
                        // A returned idToken replaces the in-memory token when it differs: idToken
                        // abc with accessToken Bearer old gives Bearer abc. The preferences keep
                        // the token stored by saveLoginInfo.
                        if (MainActivity.userId.isNotEmpty() && missionData.idToken.toString().isNotEmpty() && missionData.idToken != null &&
                            "Bearer "+missionData.idToken != MainActivity.accessToken) {  //Update accessToken
                            MainActivity.accessToken = "Bearer "+missionData.idToken
                        }

                        // Only when rtn_State is 1 is each returned favourite inserted into the
                        // local store.
                        if (missionData.base.rtn_State == 1) {
                            val favouriteModel = missionData.getData(FavouriteModel::class.java)

                            for (favourite in favouriteModel.list_UserFavourite) {
                                // The database is looked up through the shared instance on each
                                // pass, and each favourite is handed to the DAO's getId.
                                FavouriteDataBase.getDatabase(this@LoginActivity).favouriteDao().getId(favourite)
                            }
                        }
                    }
                }
                // This runs whether or not the response succeeded, so a failed status still
                // finishes the activity when asked to.
                if (isJustFinish) {
                    this@LoginActivity.setResult(Activity.RESULT_OK)
                    this@LoginActivity.finish()
                }
            }
        }
    }

    fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    /**
     * Success returns the launching intent with RESULT_OK; failure moves the navigation stack back
     * one step instead of closing.
     */
    fun onLoginResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK, this?.getIntent())
            finish()
        } else {
            val navHostFragment: NavHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            navController.navigateUp()
        }
    }

    companion object

}
