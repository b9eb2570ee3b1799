/*
 * Holds one raw HashSet, created empty and never reassigned afterwards.
 */
package com.cyratra.android;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet items;

    public ItemSet() {
        this.items = new HashSet<>();
    }
}
