package app.executor;

import app.meta.m0_2;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface TextProvider {
    @m0_2
    String getText();
}
