/*
 * Common start and stop contract shared by every timer type here.
 */
package app.browse.timer;

public interface StartStoppable {

   void start();

   void stop();
}
