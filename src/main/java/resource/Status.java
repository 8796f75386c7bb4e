/*
 * The three states a Resource can report: loaded, failed, or in progress.
 */
package resource;

public enum  Status {
    SUCCESS,
    ERROR,
    LOADING
}
