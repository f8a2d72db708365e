/*
 * Checks what a fresh start shows, paused: a 618 by 557 window, and the ramp of 7 knots drawn as
 * 256 points from (0, 20). It also checks the five presets, ending in figure 8, and the energy
 * bars.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

public class StartTest extends Coaster {
  @Test
  public void startShowsTheRampPausedInItsWindow() throws Exception {
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isVisible());
    assertEquals("Roller Coaster Physics", frame.getTitle());
    assertEquals(618, frame.getWidth());
    assertEquals(557, frame.getHeight());
    assertEquals("7", view.N_value_field.getText());
    assertEquals("0.01", view.timestep.getText());
    assertEquals(5, view.presets_combo.getItemCount());
    assertEquals("figure 8", view.presets_combo.getItemAt(4));
    assertEquals("ramp", view.presets_combo.getSelectedItem());
    assertEquals(256, view.curve.elements.length);
    assertEquals(0, view.curve.elements[0].x, 1e-9);
    assertEquals(20, view.curve.elements[0].y, 1e-9);
    assertEquals(8, view.spline_controls.elements.length);
    assertTrue(view.spline_controls.elements[7].visible);
    // The total-energy bar is 20 tall and the kinetic one empty, since the car has not moved.
    assertEquals(20, view.E.sizey, 1e-9);
    assertEquals(0, view.KE.sizey, 1e-9);
    assertFalse(model._simulation.isPlaying());
  }
}
