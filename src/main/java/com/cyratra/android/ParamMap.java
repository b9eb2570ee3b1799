/*
 * A HashMap from String keys to String values with no added behavior.
 */
package com.cyratra.android;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, String> {

}
