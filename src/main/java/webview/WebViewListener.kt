package webview

/** Told about the player web view's page events through its chrome client. */
interface WebViewListener
