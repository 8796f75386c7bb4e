// Stand-in for the error the log producer SDK throws when a log can't be queued (the SDK is served
// by no registry).
package logerror;

public class CommentActions extends Exception {
    public CommentActions(String message) {
        super(message);
    }
}
