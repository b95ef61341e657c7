package com.allenex.mainclient.model.bean.myorder;

/**
 * 订单列表的一项（只有视图接口用到这个类型）
 */
public class MyOrderItem {
}
