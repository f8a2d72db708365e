/*
 * Edits the track with the plus and minus buttons, the N field, the presets and knot drags, and
 * checks both the model's knots and what the view draws. The ramp's 7 knots are evenly spaced from
 * (0, 20) to (20, 0), so knot i sits at (20i/7, 20 − 20i/7); the expected track ends below are
 * these points.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;


import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class TrackEditingTest extends Coaster {
  /** The knots the view shows, and the end of the track it draws. */
  private void assertShown(int n, double endX, double endY) {
    // Knots 0 to n each have a control, and the last of the 256 curve pieces ends at x + sizex, y
    // + sizey.
    assertEquals(n + 1, view.spline_controls.elements.length);
    InteractiveElement last = view.curve.elements[255];
    assertEquals(endX, last.x + last.sizex, 1e-6);
    assertEquals(endY, last.y + last.sizey, 1e-6);
  }

  @Test
  public void plusAddsAKnotWhereTheTrackWouldGoOnInsideTheBox() throws Exception {
    swing(view.add_knot::doClick);
    assertEquals(8, model.N);
    // The new knot 8 is expected at the box corner (20, 0), where knot 7 already sits.
    assertEquals(20, model.interface_x[8], 0);
    assertEquals(0, model.interface_y[8], 0);
    assertEquals("8", view.N_value_field.getText());
    assertShown(8, 20, 0);
    type(view.N_value_field, "25");
    swing(view.add_knot::doClick);
    // With N at 25, plus leaves it at 25.
    assertEquals(25, model.N);
  }

  @Test
  public void minusDeletesTheLastKnotDownToThree() throws Exception {
    swing(view.delete_last_knot::doClick);
    assertEquals(6, model.N);
    // With knot 7 dropped, the ramp's knot 6 becomes the end: 6·20/7 = 120/7, and 20 − 120/7 =
    // 20/7.
    assertShown(6, 120 / 7.0, 20 / 7.0);
    type(view.N_value_field, "3");
    swing(view.delete_last_knot::doClick);
    // At 3, minus keeps N at 3, and the track ends at the ramp's knot 3, (60/7, 80/7).
    assertEquals(3, model.N);
    assertShown(3, 60 / 7.0, 80 / 7.0);
  }

  @Test
  public void theNFieldRebuildsTheTrackAndIgnoresText() throws Exception {
    type(view.N_value_field, "5");
    assertEquals(5, model.N);
    assertShown(5, 100 / 7.0, 40 / 7.0);
    type(view.N_value_field, "five");
    assertEquals(5, model.N);
    assertEquals("5", view.N_value_field.getText());
  }

  @Test
  public void theNFieldTakesTheNearestLimitAndTheCarStillRuns() throws Exception {
    // 30 is held to 25 and 0 is raised to 1. At N 1 the track ends at the ramp's knot 1, (20/7,
    // 120/7), and the car must still move.
    type(view.N_value_field, "30");
    assertEquals(25, model.N);
    assertEquals("25", view.N_value_field.getText());
    assertShown(25, 20, 0);
    type(view.N_value_field, "0");
    assertEquals(1, model.N);
    assertEquals("1", view.N_value_field.getText());
    assertShown(1, 20 / 7.0, 120 / 7.0);
    swing(view.startStopButton::doClick);
    Thread.sleep(300);
    assertTrue(model.coaster_s > 0);
  }

  @Test
  public void eachExampleSetsItsTrackOnce() throws Exception {
    String[] names = {"up and down", "loop", "2loops", "figure 8", "ramp"};
    // Parallel to names: the knot count and track end of each preset.
    int[] n = {5, 7, 12, 12, 7};
    double[][] ends = {{20, 20}, {20, 20}, {18, 20}, {14, 20}, {20, 0}};
    for (int i = 0; i < names.length; i++) {
      String name = names[i];
      swing(() -> view.presets_combo.setSelectedItem(name));
      assertEquals(name, n[i], model.N);
      assertShown(n[i], ends[i][0], ends[i][1]);
    }
  }

  private void drag(DrawingPanel2D panel, double fromX, double fromY, double toX, double toY) throws Exception {
    int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED};
    for (int id : ids) {
      swing(() -> {
        boolean from = id == MouseEvent.MOUSE_PRESSED;
        // The press lands on the from point, the drag and release on the to point, each turned
        // from model units into pixels and sent in its own Swing step.
        int px = (int) Math.round(panel.xToPix(from ? fromX : toX)), py = (int) Math.round(panel.yToPix(from ? fromY : toY));
        panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
      });
    }
  }

  @Test
  public void aDraggedKnotReshapesTheTrackWithinTheBox() throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    double x3 = model.interface_x[3], y3 = model.interface_y[3];
    drag(panel, x3, y3, 10, 15);
    // The 0.1 tolerance allows for rounding to whole pixels; the curve at parameter 3/7 must pass
    // through the moved knot.
    assertEquals(10, model.interface_x[3], 0.1);
    assertEquals(15, model.interface_y[3], 0.1);
    assertEquals(10, model.xs(3 / 7.0), 0.1);
    assertEquals(15, model.ys(3 / 7.0), 0.1);
    assertEquals(10, view.spline_controls.elements[3].x, 0.1);
    // Dragged past the box to (24, −3), knot 6 is held at (20, 0).
    drag(panel, model.interface_x[6], model.interface_y[6], 24, -3);
    assertEquals(20, model.interface_x[6], 0);
    assertEquals(0, model.interface_y[6], 0);
    assertShown(7, 20, 0);
    swing(view.startStopButton::doClick);
    // While the car runs, the knot controls are hidden and a drag leaves knot 3 where it was.
    drag(panel, 10, 15, 5, 5);
    assertEquals(10, model.interface_x[3], 0.1);
    assertFalse(view.spline_controls.elements[3].visible);
  }
}
