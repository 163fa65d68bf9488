/*
 * Collects a new password twice, checks it and sends a password reset through LoginViewModel for
 * the user passed in the navigation arguments. onCreate reads the arguments, creates the view
 * model and observes its success and error results. onCreateView inflates the binding and then
 * calls setupClickListeners, which adds the field watchers and button handlers. The passwordValid
 * and passwordMatched flags, kept in sync by validateNewPassword and checkPasswordMatch, decide
 * whether submit is enabled. Error hints for each field stay hidden until that field has lost
 * focus once.
 */
package com.peldarel.afp.view.fragment.login

import android.content.Context
import android.os.Bundle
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
import androidx.navigation.Navigation
import com.peldarel.afp.R
import com.peldarel.afp.model.request.VerifiedInfoData
import com.peldarel.afp.view.activity.LoginActivity
import app.databinding.ProfileEditFragmentBinding
import app.login.LoginViewModel
import app.login.ResetPwFragmentArgs
import app.auth.DeepLinkHelper

class ResetPwFragment : Fragment() {
    /**
     * Created fresh in onCreate through NewInstanceFactory, so it belongs to this fragment alone;
     * both observers are registered on it there.
     */
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ProfileEditFragmentBinding
    /**
     * Set only when arguments are present; without them the submit handler would hit an
     * uninitialized lateinit.
     */
    private lateinit var userInfo: VerifiedInfoData
    /**
     * Submit is enabled only while both flags are true.
     */
    private var passwordMatched: Boolean = false
    private var passwordValid: Boolean = false

    private fun hideKeyboard() {
        // The service is cast as nullable, so if it is missing the keyboard is simply left as it
        // is.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }


    private fun setupTextWatchers() {

        // Error hints stay hidden until the field has lost focus once
        var firstInputPw = true
        // These locals are captured and shared by all four listeners below, so a focus change on
        // one field changes what the text watchers do.
        var firstInputDoublePw = true

        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both flags are passed because a valid new password also rechecks the match once
                // the confirm field has been left.
                validateNewPassword(firstInputPw, firstInputDoublePw)
                binding.submitButton.isEnabled = passwordMatched && passwordValid
            }
        })

        binding.newPasswordInput.setOnFocusChangeListener {  _, hasFocus ->
            if (!hasFocus) {
                firstInputPw = false
                // Leaving the field for the first time clears the flag and reruns the check, so
                // the invalid hint can now appear.
                validateNewPassword(firstInputPw, firstInputDoublePw)
            }
        }

        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Editing the confirm field only rechecks the match; the new password's validity
                // keeps its last value.
                checkPasswordMatch(firstInputDoublePw)
                binding.submitButton.isEnabled = passwordMatched && passwordValid
            }
        })

        binding.confirmPasswordInput.setOnFocusChangeListener {  _, hasFocus ->
            if (!hasFocus) {
                firstInputDoublePw = false
                checkPasswordMatch(firstInputDoublePw)
            }
        }

    }

    private fun setupClickListeners() {
        // Both values are reset to false here, which also makes the !! reads in the toggle
        // handlers below non-null.
        loginViewModel.registerSuccess.value = false
        loginViewModel.loginSuccess.value = false

        setupTextWatchers()

        binding.submitButton.setOnClickListener {
            val newPw = binding.newPasswordInput.text.toString()

            (activity as LoginActivity).setProgressVisibility(View.VISIBLE)
            loginViewModel.resetPassword(newPw, userInfo)

            hideKeyboard()
        }

        binding.newPasswordToggle.setOnClickListener {
            // Each tap flips registerSuccess; after 50 ms the cursor is moved to the end of the
            // text.
            loginViewModel.registerSuccess.value = !loginViewModel.registerSuccess.value!!
            binding.newPasswordInput.postDelayed({
                binding.newPasswordInput.setSelection(binding.newPasswordInput.text.length)
            }, 50)
        }

        binding.confirmPasswordToggle.setOnClickListener {
            // Same as the toggle above, but for loginSuccess and the confirm field.
            loginViewModel.loginSuccess.value = !loginViewModel.loginSuccess.value!!
            binding.confirmPasswordInput.postDelayed({
                binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.text.length)
            }, 50)
        }

        binding.backButton.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

    }

    /**
     * Example: "abc" against "abd" sets passwordMatched to false and shows the mismatch hint only
     * once the confirm field has been left; equal strings hide the hint in every case.
     */
    private  fun checkPasswordMatch(firstInputDoublePw: Boolean) {

        val newPs = binding.newPasswordInput.text.toString()
        val windowsDoubleCheck = binding.confirmPasswordInput.text.toString()

        if (newPs != windowsDoubleCheck) {
            passwordMatched = false
            if (!firstInputDoublePw) {
                binding.passwordMismatchText.visibility = View.VISIBLE
            }

        } else{
            // INVISIBLE keeps the hint's space in the layout, so the fields do not shift.
            binding.passwordMismatchText.visibility = View.INVISIBLE
            passwordMatched =  true

        }
    }

    private  fun validateNewPassword(firstInputPw: Boolean, firstInputDoublePw: Boolean) {

        // The rule for a valid password is up to LoginViewModel.isPasswordValid.
        if (!loginViewModel.isPasswordValid(binding.newPasswordInput.text.toString())) {
            passwordValid = false
            if (!firstInputPw) {
                binding.passwordInvalidText.visibility = View.VISIBLE
            }

        } else {
            passwordValid =  true
            // Until the confirm field has lost focus once, the match is not rechecked here, so
            // passwordMatched keeps the result of the last confirm edit.
            if (!firstInputDoublePw) {
                checkPasswordMatch(firstInputDoublePw)
            }
            binding.passwordInvalidText.visibility = View.INVISIBLE

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val navArgs = ResetPwFragmentArgs.fromBundle(args)
            userInfo = navArgs.userInfo

        }

        loginViewModel = ViewModelProvider.NewInstanceFactory().create(LoginViewModel::class.java)

        // Observed with the fragment as owner; the dialog can't be cancelled, so its button is the
        // only way out, and it pops back to navigation_login while keeping that destination.
        loginViewModel.passwordReset.observe(this) {
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.reset_pw_success)
                .setCancelable(false)
                .setPositiveButton(R.string.go_login) { _, _ ->
                    Navigation.findNavController(binding.root)
                        .popBackStack(R.id.navigation_login, false)
                }
                .show()
        }

        // The spinner is hidden before the alert so it never stays under the error message.
        loginViewModel.errorMessage.observe(this) { errorMessage ->
            (activity as LoginActivity).setProgressVisibility(View.GONE)
            DeepLinkHelper.showAlert(activity, errorMessage, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pw, container, false)
        // Setting a lifecycle owner lets the binding observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setViewModel(loginViewModel)
        // This runs after onCreate has created loginViewModel and after the binding exists, both
        // of which setupClickListeners needs.
        setupClickListeners()
        return binding.root
    }
}
