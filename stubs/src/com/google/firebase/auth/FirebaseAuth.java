// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served). Sign-in is
// not rebuilt: signing in with a custom token signs in the user whose uid is that token, so the
// uid the user enters is handed back; an empty token is refused, as Firebase refuses it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        return Tasks.forResult(new AuthResult(new FirebaseUser(token)));
    }
}
