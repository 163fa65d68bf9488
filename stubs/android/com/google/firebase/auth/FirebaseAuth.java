// Stand-in for com.google.firebase.auth.FirebaseAuth (com.google.firebase:firebase-auth), which is not served here.
// Only what the app calls: getInstance, getCurrentUser, signInWithCredential and signOut. Signing in needs no
// network: it succeeds at once with the user the credential names (see FirebaseUser).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        FirebaseUser user = new FirebaseUser(credential);
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
        currentUser = null;
    }
}
