/*
 * Stand-in for the yunqing ORM's @Id (no registry serves that library): marks the int field that
 * DBExecutor uses as the row's auto-increment key.
 */
package com.yunqing.core.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
