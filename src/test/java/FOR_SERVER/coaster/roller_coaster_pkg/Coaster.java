package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.opensourcephysics.tools.ResourceLoader;

/** Starts the program as main does, and runs the user's steps on Swing's thread. */
class Coaster {
  static roller_coaster start() throws Exception {
    ResourceLoader.addSearchPath("FOR_SERVER/coaster/");
    roller_coaster model = new roller_coaster(new String[0]);
    swing(() -> { });
    return model;
  }

  /** Runs the step on Swing's thread and waits for it and for the updates it queued. */
  static void swing(Runnable step) throws Exception {
    SwingUtilities.invokeAndWait(step);
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Stops the loop and closes the window without ending the program. */
  static void close(roller_coaster model) throws Exception {
    model._pause();
    swing(() -> ((Window) model._view.drawingFrame).dispose());
  }
}
