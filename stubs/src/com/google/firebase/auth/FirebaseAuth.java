// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served). Sign-in is
// not rebuilt: signing in with a custom token signs in the user whose uid is that token, so the
// uid the user enters is handed back.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forResult(new AuthResult(new FirebaseUser(token)));
    }
}
