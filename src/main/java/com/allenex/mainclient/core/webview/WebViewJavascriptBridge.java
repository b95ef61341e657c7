/*
 * Bridge contract for sending string data, with or without a reply callback.
 */
package com.allenex.mainclient.core.webview;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
