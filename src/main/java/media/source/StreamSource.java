/*
 * Immutable holder that pairs a stream URL with the renderer for it and a name.
 */
package media.source;

import renderer.Renderer;

import java.net.URL;

public final class StreamSource {
    public final URL url;
    public final Renderer renderer;
    public final String name;

    public StreamSource(URL url, Renderer renderer, String str) {
        this.url = url;
        this.renderer = renderer;
        this.name = str;
    }
}
