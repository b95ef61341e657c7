/*
 * Reports network availability as a NetState built from NetWorkUtils; the no-argument form uses
 * the application context from AppContext.
 */
package com.allenex.mainclient.core.util;

import android.content.Context;

import com.allenex.app.congye.app.AppContext;
import com.allenex.app.congye.utils.NetWorkUtils;

public class NetUtils {

    public static NetState checkNet(Context context) {
        NetState state = new NetState();
        // A network type of 0 means unavailable; any other value means available.
        state.available = new NetWorkUtils(context).getNetType() != 0;
        return state;
    }

    public static NetState checkNet() {
        return checkNet(AppContext.getInstance());
    }

    public static class NetState {
        public boolean available;

        public boolean isAvailable() {
            return available;
        }
    }
}
