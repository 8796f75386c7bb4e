package com.gh.gamecenter.mvvm;

/**
 * The state of a request whose result a Resource carries.
 */
public enum Status {
    LOADING, SUCCESS, ERROR
}
