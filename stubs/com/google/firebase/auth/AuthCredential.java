// Stands in for Firebase Auth's AuthCredential (firebase-auth is not served); no member is called.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
