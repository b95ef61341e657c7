/*
 * Handler contract that takes a data string plus a CallBackFunction used to reply.
 */
package com.allenex.mainclient.core.webview;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
