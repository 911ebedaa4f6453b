// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): the
// signed-in user, known by its uid only.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
