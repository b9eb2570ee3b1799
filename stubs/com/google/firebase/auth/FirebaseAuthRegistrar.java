// Stand-in for firebase-auth's FirebaseAuthRegistrar (firebase-auth is not served); called members only.
package com.google.firebase.auth;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebaseAuthRegistrar {
    /** The registrar's FirebaseAuth factory: no auth service here, so nothing is built. */
    public static Object _lambda$getComponents$0(Qualified<?> a, Qualified<?> b, Qualified<?> c, Qualified<?> d,
            Qualified<?> e, ComponentContainer container) {
        return null;
    }
}
