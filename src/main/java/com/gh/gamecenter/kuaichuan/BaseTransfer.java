/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.gh.gamecenter.kuaichuan;

public abstract class BaseTransfer {
}
