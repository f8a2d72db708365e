/*
 * Drives the start/stop and reset buttons and the time-step field as a user would. Each action
 * goes through Coaster's swing or type, so it and its queued view updates finish before any
 * assertion. While the loop runs, the model is read only between disableLoop and enableLoop, so no
 * step runs during the read.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.Icon;

import org.junit.Test;

public class RunControlsTest extends Coaster {
  @Test
  public void playRunsTheCarWithItsEnergyKept() throws Exception {
    Icon play = view.startStopButton.getIcon();
    swing(() -> view.presets_combo.setSelectedItem("figure 8"));
    type(view.timestep, "0.05");
    swing(view.startStopButton::doClick);
    double worst = 0;
    // Takes 32 samples 50 ms apart, about 1.6 s of running. The worst relative gap between KE +
    // g·y and E must stay under 3%; with E = 20g, a gap of 0.6g would fail.
    for (int i = 0; i < 32; i++) {
      Thread.sleep(50);
      model._simulation.disableLoop();
      try {
        worst = Math.max(worst, Math.abs(model.KE + model.g * model.coaster_y - model.E) / model.E);
      } finally {
        model._simulation.enableLoop();
      }
    }
    assertTrue(model._simulation.isPlaying());
    assertEquals(model.g * 20, model.E, 1e-9);
    assertTrue(model.coaster_s > 0.05);
    assertTrue("KE + PE is off E by " + worst, worst < 0.03);
    // Flushes the view updates still queued on Swing's thread before the car's drawn position is
    // read.
    swing(() -> { });
    assertNotEquals(0, view.car.x, 1e-3);
    assertNotEquals(play, view.startStopButton.getIcon());
    assertFalse(view.spline_controls.elements[0].visible);
    assertFalse(view.N_value_field.isEditable());
  }

  @Test
  public void pauseBringsTheCarBackToTheStart() throws Exception {
    Icon play = view.startStopButton.getIcon();
    swing(view.startStopButton::doClick);
    Thread.sleep(500);
    swing(view.startStopButton::doClick);
    assertFalse(model._simulation.isPlaying());
    // Pausing brings the car back to the start: zero arc length and speed, drawn at (0, 20), and
    // the very same play icon.
    assertEquals(0, model.coaster_s, 0);
    assertEquals(0, model.coaster_sv, 0);
    assertEquals(0, view.car.x, 1e-9);
    assertEquals(20, view.car.y, 1e-9);
    assertSame(play, view.startStopButton.getIcon());
    assertTrue(view.spline_controls.elements[0].visible);
    assertTrue(view.timestep.isEditable());
  }

  @Test
  public void resetRestoresTheFirstValues() throws Exception {
    swing(view.add_knot::doClick);
    type(view.timestep, "0.05");
    swing(view.startStopButton::doClick);
    // Reset right after play must stop the loop and bring back N 7 and dt 0.01, undoing both the
    // added knot and the typed step.
    swing(view.resetButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals(7, model.N);
    assertEquals(0.01, model.dt, 0);
    assertEquals("7", view.N_value_field.getText());
    assertEquals("0.01", view.timestep.getText());
    assertEquals(8, view.spline_controls.elements.length);
  }

  @Test
  public void aTypedTimeStepReachesTheModelAndTextDoesNot() throws Exception {
    type(view.timestep, "0.005");
    assertEquals(0.005, model.dt, 0);
    // Text that is not a number leaves dt unchanged, and the field shows the last accepted value
    // again.
    type(view.timestep, "fast");
    assertEquals(0.005, model.dt, 0);
    assertEquals("0.005", view.timestep.getText());
  }

  /**
   * The timeout turns a deadlock between Swing's thread and the loop's lock into a failure rather
   * than a hung run.
   */
  @Test(timeout = 20000)
  public void manyPressesWhileRunningNeverFreezeTheWindow() throws Exception {
    type(view.timestep, "0.1");
    for (int i = 0; i < 30; i++) {
      swing(view.startStopButton::doClick);
      // Sleeps of 0 to 6 ms shift where each press falls in a loop frame; reset comes at i = 0, 5,
      // ..., 25, six times in all.
      Thread.sleep(i % 7);
      if (i % 5 == 0) swing(view.resetButton::doClick);
    }
    swing(view.resetButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals(0, view.car.x, 1e-9);
  }
}
