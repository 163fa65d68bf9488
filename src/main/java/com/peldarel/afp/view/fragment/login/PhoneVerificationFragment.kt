/*
 * Drives a phone verification screen used either for a forgotten password or as an extra login
 * step, chosen by the isForgotPage navigation argument that onCreate reads before the view is
 * built. The phone and code fields are checked locally as the user types and on blur, the phone is
 * also checked with the server through LoginViewModel, and the submit button is enabled only while
 * both local checks pass. Requesting a code calls getCode; the result arrives through the
 * verifiedInfo LiveData and starts a 60-second resend countdown driven by a Handler. Submitting
 * writes the typed values into that stored VerifiedInfoData and calls validateCode; the forgot
 * path then moves to password reset, while the login path stores credentials through LoginActivity
 * or through MainActivity and preferences. Each of the four callbacks bound in onCreate hides the
 * loading indicator that the button handlers show.
 */
package com.peldarel.afp.view.fragment.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.VerifiedInfoData
import com.peldarel.afp.model.response.ModelUserInfo
import com.peldarel.afp.model.response.ResponseMissionData
import com.peldarel.afp.view.activity.LoginActivity
import app.databinding.ToolbarPageBinding
import app.login.ForgotPwFragmentDirections
import app.login.LoginViewModel
import app.login.PhoneVerificationFragmentArgs
import app.auth.DeepLinkHelper

/**
 * 登入 -> 取得驗證碼/忘記密碼
 */
class PhoneVerificationFragment : Fragment() {

    private lateinit var binding: ToolbarPageBinding
    private lateinit var loginViewModel: LoginViewModel


