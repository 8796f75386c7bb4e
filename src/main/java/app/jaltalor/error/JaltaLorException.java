/*
 * Checked exception with only Exception's implicit no-argument constructor.
 */
package app.jaltalor.error;

public class JaltaLorException extends Exception {

    private static final long serialVersionUID = 7234796519009099506L;

}
