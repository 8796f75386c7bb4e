/*
 * Checked exception that adds nothing to Exception and has only the implicit constructor.
 */
package app.xapk.install;

public final class InstallException extends Exception {
   
}
