// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served here). As with the real one,
// providerData[0] is the Firebase entry and providerData[1] the provider's. The provider's uid, e-mail and name are
// read from the token's claims when it is a JWT (a Google ID token: sub, email, name), as Firebase reads them;
// an opaque token (a Facebook access token, which Firebase would look up at Facebook) is itself the uid.
package com.google.firebase.auth;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class FirebaseUser {
    private final String email;
    private final String displayName;
    private final List<Entry> providerData;

    FirebaseUser(AuthCredential credential) {
        String token = credential.token == null ? "" : credential.token;
        JSONObject claims = claims(token);
        String uid = claims.optString("sub", token);
        email = claims.has("email") ? claims.optString("email") : null;
        displayName = claims.optString("name", "");
        providerData = Arrays.asList(new Entry("firebase", Integer.toHexString(uid.hashCode())),
                new Entry(credential.provider, uid));
    }

    private static JSONObject claims(String token) {
        String[] parts = token.split("\\.");
        try {
            if (parts.length == 3) {
                return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            }
        } catch (Exception notJwt) {
            // not a JWT: no claims
        }
        return new JSONObject();
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    static final class Entry implements UserInfo {
        final String providerId;
        final String uid;

        Entry(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
        }

        @NonNull
        @Override
        public String getUid() {
            return uid;
        }
    }
}
