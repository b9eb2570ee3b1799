/*
 * Single-method callback through which a String value is delivered.
 */
package app.livetv;

public interface TextCallback {
    void onTextReceived(String s);
}
