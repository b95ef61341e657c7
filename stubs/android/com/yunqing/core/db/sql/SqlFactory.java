/*
 * Stand-in for the yunqing ORM's SqlFactory (no registry serves that library).
 */
package com.yunqing.core.db.sql;

public class SqlFactory {

    public static Sql find(Class<?> clazz) {
        return new Sql(clazz);
    }
}
