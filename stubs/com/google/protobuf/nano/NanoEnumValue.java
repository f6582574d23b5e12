package com.google.protobuf.nano;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the nano protobuf annotation that marks an enum validator, which no served
 * protobuf-javanano holds. It names the enum's holder interface and carries no behaviour.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NanoEnumValue {
    Class<?> value();

    boolean legacy();
}
