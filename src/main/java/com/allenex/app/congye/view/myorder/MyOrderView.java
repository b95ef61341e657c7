/*
 * View contract for an order list screen: it supplies the list type and receives loaded items,
 * refresh requests and device-token outcome callbacks.
 */
package com.allenex.app.congye.view.myorder;

import com.allenex.mainclient.model.bean.myorder.MyOrderItem;
import com.allenex.mainclient.model.mvp.MvpView;

import java.util.List;

public interface MyOrderView extends MvpView {

    void loadSuccess(List<MyOrderItem> bodyList);

    String type();

    void freshData();

    void deviceTokenFailed();

    void deviceTokenSuccess();
}
