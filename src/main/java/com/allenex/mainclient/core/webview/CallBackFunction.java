/*
 * Single-method callback that receives a result as one string.
 */
package com.allenex.mainclient.core.webview;

public interface CallBackFunction {
    void onCallBack(String data);
}
