/*
 * Runs a phone sign-up screen. Five text fields and a terms checkbox each set a validity flag
 * through TextWatchers and focus listeners, and updateSubmitButton enables the register control
 * only when all six flags are true. Requesting a code calls getCode, and the verifiedInfo observer
 * stores the reply and starts a resend countdown that a Handler reposts each second, stopped in
 * onPause and restarted in onResume. Submitting calls register with that stored data, and the
 * userInfo observer then either saves the account and offers social binding, or moves to the
 * forgot-password destination.
 */
package app.login

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.auth.ImageViews
import app.databinding.RegisterFragmentBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.VerifiedInfoData
import com.peldarel.afp.model.response.ModelUserInfo
import com.peldarel.afp.view.activity.LoginActivity
import com.peldarel.afp.view.activity.MainWebviewActivity
import com.peldarel.afp.view.fragment.login.LoginType

class RegisterFragment : Fragment() {

    private lateinit var binding: RegisterFragmentBinding
    /**
     * Created straight from NewInstanceFactory rather than through a ViewModelProvider store, so
     * each fragment instance builds its own LoginViewModel, and configuration changes do not keep
     * it.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the last account the view model delivered, passed as an argument when navigating to
     * the forgot-password destination.
     */
    private var userInfo: ModelUserInfo? = null
    /**
     * Stays null until a code has been sent, so a submit before that passes null verification data
     * to register.
     */
    private var verifiedInfo: VerifiedInfoData? = null

    /**
     * Seconds left before a code can be resent. A value above zero means a countdown is running,
     * which onResume uses to restart it.
     */
    private var countdown: Int = 0
    private val handler = Handler()

    // 카운트다운 한 틱을 실행하는 콜백입니다.
    private val countdownTask = Runnable { onCountdownTick() }

    /**
     * updateSubmitButton ANDs all six flags. Each flag is written only by its own validator or,
     * for termsChecked, by the checkbox listener.
     */
    private var nameValid = false
    private var phoneValid = false
    private var codeValid = false
    private var passwordValid = false
    private var passwordMatch = false
    private var termsChecked = false

