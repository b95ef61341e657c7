package com.allenex.app.congye.widget.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items wheel adapter interface
 * 滚轮适配器接口
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 返回滚轮项目的数量
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * 滚轮索引填充滚轮项目第一个参数是项目索引，
     * 第二个是可回收使用的view也就是重用View，
     * 第三个是parent也就是显示滚轮view。
     *
     * @param index       the item index
     * @param convertView the wheel item View to be recycled
     * @param parent      the parent ViewGroup the view is intended to be used with
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets an empty item View, that will be placed around wheel current item.
     * 显示空的项目
     *
     * @param convertView the old view item to recycle
     * @param parent      the parent ViewGroup the view is intended to be used with
     * @return the empty item view or null, if there is not any empty item views
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer to be registered
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     *
     * @param observer the observer to be unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
