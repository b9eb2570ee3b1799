package webresult;

/** A listener of the page's WebResultHandler results (kept in WebResultHandler.listeners). */
public interface WebResultCallback {
}