    private fun hideKeyboard() {
        // The safe cast keeps this from throwing if the service is not an InputMethodManager.
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * 모든 필드를 확인한 후 사용자가 가입 버튼을 클릭할 수 있는지 여부를 업데이트합니다.
     */
    private fun updateSubmitButton() {
        // privacyPolicyText is the control whose click handler calls register, so its enabled
        // state is what gates submission.
        binding.privacyPolicyText.isEnabled = phoneValid && codeValid &&
                nameValid && passwordValid && passwordMatch && termsChecked
    }

    private fun openWebPage(url: String) {
        val intent = Intent()
        intent.setClass(requireContext(), MainWebviewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("URL", url)
        bundle.putBoolean("SHOW_AD", false)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The MainActivity statics are assigned first because the preference calls below read their
     * values back from those statics, so reordering would persist stale values.
     */
    private fun saveUserInfo2(info: ModelUserInfo) {
        MainActivity.userAccount = info.customer_Name
        MainActivity.userId = info.customer_Code
        MainActivity.accessToken = info.customerInfo
        MainActivity.loginType = LoginType.Normal
        MyPreferences.getInstance(activity?.applicationContext).putIsLogin(true)
        MyPreferences.getInstance(activity?.applicationContext)
            .putStoreInfo(MainActivity.accessToken)
        MyPreferences.getInstance(activity?.applicationContext).saveUserInfo(
            MainActivity.userAccount,
            MainActivity.userId,
            MainActivity.accessToken,
            MainActivity.loginType.ordinal
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginViewModel = ViewModelProvider.NewInstanceFactory().create(LoginViewModel::class.java)
        // LiveData delivers only once the fragment is started, which comes after onCreateView has
        // set binding, so touching binding here is valid.
        loginViewModel.userInfo.observe(this) { modelUserInfo ->
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            userInfo = modelUserInfo
            // For example, mobileVerified of 2 or 3 saves the account and shows the binding
            // dialog, while 0 or 1 navigates to forgot-password with false and the received user
            // info.
            if (loginViewModel.mobileVerified >= 2) {
                saveUserInfo2(modelUserInfo)
                // One intent serves both dialog buttons: each sets it as the activity result, and
                // the positive button also installs it as the activity's own intent.
                val intent = buildResultIntent(modelUserInfo)
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.go_binding_social)
                    .setCancelable(false)
                    .setPositiveButton(R.string.now_binding) { _: DialogInterface, _: Int ->
                        activity?.intent = intent
                        // The positive path sets the result but does not finish the activity, so
                        // the user stays on the binding destination.
                        val action = LoginFragmentDirections.actionNavigationLoginToNavigationBindingSocial()
                        findNavController().navigate(action)
                        activity?.setResult(RESULT_OK, intent)
                    }.setNegativeButton(R.string.next_check) { _: DialogInterface, _: Int ->
                        activity?.setResult(RESULT_OK, intent)
                        activity?.finish()
                    }.show()
                // The message view is looked up after show(), because the dialog's content views
                // are only created when it is shown.
                val tvMessage = alertDialog.findViewById<TextView>(android.R.id.message)
                tvMessage?.gravity = Gravity.CENTER
            } else {
                val action = LoginFragmentDirections.actionNavigationLoginToNavigationForgotPw(false, userInfo)
                findNavController().navigate(action)
            }
        }
        loginViewModel.errorMessage.observe(this) {
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            DeepLinkHelper.showAlert(activity, it, false)
        }
        loginViewModel.verifiedInfo.observe(this) {
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            // The first tick shows 60 and counts down to 1, then the 0 case restores the button.
            countdown = 60
            // 인증 코드가 전송되면 재전송 대기 타이머를 시작합니다.
            binding.codeButton.isEnabled = false
            handler.post(countdownTask)
            verifiedInfo = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // lifecycleOwner must be set for data-bound LiveData in the layout to update the views.
        binding = DataBindingUtil.inflate<RegisterFragmentBinding>(
            inflater,
            R.layout.fragment_register,
            container,
            false
        ).apply {
            this.lifecycleOwner = this@RegisterFragment
            this.viewModel = loginViewModel
        }
        // Must run after binding is assigned, since it registers listeners on the bound views.
        setupClickListeners()

        // isClickable is set here, separately from the isEnabled flag the countdown toggles. Empty
        // account text is treated the same as an existing number.
        loginViewModel.phoneExists.observe(viewLifecycleOwner) { isPhoneExists ->
            if (isPhoneExists == true) {
                binding.accountExistTip.visibility = View.VISIBLE
                binding.codeButton.isClickable = false
                binding.codeButtonEnable.visibility = View.VISIBLE
            } else {
                if (binding.accountEdit.text.isNotEmpty()) {
                    binding.accountExistTip.visibility = View.GONE
                    binding.codeButton.visibility = View.VISIBLE
                    binding.codeButtonEnable.visibility = View.GONE
                    binding.codeButton.isClickable = true
                } else {
                    binding.accountExistTip.visibility = View.VISIBLE
                    binding.codeButton.isClickable = false
                    binding.codeButtonEnable.visibility = View.VISIBLE
                }
            }
        }
        return binding.root
    }

    /**
     * These locals are captured by the listener lambdas below. Each one turns false when its field
     * first loses focus, and nothing sets it back to true for this view.
     */
    private fun setupTextWatchers() {
        var firstInputAccount = true
        var firstInputCheckPassword = true
        var firstInputCode = true
        var firstInputPassword = true
        var firstInputNick = true
        binding.nickEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // While firstInputNick is still true, typing updates nameValid without showing the
                // empty-name label.
                validateName(firstInputNick)
                updateSubmitButton()
            }
        })
        binding.nickEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputNick = false
                validateName(false)
            }
        }
        binding.accountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // validateAccount does not use its argument, so the account tip can appear while
                // the user is still typing.
                validateAccount(firstInputAccount)
                updateSubmitButton()
            }
        })

        // Blurring re-runs validation so that a field left untouched still updates its flag and
        // tip.
        binding.accountEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputAccount = false
                validateAccount(false)
            }
        }
        binding.checkPasswordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The checkPasswordEdit text is checked against the password rules, and
                // firstInputPassword tracks focus on passwordEdit, so the match is rechecked only
                // after passwordEdit has lost focus once.
                validatePassword(firstInputCheckPassword, firstInputPassword)
                updateSubmitButton()
            }
        })

        binding.checkPasswordEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputCheckPassword = false
                // Passes the current firstInputPassword, so the match is rechecked on blur only
                // once passwordEdit has already lost focus.
                validatePassword(firstInputCheckPassword, firstInputPassword)
            }
        }
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Edits to passwordEdit recheck only the match. The rule check runs from
                // checkPasswordEdit's listeners.
                validatePasswordMatch(firstInputPassword)
                updateSubmitButton()
            }
        })

        binding.passwordEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputPassword = false
                validatePasswordMatch(false)
            }
        }
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validateCode(firstInputCode)
                updateSubmitButton()
            }
        })

        binding.codeEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputCode = false
                validateCode(false)
            }
        }

        binding.policyCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            termsChecked = isChecked
            // label6Text is hidden with INVISIBLE rather than GONE, so the layout keeps its space.
            binding.label6Text.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            updateSubmitButton()
        }
    }

    private fun setupClickListeners() {
        // The eye-icon handlers negate these values with !!, so both must be non-null before any
        // tap. That is why they start as false here.
        loginViewModel.registerSuccess.value = false
        loginViewModel.loginSuccess.value = false
        setupTextWatchers()
        binding.codeButton.setOnClickListener {
            val phone: String = binding.accountEdit.text.toString()
            binding.accountTip.visibility = View.INVISIBLE
            // The tip is reset to INVISIBLE above, so an invalid number shows it again and focuses
            // the field, and no request is sent.
            if (!loginViewModel.isPhoneValid(phone)) {
                binding.accountEdit.requestFocus()
                binding.accountTip.visibility = View.VISIBLE
            } else {
                (activity as LoginActivity).setProgressVisibility(View.VISIBLE)
                loginViewModel.getCode(1, 11, phone)
            }
            hideKeyboard()
        }
        binding.privacyPolicyText.setOnClickListener {
            val username: String = binding.nickEdit.text.toString()
            val phone: String = binding.accountEdit.text.toString()
            // The password sent to register is read from checkPasswordEdit.
            val password: String = binding.checkPasswordEdit.text.toString()
            val pincode: String = binding.codeEdit.text.toString()
            (activity as LoginActivity).setProgressVisibility(View.VISIBLE)
            // apply changes the stored verifiedInfo object in place, so it keeps the latest phone
            // and code. If no code was sent yet, verifiedData is null.
            val verifiedData = verifiedInfo?.apply {
                verifiedPhone = phone
                verifiedCode = pincode
            }

            loginViewModel.register(username, phone, verifiedData, password)
            hideKeyboard()
        }

        binding.checkPasswordEyeIcon.setOnClickListener {
            loginViewModel.registerSuccess.value = !loginViewModel.registerSuccess.value!!
            // After 50 ms the cursor is moved to the end of the text, so the toggle does not leave
            // it elsewhere.
            binding.checkPasswordEdit.postDelayed({
                binding.checkPasswordEdit.setSelection(binding.checkPasswordEdit.text.length)
            }, 50)
        }

        binding.passwordEyeIcon.setOnClickListener {
            loginViewModel.loginSuccess.value = !loginViewModel.loginSuccess.value!!
            binding.passwordEdit.postDelayed({
                binding.passwordEdit.setSelection(binding.passwordEdit.text.length)
            }, 50)
        }

        binding.userTermsText.setOnClickListener {
            // The path is appended directly to mainUrl, so any separating slash must already be
            // part of mainUrl.
            openWebPage((activity as LoginActivity).mainUrl + "Info/Terms")
        }
        binding.policyTipText.setOnClickListener {
            openWebPage((activity as LoginActivity).mainUrl + "Info/Privacy")
        }
    }

    /**
     * 전화번호를 확인하고, 유효하면 이미 가입된 번호인지 조회합니다.
     */
    private fun validateAccount(init: Boolean) {
        // Each edit that yields a valid number triggers another checkPhone lookup. The result
        // arrives through the phoneExists observer set up in onCreateView.
        val phone = binding.accountEdit.text.toString()
        if (!loginViewModel.isPhoneValid(phone)) {
            phoneValid = false
            binding.accountTip.visibility = View.VISIBLE
            binding.accountExistTip.visibility = View.GONE
        } else {
            binding.accountTip.visibility = View.INVISIBLE
            phoneValid = true
            // phoneValid becomes true before the lookup answers, so a number that is already
            // registered still counts as valid for the submit gate.
            loginViewModel.checkPhone(phone)
        }
    }

    /**
     * 코드를 확인하되, 초점을 잃을 때만 오류 표시와 함께 코드를 확인합니다.
     */
    private fun validateCode(init: Boolean) {
        val code = binding.codeEdit.text.toString()
        // While init is true, an invalid code clears codeValid but leaves any tip that is already
        // showing.
        if (!loginViewModel.isCodeValid(code)) {
            codeValid = false
            if (!init) {
                binding.codeTip.visibility = View.VISIBLE
            }
        } else {
            binding.codeTip.visibility = View.INVISIBLE
            codeValid = true
        }
    }

    /**
     * 비밀번호 확인 텍스트가 일치하는지 여부를 표시하면서 확인합니다.
     * 필드가 초점을 잃을 때만 오류가 표시됩니다.
     */
    private fun validatePasswordMatch(init: Boolean) {
        val password1 = binding.checkPasswordEdit.text.toString()
        val password2 = binding.passwordEdit.text.toString()
        // Two empty fields count as a match and set passwordMatch to true.
        if (password1 != password2) {
            passwordMatch = false
            if (!init) {
                binding.passwordTip.visibility = View.VISIBLE
            }
        } else {
            binding.passwordTip.visibility = View.INVISIBLE
            passwordMatch = true
        }
    }

    /**
     * 사용자 이름 필드가 비어 있지 않은지 확인하면서 확인합니다.
     * 필드가 초점을 잃을 때만 오류가 표시됩니다.
     */
    private fun validateName(init: Boolean) {
        val name = binding.nickEdit.text.toString()
        if (name.isEmpty()) {
            nameValid = false
            if (!init) {
                binding.label4Text.visibility = View.VISIBLE
            }
        } else {
            binding.label4Text.visibility = View.INVISIBLE
            nameValid = true
        }
    }

    /**
     * 텍스트가 비밀번호 규칙에 허용되는지 확인하면서 비밀번호를 확인합니다.
     * 필드가 초점을 잃을 때만 오류가 표시됩니다.
     */
    private fun validatePassword(init: Boolean, initResult: Boolean) {
        // The rules are checked against checkPasswordEdit. The match check below compares it with
        // passwordEdit.
        val password = binding.checkPasswordEdit.text.toString()
        if (!loginViewModel.isPasswordValid(password)) {
            passwordValid = false
            if (!init) {
                binding.label5Text.visibility = View.VISIBLE
            }
        } else {
            // When initResult is false, passwordEdit has been blurred before, so the match is
            // revalidated with its tip allowed to show.
            if (!initResult)
                validatePasswordMatch(initResult)
            binding.label5Text.visibility = View.INVISIBLE
            passwordValid = true
        }
    }

    /**
     * Carries the account under the keys userName, userCode and CustomerInfo, with loginType fixed
     * to Normal's ordinal.
     */
    private fun buildResultIntent(modelUserInfo: ModelUserInfo): Intent {
        val intent = Intent()
        intent.putExtra("userName", modelUserInfo.customer_Name)
        intent.putExtra("userCode", modelUserInfo.customer_Code)
        intent.putExtra("CustomerInfo", modelUserInfo.customerInfo)
        intent.putExtra("loginType", LoginType.Normal.ordinal)
        return intent
    }

    /**
     * countdown-- shows the value before decrementing it. With countdown at 2, this tick shows 2
     * and leaves 1, the next shows 1 and leaves 0, and the one after resets the button.
     */
    private fun onCountdownTick() {
        if (countdown > 0) {
            // 카운트다운 타이머를 업데이트합니다.
            binding.codeButton.text =
                String.format(getString(R.string.code_hint2), countdown--)
            // 1초 후에 이 코드를 다시 실행합니다.
            handler.postDelayed(countdownTask, 1000)
        } else {
            // 카운트다운이 완료되면 "인증 코드 받기"에 대한 버튼 텍스트를 재설정합니다.
            // 버튼을 다시 사용합니다. 카운트다운을 처음부터 시작할 수 있습니다.
            binding.codeButton.text = getString(R.string.get_code)
            // Re-enabling the button undoes the isEnabled = false set in the verifiedInfo
            // observer.
            binding.codeButton.isEnabled = true
            // 실행 가능 중지
            handler.removeCallbacks(countdownTask)
        }
    }

    /**
     * Removing the pending callback freezes countdown at its current value instead of dropping it.
     */
    override fun onPause() {
        super.onPause()
        // 화면이 일시 중지되면 카운트다운을 멈춥니다.
        handler.removeCallbacks(countdownTask)
    }

    override fun onResume() {
        super.onResume()
        // 활동이 계속되면 카운트다운 타이머가 계속 실행되어야 합니다.
        if (countdown > 0) {
            // Resumes from the frozen countdown value, so time spent paused does not count toward
            // the wait.
            handler.post(countdownTask)
        }
        // 가입 버튼이 화면 아래로 벗어나면 레이아웃의 최소 높이를 조정합니다.
        val buttonBottom = binding.privacyPolicyText.bottom
        // For example, if root height is 800 px, the button bottom is 850 px and 20 dp is 60 px,
        // the minimum height becomes 800 + (850 + 60 − 800) = 910, which is the button bottom plus
        // 20 dp.
        val diffAmount = buttonBottom - binding.root.height
        if (diffAmount > 0) {
            binding.topLayout.minimumHeight =
                binding.root.height + (binding.privacyPolicyText.bottom + ImageViews.dpToPx(20) - binding.root.height)
        }
    }
}
