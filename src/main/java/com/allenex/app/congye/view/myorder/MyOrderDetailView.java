/*
 * View contract for an order detail screen: it supplies the order id and receives the detail and
 * device-token outcome callbacks.
 */
package com.allenex.app.congye.view.myorder;

import com.allenex.mainclient.model.bean.myorder.MyOrderDetail;
import com.allenex.mainclient.model.mvp.MvpView;

public interface MyOrderDetailView extends MvpView {

    void showData(MyOrderDetail orderDetail);

    String orderId();

    void deviceTokenFailed();

    void deviceTokenSuccess();

}
