package com.allenex.mainclient.model.bean.myorder;

/**
 * 订单详情（只有视图接口用到这个类型）
 */
public class MyOrderDetail {
}