    /**
     * Seconds left before another code may be requested; startCountdown sets it to 60,
     * tickCountdown shows and then decrements it, and onPause keeps it so onResume continues from
     * the same value.
     */
    private var countdownSeconds = 0
    /**
     * Server data from the last code request; it stays null until a code has been requested, and
     * onSubmitClicked fills in the typed phone and code before validation.
     */
    private var verifiedInfo: VerifiedInfoData? = null
    private var userInfo: ModelUserInfo? = null
    private var isForgotPassword = false
    /**
     * Both flags hold local format results only, not server existence; the text watchers combine
     * them to enable validButton.
     */
    private var isPhoneValid = false
    private var isCodeValid = false
    /**
     * One Handler and one Runnable, so that post, postDelayed and removeCallbacks all act on the
     * same countdown task.
     */
    private val handler = Handler()
    private val countdownTask = Runnable { tickCountdown() }
    // View建立
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_phone_verification, container, false)
        binding.lifecycleOwner = this
        // setupViews reads isForgotPassword, which is already set because onCreate runs before
        // onCreateView.
        setupViews()
        // A null or false result counts as an unknown number in updateButtonState; observing with
        // viewLifecycleOwner ties this observer to the view rather than to the fragment.
        loginViewModel.phoneExists.observe(viewLifecycleOwner) { isValid -> updateButtonState(isValid) }
        return binding.root
    }
    // 頁面建立
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MainActivity) {
            (activity as MainActivity).setBottomNavVisibilityOnUiThread(View.GONE)
        }
        arguments?.let {
            val args = PhoneVerificationFragmentArgs.fromBundle(it)
            isForgotPassword = args.isForgotPage
            userInfo = args.userInfo
        }
        // Obtained through ViewModelProvider(this), so the instance is kept in this fragment's
        // ViewModelStore and survives configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // These four observers use the fragment as owner, and each handler turns the loading
        // indicator off before it acts.
        loginViewModel.validatedInfo.observe(this) { data -> onVerifySuccess(data) }
        loginViewModel.verificationData.observe(this) { data -> onSendCodeSuccess(data) }
        loginViewModel.verifiedInfo.observe(this) { data -> startCountdown(data) }
        loginViewModel.errorMessage.observe(this) { error -> showErrorMessage(error) }
    }
    // 關閉隱藏鍵盤
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
    // 電話欄位驗證
    private fun validatePhone(inputFlag: Boolean) {
        // If the format passes, the tip is hidden and checkPhone is called, and the server's
        // answer reaches updateButtonState. If it fails, the format tip appears only when the flag
        // is false, meaning the field has lost focus at least once.
        if (!loginViewModel.isPhoneValid(binding.accountEdit.text.toString())) {
            isPhoneValid = false
            if (!inputFlag) binding.accountTip.visibility = View.VISIBLE
            // No server check runs on an invalid format, so any earlier not-exist tip is cleared.
            binding.accountNotExistTip.visibility = View.GONE
        } else {
            binding.accountTip.visibility = View.INVISIBLE
            isPhoneValid = true
            loginViewModel.checkPhone(binding.accountEdit.text.toString())
        }
    }
    // 驗證碼欄位驗證
    private fun validateCode(hasFocus: Boolean) {
        // The flag passed here is firstInputCode from the watcher, or false from the focus
        // listener, so the code tip stays hidden until the field is first left.
        if (!loginViewModel.isCodeValid(binding.verificationCodeEdit.text.toString())) {
            isCodeValid = false
            if (!hasFocus) binding.codeTip.visibility = View.VISIBLE
        } else {
            binding.codeTip.visibility = View.INVISIBLE
            isCodeValid = true
        }
    }
    // 控件狀態的更新邏輯
    private fun updateButtonState(isPhoneCheck: Boolean?) {
        // 確定按鈕的啟用狀態
        val isPhoneValid = isPhoneCheck == true
        // Example: a well-formed number that the server reports as unknown shows the not-exist tip
        // and swaps codeButton for codeButtonEnable. An empty field goes to the else branch even
        // on false, so clearing the field restores codeButton.
        if (!isPhoneValid && binding.accountEdit.text.isNotEmpty()) {
            // 電話號碼不存在
            binding.apply {
                accountNotExistTip.visibility = View.VISIBLE
                codeButton.visibility = View.GONE
                codeButtonEnable.visibility = View.VISIBLE
                codeButton.isClickable = false
            }
        } else {
            // 電話號碼存在或未輸入
            binding.apply {
                accountNotExistTip.visibility = View.GONE
                codeButton.isClickable = true
                codeButton.visibility = View.VISIBLE
                codeButtonEnable.visibility = View.GONE
            }
        }
    }
    // 頁面建立後配置
    private fun setupViews() {
        // Forgot mode changes the title and tips; login mode changes only the label and hint of
        // the phone field.
        if (isForgotPassword) {
            // UI(忘記密碼)
            binding.toolbarTitle.text = getString(R.string.title_forgot_pw)
            binding.tipText.text = getString(R.string.forgot_pw_tip)
            binding.tip2Text.visibility = View.GONE
        } else {
            // UI(驗證登入)
            binding.labelText.text = getString(R.string.phone_label)
            binding.accountEdit.hint = getString(R.string.phone_hint)
        }
        setupTextWatchers()
        // 取得驗證碼按鈕
        binding.codeButton.setOnClickListener { onGetCodeClicked(it) }
        // 送出按鈕
        binding.validButton.setOnClickListener { onSubmitClicked(it) }
        // 返回按鈕
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }
    // 監聽文字輸入後
    private fun setupTextWatchers() {
        // Local flags shared by the watcher and the focus listener of each field. Each turns false
        // on its field's first blur and never turns back, so after that, typing shows format tips
        // at once.
        var firstInputAccount = true
        var firstInputCode = true
        // 電話號碼輸入框
        binding.accountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                validatePhone(firstInputAccount)
                // Each watcher updates its own field's flag and then recomputes the button from
                // both flags.
                binding.validButton.isEnabled = isPhoneValid && isCodeValid
            }
        })
        // 電話號碼輸入框焦點事件
        binding.accountEdit.setOnFocusChangeListener { view1, hasFocus ->
            if (!hasFocus) {
                firstInputAccount = false
                validatePhone(false)
            }
        }
        //　驗證碼輸入框
        binding.verificationCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                validateCode(firstInputCode)
                binding.validButton.isEnabled = isPhoneValid && isCodeValid
            }
        })
        // 驗證碼輸入框焦點事件
        binding.verificationCodeEdit.setOnFocusChangeListener { view1, hasFocus ->
            if (!hasFocus) {
                firstInputCode = false
                validateCode(false)
            }
        }
    }
    // API傳回錯誤訊息
    private fun showErrorMessage(error: String) {
        // Loading is hidden first so the alert is not left behind a spinner.
        setActivityLoading(View.GONE)
        DeepLinkHelper.showAlert(activity, error, false)
    }
    // API比對驗證碼成功
    private fun onVerifySuccess(data: VerifiedInfoData) {
        setActivityLoading(View.GONE)
        // Only forgot mode acts here. The dialog cannot be cancelled; OK copies the current phone
        // into data and navigates to password reset with it.
        if (isForgotPassword) {
            // 忘記密碼驗證碼比對
            AlertDialog.Builder(requireActivity()).setMessage(R.string.code_success)
                .setCancelable(false).setPositiveButton(R.string.common_ok) { dialog, which ->
                    // 跳轉到重設密碼
                    data.verifiedPhone = binding.accountEdit.text.toString()
                    val action = ForgotPwFragmentDirections.actionForgotPwToResetPw(data)
                    binding.root.findNavController().navigate(action)
                }.show()
        }
    }
    // API驗證登入成功
    private fun onSendCodeSuccess(data: ResponseMissionData.VerificationData) {
        setActivityLoading(View.GONE)
        AlertDialog.Builder(requireActivity()).setMessage(R.string.code_success2)
            .setCancelable(false).setPositiveButton(R.string.common_ok) { dialog, which ->
                if (activity is LoginActivity) {
                    // 登入Activity提供登入資訊
                    userInfo?.let { user ->
                        val intent = Intent().apply {
                            putExtra("userName", user.customer_Name)
                            putExtra("userCode", data.userCode)
                            putExtra("CustomerInfo", data.customerInfo)
                            putExtra("loginType", MainActivity.loginType.ordinal)
                        }
                        (activity as LoginActivity).saveLoginInfo(intent, true)
                    }
                } else {
                    // 首頁提供登入資訊
                    MainActivity.userId = data.userCode
                    MainActivity.accessToken = data.customerInfo
                    MyPreferences.getInstance(requireActivity()).saveUserInfo(
                        MainActivity.userAccount,
                        data.userCode,
                        data.customerInfo,
                        MainActivity.loginType.ordinal
                    )
                    // 返回上頁
                    findNavController().navigateUp()
                }
            }.show()
    }
    // API傳送驗證碼後開始倒數
    private fun startCountdown(data: VerifiedInfoData) {
        setActivityLoading(View.GONE)
        // The first post runs at once, so 60 appears without a delay; codeButton stays disabled
        // until tickCountdown reaches zero.
        countdownSeconds = 60
        binding.codeButton.isEnabled = false
        handler.post(countdownTask)
        // Kept for onSubmitClicked, which fills it and sends it back for validation.
        verifiedInfo = data
    }
    // 重發碼秒數更新
    private fun tickCountdown() {
        // The postfix decrement shows the current value first. From 60, the button shows 60
        // through 1 at one-second steps, and the tick about 60 seconds later finds 0, restores the
        // text and re-enables the button.
        if (countdownSeconds > 0) {
            binding.codeButton.text = String.format(
                getString(R.string.code_hint2),
                countdownSeconds--
            )
            handler.postDelayed(countdownTask, 1000)
        } else {
            binding.codeButton.text = getString(R.string.get_code)
            binding.codeButton.isEnabled = true
            // Clears any tick still queued, so the countdown ends here.
            handler.removeCallbacks(countdownTask)
        }
    }
    // Loading圈圈
    private fun setActivityLoading(visibility: Int) {
        // A null activity, or a host of another type, leaves the indicator unchanged.
        activity?.let {
            when (it) {
                is LoginActivity -> it.setProgressVisibility(visibility)
                is MainActivity -> it.setLoadingVisibility(visibility)
            }
        }
    }
    // 取得驗證碼事件
    private fun onGetCodeClicked(view: View) {
        val phone = binding.accountEdit.text.toString()
        // The tip is cleared first and shown again only if the number still fails the format
        // check.
        binding.accountTip.visibility = View.INVISIBLE

        // 帳號欄位驗證
        val isValidPhone = loginViewModel.isPhoneValid(phone)
        if (!isValidPhone) {
            binding.accountEdit.requestFocus()
            binding.accountTip.visibility = View.VISIBLE
        } else {
            // API取得驗證碼
            setActivityLoading(View.VISIBLE)
            if (isForgotPassword) {
                // Forgot mode sends only the phone; login mode also sends the customer code and
                // customerInfo from the navigation argument.
                loginViewModel.getCode(2, 12, phone)
            } else {
                loginViewModel.getCode(11, 11, phone, userInfo?.customer_Code, userInfo?.customerInfo)
            }
        }
        // 隱藏鍵盤
        hideKeyboard()
    }
    // 下一步按鈕事件
    private fun onSubmitClicked(view: View) {
        // Loading is shown before any check. If no code has been requested yet, verifiedInfo is
        // still null, apply is skipped and null goes to validateCode.
        setActivityLoading(View.VISIBLE)
        // API比對驗證碼
        if (isForgotPassword) {
            // 忘記密碼驗證碼比對
            verifiedInfo?.apply {
                verifiedPhone = binding.accountEdit.text.toString()
                verifiedCode = binding.verificationCodeEdit.text.toString()
            }
            // API驗證碼比對
            loginViewModel.validateCode(21, 2, verifiedInfo)
        } else {
            // 驗證碼比對
            verifiedInfo?.apply {
                verifiedPhone = binding.accountEdit.text.toString()
                verifiedCode = binding.verificationCodeEdit.text.toString()
            }
            // API驗證碼比對
            loginViewModel.validateCode(
                21, 11,
                verifiedInfo, userInfo?.customer_Code, userInfo?.customerInfo
            )
        }
        // 隱藏鍵盤
        hideKeyboard()
    }
    // 返回鍵事件
    private fun onBackClicked(view: View) {
        // Returns to the previous page.
        view.findNavController().navigateUp()
    }
    // ---生命週期---
    // 停止倒數
    override fun onPause() {
        super.onPause()
        // Stops the ticks while the page is hidden; countdownSeconds is kept, so time spent paused
        // does not count.
        handler.removeCallbacks(countdownTask)
    }
    // 繼續倒數
    override fun onResume() {
        super.onResume()
        // Example: if the page pauses right after showing 1, the seconds are already 0 but the
        // button is still disabled, so the task is posted again and its next run re-enables the
        // button.
        if (countdownSeconds > 0 || !binding.codeButton.isEnabled) {
            handler.post(countdownTask)
        }
    }

    companion object
}
