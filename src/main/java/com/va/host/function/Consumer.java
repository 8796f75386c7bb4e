/*
 * Single-method callback that takes one value and returns nothing, usable as a lambda target.
 */
package com.va.host.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T value);
}
