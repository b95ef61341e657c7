/*
 * Pairs a numeric id with a display name for dictionary enums.
 */
package com.allenex.app.congye.dict;

public interface BaseEnum {
    int getId();

    String getName();
}
