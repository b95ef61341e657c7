/*
 * View contract for a payment-method screen: supplies way, order number and launch Intent, and
 * accepts price, navigation and close calls.
 */
package com.allenex.app.congye.view.payment;

import android.content.Intent;

import com.allenex.mainclient.model.mvp.MvpView;

public interface PayWayView extends MvpView {
    void totalPrice(String totalprice);

    String payWay();

    void intent();

    void out();

    String orderNumber();

    Intent getTheIntent();

    void finishActivity();
}
