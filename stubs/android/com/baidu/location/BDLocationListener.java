/*
 * Stand-in for Baidu's location SDK (a device service): receives LocationClient's results.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
