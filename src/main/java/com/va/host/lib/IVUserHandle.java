/*
 * Reports the current user id as an int.
 */
package com.va.host.lib;

public interface IVUserHandle {
    int myUserId();
}
