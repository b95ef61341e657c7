package com.allenex.app.congye.view.exam.dict;

/**
 * Shared contract for dictionary enums: a numeric id plus a display name.
 */
public interface BaseEnum {

    /**
     * 返回枚举数据ID
     * @return
     */
    int getId();

    /**
     * 返回枚举数据名称
     * @return
     */
    String getName();
}
