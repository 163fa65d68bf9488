/*
 * Runs a login screen that offers account-and-password sign-in plus Facebook and Google sign-in
 * through Firebase Auth. onCreate builds the Facebook callback manager, the Firebase and Google
 * clients and the LoginViewModel, and observes the view model's userInfo and errorMessage.
 * onCreateView inflates the binding and wires the listeners, so it relies on onCreate having run
 * first. Each sign-in path sets loginType, shows the host activity's progress indicator and hands
 * its data to the view model. The userInfo result reaches onLoginSuccess, which either asks for
 * phone verification or passes an Intent to LoginActivity.saveLoginInfo.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.auth.DeepLinkHelper
import app.databinding.LoginFormBinding
import com.peldarel.afp.MainActivity
import com.peldarel.afp.R
import com.peldarel.afp.model.response.ModelUserInfo
import com.peldarel.afp.view.activity.LoginActivity
import com.peldarel.afp.view.fragment.login.LoginType
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson

class LoginFragment : Fragment() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: LoginFormBinding
    /**
     * Written only by validateEmail and validatePassword; the text watchers enable the login
     * button only while both flags are true.
     */
    private var emailValid: Boolean = false
    private var passwordValid: Boolean = false
    /**
     * Set by whichever sign-in path starts, and read in onLoginSuccess to tag the saved result;
     * starts as Guest.
     */
    private var loginType: LoginType = LoginType.Guest


    //facebook 登入
    private lateinit var callbackManager: CallbackManager
    private lateinit var auth: FirebaseAuth
    //其他第三方登入變數
    private lateinit var gso: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Exchanges a Facebook or Google credential for a Firebase session. The caller passes the
     * numeric type given to thirdLogin: 1 from the Facebook callback, 3 from the Google result.
     * The listener is scoped to the activity.
     */
    private fun signInWithCredential(credential: AuthCredential, loginType: Int) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val user = auth.currentUser

                    // When currentUser is null, nothing is sent and the progress indicator is not
                    // shown.
                    user?.run {

                        // Accounts without an e-mail fall back to the provider uid
                        val account = if (email.isNullOrEmpty()) "fb" + providerData[1].uid
                        else email!!

                        (activity as LoginActivity).setProgressVisibility(View.VISIBLE)

                        // Reads providerData[1], the second provider entry, for the uid and the
                        // JSON payload, and requires displayName to be non-null.
                        loginViewModel.thirdLogin(loginType, account,
                            displayName!!, providerData[1].uid, Gson().toJson(providerData[1]))
                    }

                } else {
                    // On this path the progress indicator has not been shown yet, so there is
                    // nothing to hide.
                    Toast.makeText(requireContext(), "Authentication failed.", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Hides the progress indicator first, because both the password path and the credential path
     * show it before calling the view model.
     */
    private fun onLoginSuccess(modelUserInfo: ModelUserInfo) {
        (activity as LoginActivity).setProgressVisibility(View.GONE)

        // When mobileVerified is below 2, a dialog that cannot be dismissed offers either
        // verification through the forgot-password destination (false plus the user info) or
        // signing out of Firebase, Facebook and Google.
        if (loginViewModel.mobileVerified < 2) {
            // The phone check saves the login with this type.
            MainActivity.loginType = loginType
            // The message TextView is looked up on the dialog that show() returns, because the
            // dialog's views exist only once it is shown.
            val textView = AlertDialog.Builder(requireContext())
                .setMessage(R.string.go_verification_tip)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok) { _, _ ->
                    val direct = LoginFragmentDirections.actionNavigationLoginToNavigationForgotPw(false, modelUserInfo)
                    findNavController().navigate(direct)
                }
                .setNegativeButton(R.string.next_check) { _, _ ->
                    findNavController().popBackStack()
                    FirebaseAuth.getInstance().signOut()
                    LoginManager.getInstance().logOut()
                    GoogleSignIn.getClient(requireActivity(), gso).signOut()
                }
                .show()
                .findViewById<TextView>(android.R.id.message)

            textView?.gravity = Gravity.CENTER

            // Returns here, so a user who has not been verified is never passed to saveLoginInfo.
            return
        }

        // loginType is stored by its ordinal, so the receiver depends on the enum's declaration
        // order.
        val result = Intent().apply {
            putExtra("userName", modelUserInfo.customer_Name)
            putExtra("userCode", modelUserInfo.customer_Code)
            putExtra("CustomerInfo", modelUserInfo.customerInfo)
            putExtra("loginType", loginType.ordinal)
        }

        (activity as LoginActivity).saveLoginInfo(result, true)
    }

    /**
     * Each field has its own first-input flag, captured by its listeners. Example: the first time
     * a user types "a" in the account field, validateEmail(true) marks it invalid but keeps the
     * tip hidden. Once the field loses focus, the flag turns false and the tip appears. From then
     * on, each keystroke shows or hides the tip.
     */
    private fun setupTextWatchers() {
        var firstInputAccount = true
        var firstInputPw = true
        binding.accountEdit.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                validateEmail(firstInputAccount)
                binding.loginButton.isEnabled = emailValid && passwordValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.accountEdit.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputAccount = false
                validateEmail(false)
            }
        }
        binding.passwordEdit.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                validatePassword(firstInputPw)
                binding.loginButton.isEnabled = emailValid && passwordValid
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.passwordEdit.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                firstInputPw = false
                validatePassword(false)
            }
        }
    }

    /**
     * registerSuccess is set to false here so that the non-null assertion in
     * togglePasswordVisibility finds a value. The Facebook callback fires only when
     * onActivityResult forwards a result to callbackManager. Cancel and error do nothing.
     */
    private fun setupClickListeners() {
        setupTextWatchers()
        loginViewModel.registerSuccess.value = false
        binding.loginButton.setOnClickListener { onLoginClicked(it) }
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                loginType = LoginType.FB
                val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
                signInWithCredential(credential, 1)
            }
            override fun onCancel() {
            }
            override fun onError(error: FacebookException) {
            }
        })
        binding.eyeIcon.setOnClickListener { togglePasswordVisibility(it) }
        binding.fbLayout.setOnClickListener { startFacebookLogin(it) }
        binding.googleLayout.setOnClickListener { startGoogleSignIn(it) }
        binding.forgotButton.setOnClickListener { navigateForgotPassword(it) }
        binding.questionButton.setOnClickListener { navigateToQA(it) }
    }

    /**
     * The result returns through onActivityResult with request code 9001.
     */
    private fun startGoogleSignIn(it: View) {
        val signInIntent = googleSignInClient.signInIntent
        // 9001: Google sign-in request code
        startActivityForResult(signInIntent, 9001)
    }

    private fun navigateForgotPassword(view: View) {
        val direct = LoginFragmentDirections.actionNavigationLoginToNavigationForgotPw(true, null)
        Navigation.findNavController(view).navigate(direct)
    }

    /**
     * Builds the QA page address from the activity's mainUrl with an isApp=1 query.
     */
    private fun navigateToQA(view: View) {
        val direct = LoginFragmentDirections.actionNavigationLoginToNavigationQuestion(
            "${(activity as LoginActivity).mainUrl}Info/QA?isApp=1")
        Navigation.findNavController(view).navigate(direct)
    }

    /**
     * Reads the raw field text; the validity checks only decide whether the button is enabled.
     */
    private fun onLoginClicked(it: View) {
        val account = binding.accountEdit.text.toString()
        val password = binding.passwordEdit.text.toString()
        loginType = LoginType.Normal
        (activity as LoginActivity).setProgressVisibility(View.VISIBLE)
        loginViewModel.login(account, password)
        hideKeyboard()
    }

    /**
     * Flips registerSuccess and posts the cursor move 50 ms later rather than running it inside
     * this click handler.
     */
    private fun togglePasswordVisibility(it: View) {
        loginViewModel.registerSuccess.value = !loginViewModel.registerSuccess.value!!
        binding.passwordEdit.postDelayed({ moveCursorToEnd() }, 50)
    }

    /**
     * Example: with 8 characters, the selection becomes index 8, right after the last one.
     */
    private fun moveCursorToEnd() {
        binding.passwordEdit.setSelection(binding.passwordEdit.text.length)
    }

    private fun startFacebookLogin(it: View) {
        LoginManager.getInstance()
            .logInWithReadPermissions(requireActivity(), listOf("email", "public_profile"))
    }

    /**
     * Checks the account text with the view model's isPhoneValid. INVISIBLE hides the tip but
     * keeps its layout space.
     */
    private fun validateEmail(isFirstInput: Boolean) {
        if (!loginViewModel.isPhoneValid(binding.accountEdit.text.toString())) {
            emailValid = false
            if (!isFirstInput) binding.accountTip.visibility = View.VISIBLE
        } else {
            binding.accountTip.visibility = View.INVISIBLE
            emailValid = true
        }
    }

    /**
     * Same pattern as validateEmail, applied to the password field and its tip.
     */
    private fun validatePassword(isFirstInput: Boolean) {
        if (!loginViewModel.isPasswordValid(binding.passwordEdit.text.toString())) {
            passwordValid = false
            if (!isFirstInput) binding.passwordTip.visibility = View.VISIBLE
        } else {
            binding.passwordTip.visibility = View.INVISIBLE
            passwordValid = true
        }
    }

    /**
     * Code 9001 is handled as a Google sign-in; every other request code is forwarded to the
     * Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9001) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                loginType = LoginType.Google
                // getResult throws ApiException on failure, which the catch below handles;
                // loginType is already Google by then.
                val account = task.getResult(ApiException::class.java)!!
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                signInWithCredential(credential, 3)
            }
            catch (e: ApiException) {
                // A failed Google sign-in is printed and shown to the user, and the progress
                // indicator is not changed.
                println("textext " + e)
                Toast.makeText(requireContext(), "Authentication failed.", Toast.LENGTH_SHORT).show()
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        auth = FirebaseAuth.getInstance()

        // The ID token is requested because onActivityResult builds the Firebase credential from
        // account.idToken.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Creating the view model straight from the factory gives a new instance on every
        // onCreate, not one kept in the fragment's ViewModelStore.
        loginViewModel = ViewModelProvider.NewInstanceFactory()
            .create(LoginViewModel::class.java)

        loginViewModel.userInfo.observe(this) { onLoginSuccess(it) }

        // Every error hides the progress indicator before showing the alert.
        loginViewModel.errorMessage.observe(this) {
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            DeepLinkHelper.showAlert(activity, it, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        // Must run after the inflate above and after onCreate, because the listeners use both the
        // binding and loginViewModel.
        setupClickListeners()
        return binding.root
    }
}
