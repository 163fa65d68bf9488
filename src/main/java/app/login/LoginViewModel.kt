/*
 * Runs the account flows (login, third-party login, registration, password reset, phone-number
 * check, verification-code request and check) against one account endpoint and reports the results
 * through LiveData fields. Each public network method serializes a request model to JSON inside a
 * RequestData, sends it with a header whose command selects the operation, and awaits the reply on
 * Dispatchers.IO. It then switches to the main thread, refreshes the shared
 * MainActivity.accessToken from the reply, and posts either the result to its own LiveData or the
 * server message to errorMessage. Login, third-party login and registration read
 * MainActivity.accessToken for the header, while phone check and both code calls use a
 * caller-supplied token.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.network.ApiManager
import com.peldarel.afp.MainActivity
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.request.LoginReq
import com.peldarel.afp.model.request.PhoneCheckReq
import com.peldarel.afp.model.request.RegisterReq
import com.peldarel.afp.model.request.RequestData
import com.peldarel.afp.model.request.ResetPwReq
import com.peldarel.afp.model.request.ThirdLoginReq
import com.peldarel.afp.model.request.VerificationCodeReq
import com.peldarel.afp.model.request.VerifiedInfoData
import com.peldarel.afp.model.response.LoginModel
import com.peldarel.afp.model.response.ModelUserInfo
import com.peldarel.afp.model.response.VerifiedInfoModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class LoginViewModel : ScopedViewModel() {
    /**
     * Copied from the reply's verification block by thirdLogin, login and register. It is a plain
     * var, so observers get no notice of it. It is assigned before userInfo, so a userInfo
     * observer already sees the new value.
     */
    var mobileVerified = 0
    val userInfo = MutableLiveData<ModelUserInfo>()//用户資訊
    val passwordReset = MutableLiveData<Boolean>()
    val verifiedInfo = MutableLiveData<VerifiedInfoData>()
    val validatedInfo = MutableLiveData<VerifiedInfoData>()
    val registerSuccess = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
    val phoneExists = MutableLiveData<Boolean>()
    /**
     * 第三方登入 /1105
     */
    fun thirdLogin(
        third:Int,
        account:String,
        nickname:String,
        token:String,
        jsonData:String) {
        // The call and await run on IO. The results are posted after switching to Main, because
        // LiveData.value may only be set on the main thread.
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            // The request model is stored as a JSON string in the data field rather than as nested
            // fields. The outer RequestData is what getAfpAccount sends.
            req.data = Gson().toJson(
                ThirdLoginReq(third,account,nickname,token,jsonData)
            )
            // Every method calls the same getAfpAccount. Only the command in HeaderModel ("1105"
            // here) tells the operations apart, so a wrong command sends the body to a different
            // operation.
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,command = "1105")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    // A successful HTTP status with a null body posts nothing, not even an error,
                    // so observers wait with no result.
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            // The token is refreshed only when a user id is already set and the
                            // reply carries a non-empty idToken. It is stored with a "Bearer "
                            // prefix: idToken "abc" becomes accessToken "Bearer abc". An equal
                            // token is left unwritten.
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        // Only rtn_State 1 counts as success. Any other value, including 0, shows
                        // the server's rtn_Message.
                        if (json.base.rtn_State == 1) {
                            val data = json.getData(LoginModel::class.java)
                            this@LoginViewModel.mobileVerified = json.verification.mobileVerified
                            userInfo.value = data.model_UserInfo
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    // An HTTP failure becomes a code string rather than a message, for example
                    // status 500 gives "server_500".
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }
    /**
     * 驗證碼 /1112
     */
    fun validateCode(
        selectMode:Int,
        verifiedAction:Int,
        verifiedInfo: VerifiedInfoData?,
        userCode: String?="",
        token:String?="") {

        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            req.data = Gson().toJson(
                VerificationCodeReq(userCode,verifiedAction,selectMode,verifiedInfo)
            )
            // The header uses the token parameter, which defaults to "", instead of
            // MainActivity.accessToken.
            val response = ApiManager.getApi(HeaderModel(token,command = "1112")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            // verifiedAction 2 reports the checked info through validatedInfo. Any
                            // other type exposes the response's verification block through
                            // verificationData.
                            if (verifiedAction == 2){
                                val data = json.getData(VerifiedInfoModel::class.java)
                                validatedInfo.value = data.verifiedInfo
                            }else{
                                verificationData.value = json.verification
                            }
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }
    fun isCodeValid(code: String): Boolean {
        // Only the length is checked, so "12ab!?" passes and "12345" or "1234567" fail. No check
        // for digits is done.
        return code.length == 6
    }
    /**
     *  手機號碼綁定狀態查詢 /1111
     */
    fun checkPhone(account: String, token:String?="") {
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            // The request sends null first, then a fixed 2, then the account. The reply's isExist
            // is what gets posted.
            req.data = Gson().toJson(
                PhoneCheckReq(null,2,account)
            )
            val response = ApiManager.getApi(HeaderModel(token,command = "1111")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            val data = json.getData(VerifiedInfoModel::class.java)
                            // phoneExists receives the server flag as it is, so observers must
                            // also handle a missing or false value.
                            phoneExists.value = data.isExist
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }

        }
    }
    fun isPhoneValid(phone: String): Boolean {
        // The number must be exactly ten digits starting with "09". "0912345678" matches, while
        // "912345678" and "09123456789" fail.
        return PHONE_PATTERN.matcher(phone).matches()
    }
    fun isPasswordValid(pw: String): Boolean {
        // The password must be six or more characters, all letters or digits, with at least one of
        // each. "abc123" passes, "abcdef" fails for lacking a digit, and "abc12!" fails because of
        // "!".
        return PASSWORD_PATTERN.matcher(pw).matches()
    }
    /**
     * Takes verifiedAction before selectMode, the reverse of validateCode, but builds
     * VerificationCodeReq in the same field order. It also uses the same command "1112" as
     * validateCode.
     */
    fun getCode(verifiedAction:Int,selectMode:Int,account: String, userCode: String?="",token:String?="") {
        scope.launch(Dispatchers.IO) {

            val req = RequestData()
            req.data = Gson().toJson(
                VerificationCodeReq(userCode,verifiedAction,selectMode,VerifiedInfoData(account))
            )
            val response = ApiManager.getApi(HeaderModel(token,command = "1112")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            val data = json.getData(VerifiedInfoModel::class.java)
                            // The reply's verifiedInfo goes to verifiedInfo, kept apart from
                            // validatedInfo so that requesting a code and checking one can be
                            // observed separately.
                            verifiedInfo.value = data.verifiedInfo
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }

    /**
     * 登入 /1104
     */
    fun login(account: String,password: String) {
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            // Only account and password are sent. The header still carries the current access
            // token, which may be empty before the first login.
            req.data = Gson().toJson(LoginReq(account,password))
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,command = "1104")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let {json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            // A successful login parses the payload as LoginModel, the same model
                            // thirdLogin and register use, so all three feed the same userInfo
                            // observer.
                            val data = json.getData(LoginModel::class.java)
                            this@LoginViewModel.mobileVerified = json.verification.mobileVerified
                            userInfo.value = data.model_UserInfo
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }
        }
    }
    /**
     * 註冊 /1101
     */
    fun register(nickname: String,account: String,verifiedInfo: VerifiedInfoData?,password: String) {
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            // Named arguments keep the fields matched to RegisterReq no matter how its constructor
            // orders them. verifiedInfo may be null here.
            req.data = Gson().toJson(RegisterReq(
                nickname = nickname, account = account, password = password, verifiedInfo = verifiedInfo
            ))
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,command = "1101")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            val data = json.getData(LoginModel::class.java)
                            this@LoginViewModel.mobileVerified = json.verification.mobileVerified
                            // Registration ends in the same state as a login: mobileVerified is
                            // set and userInfo is posted, so the UI can treat a new account as
                            // signed in.
                            userInfo.value = data.model_UserInfo

                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }

        }
    }
    /**
     * 重設密碼 /1103
     */
    fun resetPassword(password: String, verifiedInfoData: VerifiedInfoData) {
        scope.launch(Dispatchers.IO) {
            val req = RequestData()
            // The verification data passes straight through to ResetPwReq, together with the new
            // password, so this call only succeeds if the server accepts that verification.
            req.data = Gson().toJson(ResetPwReq(password,verifiedInfoData))
            val response = ApiManager.getApi(HeaderModel(MainActivity.accessToken,command = "1103")).getAfpAccount(req).await()
            withContext(Dispatchers.Main){
                if (response.isSuccessful) {
                    response.body()?.let { json ->
                        if (MainActivity.userId.isNotEmpty() && json.idToken?.isNotEmpty() == true) {
                            json.idToken.apply { if ("Bearer $this" != MainActivity.accessToken) MainActivity.accessToken = "Bearer $this" }
                        }
                        if (json.base.rtn_State == 1) {
                            // Only true is ever posted. Failures reach errorMessage instead, so
                            // observers should not wait for false.
                            passwordReset.value = true
                        } else {
                            errorMessage.value = json.base.rtn_Message
                        }
                    }
                } else {
                    errorMessage.value = "server_${response.code()}"
                }
            }

        }
    }

    companion object{
        /**
         * The patterns are compiled once per class rather than on every validation call, and both
         * are anchored so the whole input must match.
         */
        private val PHONE_PATTERN: Pattern =
            Pattern.compile("^09\\d{8}$")
        private val PASSWORD_PATTERN = Pattern.compile(
            "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,}\$");
    }
}
