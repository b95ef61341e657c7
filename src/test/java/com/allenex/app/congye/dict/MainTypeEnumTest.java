/*
 * Checks that MainTypeEnum.getValue maps ids 1, 5 and 8 to their names and returns an empty string
 * for id 9, which has no entry.
 */
package com.allenex.app.congye.dict;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainTypeEnumTest {

    @Test
    public void valueIsTheNameOfTheIdAndEmptyForUnknownIds() {
        assertEquals("每日一练", MainTypeEnum.getValue(1));
        assertEquals("听课", MainTypeEnum.getValue(5));
        assertEquals("历年真题", MainTypeEnum.getValue(8));
        assertEquals("", MainTypeEnum.getValue(9));
    }
}
