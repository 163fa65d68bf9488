/*
 * Lets the user link a Facebook or Google account and shows which social modes are already bound.
 * On create it asks the view model for the bound modes, then disables and relabels the matching
 * buttons. Tapping a button starts that provider's sign-in, and the result returns through
 * onActivityResult. Both paths turn the provider token into a Firebase credential, sign in with
 * it, and pass the uid and JSON of the second provider entry to the view model. The socialList,
 * bindingResult and errorMessage observers hide the progress bar and then either update the
 * buttons or show an alert.
 */
package com.peldarel.afp.view.fragment.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.DeepLinkHelper
import app.databinding.ToolbarLoadingBaseBinding
import app.login.BindingSocialViewModel
import com.peldarel.afp.R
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
import com.google.gson.Gson

class BindingSocialActivity : AppCompatActivity() {
    private lateinit var binding: ToolbarLoadingBaseBinding
    /**
     * onActivityResult forwards every result not tagged RC_SIGN_IN here, which is how the
     * registered FacebookCallback gets invoked.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInOptions: GoogleSignInOptions
    private lateinit var googleSignInClient: GoogleSignInClient
    
    // Single ViewModel instance
    private lateinit var bindingSocialViewModel: BindingSocialViewModel

    companion object {
        /**
         * Request code that onActivityResult checks to tell the Google sign-in result apart from
         * Facebook's.
         */
        private const val RC_SIGN_IN = 9001
    }

    private fun closeScreen() {
        finish()
    }

    // Marks the button of the given social mode (1 = Facebook, 3 = Google) as already bound
    private fun updateBoundState(type: Int) {
        // Any mode other than 1 or 3 is ignored, so a list entry with an unknown mode leaves both
        // buttons unchanged.
        when (type) {
            1 -> {
                binding.titleText.isEnabled = false
                binding.titleText.text = getString(R.string.bound)
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.dark_blue3))
            }
            3 -> {
                binding.subtitleText.isEnabled = false
                binding.subtitleText.text = getString(R.string.bound)
                binding.subtitleText.setTextColor(ContextCompat.getColor(binding.subtitleText.context, R.color.dark_blue3))
            }
        }
    }

    private fun signInWithCredential(credential: AuthCredential, mode: Int) {
        // Passing the activity scopes the listener to it, so the listener is dropped once the
        // activity stops.
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val user = auth.currentUser
                user?.let {
                    // The progress bar only shows after Firebase sign-in succeeds, and one of the
                    // observers hides it again.
                    setProgressVisibility(View.VISIBLE)
                    // The id and the JSON both come from the same second entry of providerData, so
                    // the view model receives the uid together with its full record.
                    val thirdId = it.providerData[1].uid
                    val thirdProvider = Gson().toJson(it.providerData[1])
                    bindingSocialViewModel.bindingSocial(mode, thirdId, thirdProvider)
                }
            } else {
                // On failure the view model is not called, so the bound state of the buttons stays
                // as it was.
                Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupBinding() {
        with(window) {
            statusBarColor = Color.TRANSPARENT
        }
        // The content view must be set before setupListeners, because the listeners attach to
        // views in this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_binding_social)
        binding.lifecycleOwner = this
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The status query that follows shows the progress bar; it is hidden again by the
        // socialList or errorMessage observer.
        setupListeners()

        // Let's call ViewModel fun to query social status
        setProgressVisibility(View.VISIBLE)
        bindingSocialViewModel.queryListStatus()
    }

    private fun setupListeners() {
        binding.backImage.setOnClickListener {
            closeScreen()
        }

        // The callback fires only when callbackManager receives the Facebook result from
        // onActivityResult.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    "facebook:onSuccess:$loginResult"
                    // Mode 1 matches the titleText branch in updateBoundState.
                    val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
                    signInWithCredential(credential, 1)
                }

                // A cancel or an error does nothing: no toast appears and the progress bar is
                // never shown.
                override fun onCancel() {}
                override fun onError(error: FacebookException) {}
            }
        )

        binding.titleText.setOnClickListener {
            // The result comes back through onActivityResult and is then routed to
            // callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        }

        binding.subtitleText.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    private fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. That case is
                // caught below and a message is shown.
                val account = task.getResult(ApiException::class.java)
                "firebaseAuthWithGoogle:${account.id}"

                // Only the ID token is passed. It is present because onCreate calls
                // requestIdToken. Mode 3 matches the subtitleText branch.
                val credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(account.idToken, null)
                signInWithCredential(credential, 3)
            } catch (e: ApiException) {
                Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show()
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbackManager = CallbackManager.Factory.create()
        auth = FirebaseAuth.getInstance()
        // requestIdToken with the web client id is what makes account.idToken usable for the
        // Firebase credential.
        googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)

        // Initialize ViewModel
        bindingSocialViewModel = ViewModelProvider(this).get(BindingSocialViewModel::class.java)

        // Observe data
        bindingSocialViewModel.socialList.observe(this) { list ->
            setProgressVisibility(View.GONE)
            // Each bound entry disables its own button. An empty list only hides the progress bar.
            list.forEach { item ->
                updateBoundState(item.userThird_Mode)
            }
        }

        bindingSocialViewModel.bindingResult.observe(this) { type ->
            setProgressVisibility(View.GONE)
            // type is the mode of the newly bound account, for example 3 after a Google sign-in,
            // which disables subtitleText.
            updateBoundState(type)
        }

        bindingSocialViewModel.errorMessage.observe(this) { errMsg ->
            setProgressVisibility(View.GONE)
            // Only an alert is shown here; the buttons keep their current state.
            DeepLinkHelper.showAlert(this, errMsg, false)
        }

        // This runs last because setupBinding uses callbackManager, googleSignInClient and the
        // view model, and its query needs the observers already registered.
        setupBinding()
    }
}
