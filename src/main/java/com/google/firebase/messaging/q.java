package com.google.firebase.messaging;

/** A product config settings write: {@code c} the account config, {@code e} what was written. */
public final class q {
    public final Object c;
    public final Object e;

    public q(Object c, Object e) {
        this.c = c;
        this.e = e;
    }
}
