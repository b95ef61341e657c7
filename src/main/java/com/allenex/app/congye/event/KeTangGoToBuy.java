package com.allenex.app.congye.event;

/**
 * 课堂：切换到套餐（去购买）页
 */
public class KeTangGoToBuy {
}
