/*
 * Holds one static TypedArrayList shared by all code that reads loader.
 */
package app.poster;

import app.playback.TypedArrayList;

public abstract class ImageLoaders {
   public static final TypedArrayList loader = new TypedArrayList(5);
}
