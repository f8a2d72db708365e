/*
 * Saves a track to a file in a fresh temporary folder, loads it back, and also loads from a file
 * that does not exist. The file name goes in through the view's text field, and each time the test
 * checks that it reached model.fname.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveLoadTest extends Coaster {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private void typeFileName(String name) throws Exception {
    type(view.textField, name);
    assertEquals(name, model.fname);
  }

  @Test
  public void loadBringsBackTheSavedTrack() throws Exception {
    String file = new File(folder.getRoot(), "loop.state").getPath();
    swing(() -> view.presets_combo.setSelectedItem("2loops"));
    typeFileName(file);
    swing(view.save::doClick);
    double[] knots = model.interface_x.clone();
    // Switching to the ramp, with 7 knots, gives the load a different track to replace.
    swing(() -> view.presets_combo.setSelectedItem("ramp"));
    typeFileName(file);
    swing(view.load::doClick);
    // The 2loops track comes back: 12 knots, the same knot x values, 13 knot controls, and a curve
    // ending at x = 18.
    assertEquals(12, model.N);
    assertArrayEquals(knots, model.interface_x, 0);
    assertEquals("12", view.N_value_field.getText());
    assertEquals(13, view.spline_controls.elements.length);
    assertEquals(18, view.curve.elements[255].x + view.curve.elements[255].sizex, 1e-6);
  }

  @Test
  public void aMissingFileIsReportedAndChangesNothing() throws Exception {
    swing(view.add_knot::doClick);
    typeFileName(new File(folder.getRoot(), "no such file").getPath());
    PrintStream err = System.err;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setErr(new PrintStream(said, true));
    try {
      swing(view.load::doClick);
    } finally {
      System.setErr(err);
    }
    // Exactly one line is expected on the error stream, and the added knot must survive, N 8 with
    // 9 controls, so nothing was read.
    assertEquals(1, said.toString().trim().split("\n").length);
    assertEquals(8, model.N);
    assertEquals(9, view.spline_controls.elements.length);
  }
}
