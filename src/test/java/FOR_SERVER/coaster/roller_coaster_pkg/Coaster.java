package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Window;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.opensourcephysics.tools.ResourceLoader;

/** Starts the program as main does for each test, runs the user's steps on Swing's thread, and closes it. */
abstract class Coaster {
  protected roller_coaster model;
  protected roller_coasterView view;

  @Before
  public void startTheProgram() throws Exception {
    model = start();
    view = model._view;
  }

  @After
  public void closeTheWindow() throws Exception {
    close(model);
  }

  static roller_coaster start() throws Exception {
    // The path must be added before the model is built, so the resources it looks up at start are
    // found.
    ResourceLoader.addSearchPath("FOR_SERVER/coaster/");
    roller_coaster model = new roller_coaster(new String[0]);
    // An empty round flushes what the constructor queued on Swing's thread, so a test sees the
    // finished window.
    swing(() -> { });
    return model;
  }

  /** Runs the step on Swing's thread and waits for it and for the updates it queued. */
  static void swing(Runnable step) throws Exception {
    SwingUtilities.invokeAndWait(step);
    // Only work queued before this empty step is awaited. Updates posted by that work in turn are
    // not.
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Types the text in the field and presses Enter. */
  static void type(JTextField field, String text) throws Exception {
    swing(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** Stops the loop and closes the window without ending the program. */
  static void close(roller_coaster model) throws Exception {
    // Pausing first stops the loop from updating a view that is being disposed.
    model._pause();
    swing(() -> ((Window) model._view.drawingFrame).dispose());
  }
}
