/*
 * Stand-in for the yunqing ORM's query object (no registry serves that library): a SELECT on one
 * bean's table, with a where clause whose values are bound as parameters.
 */
package com.yunqing.core.db.sql;

public class Sql {

    final Class<?> clazz;
    String where;
    String[] args = new String[0];
    String orderBy;

    Sql(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Sql where(String where, Object... values) {
        this.where = where;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Sql orderBy(String column, boolean ascending) {
        orderBy = column + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public String[] getArgs() {
        return args;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
