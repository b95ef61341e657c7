package com.allenex.app.congye.widget.recyclerview.adapter;

/**
 * 列表适配器（只有 EventDelegate 用到这个类型）
 */
public class RecyclerArrayAdapter {

    /**
     * 加载更多的监听
     */
    public interface OnLoadMoreListener {
    }
}
