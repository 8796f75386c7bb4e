/*
 * Supplies two root directories of the environment, a main one and an ext one.
 */
package com.va.host.lib;

import java.io.File;

public interface IVEnvironment {
    File getRoot();

    File getRootExt();
}
