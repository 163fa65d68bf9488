// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth is not served here): one provider's entry of a user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull
    String getUid();
}
