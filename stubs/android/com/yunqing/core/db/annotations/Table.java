/*
 * Stand-in for the yunqing ORM's @Table (no registry serves that library): names the SQLite table
 * that DBExecutor keeps a bean's rows in.
 */
package com.yunqing.core.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
