// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
