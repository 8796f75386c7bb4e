/*
 * Single-method contract for handing a list of hint strings to whatever implements it.
 */
package com.gh.base;

import java.util.ArrayList;

public interface SearchBarHint {
    void setSearchHints(ArrayList<String> hints);
}
