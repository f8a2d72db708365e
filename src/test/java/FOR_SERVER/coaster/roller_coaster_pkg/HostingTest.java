/*
 * Checks how the program is hosted: main with look-and-feel arguments, the applet inside the
 * example's host window, the description pages opened from the drawing's popup menu, and the
 * resource list. The class does not extend Coaster, so its tests start and close their own windows
 * and find them by title.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class HostingTest {
  /**
   * Disposes every frame whose title is exactly this one, on Swing's thread, and waits until that
   * is done.
   */
  private static void disposeWindowsTitled(String title) throws Exception {
    Coaster.swing(() -> {
      for (Frame frame : Frame.getFrames()) {
        if (title.equals(frame.getTitle())) frame.dispose();
      }
    });
  }

  @Test
  public void mainSetsTheLookAndFeelItIsGiven() throws Exception {
    // UIManager's look and feel and JFrame's default decoration are shared by all tests in the
    // JVM, so finally puts back Metal without decoration even when an assertion fails.
    try {
      // Nimbus is given by its name and Metal below by its class name; windows are expected to be
      // undecorated only when -_doNotDecorateWindows is given.
      roller_coaster.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      disposeWindowsTitled("Roller Coaster Physics");
      roller_coaster.main(new String[] {"-_lookAndFeel", MetalLookAndFeel.class.getName()});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      disposeWindowsTitled("Roller Coaster Physics");
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void theAppletHostedAsTheExampleHostsItHoldsTheSimulation() throws Exception {
    // AppletHost is in the unnamed package, which a named package cannot import, so its main is
    // called through reflection; it returns after invokeAndWait, with the window built.
    Class.forName("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    JFrame host = null;
    for (Frame frame : Frame.getFrames()) {
      // The last visible frame with the host's title is kept; if there is none, host stays null
      // and the next line throws.
      if (frame.getTitle().equals("Roller Coaster Physics (applet)") && frame.isVisible()) host = (JFrame) frame;
    }
    roller_coaster model = (roller_coaster) ((roller_coasterApplet) host.getContentPane().getComponent(0))._model;
    // The applet took the drawing into its own window, so the panel's window is the host and the
    // program's frame stays hidden.
    assertSame(host, SwingUtilities.getWindowAncestor(model._view.drawingPanel));
    assertFalse(model._view.drawingFrame.isVisible());
    Coaster.swing(model._view.startStopButton::doClick);
    assertTrue(model._simulation.isPlaying());
    JFrame window = host;
    // Closing runs the host's listener, which calls stop, destroy and then dispose; afterwards the
    // loop must be stopped and the model's arrays null.
    Coaster.swing(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertNull(model.interface_x);
    assertNull(model.spline_ax);
  }

  @Test
  public void theDescriptionPagesOpenFromTheDrawing() throws Exception {
    roller_coaster model = Coaster.start();
    Component panel = model._view.drawingPanel;
    // A right-button press at (200, 150), flagged as a popup trigger, opens the drawing's menu,
    // which then heads the selected path.
    Coaster.swing(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 200, 150, 1, true, MouseEvent.BUTTON3)));
    JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    assertEquals(2, menu.getComponentCount());
    String[] files = {"roller_coaster_Intro%201.html", "roller_coaster_Intro%202.html"};
    for (int i = 0; i < 2; i++) {
      JMenuItem item = (JMenuItem) menu.getComponent(i);
      Coaster.swing(item::doClick);
      JFrame page = null;
      for (Window w : Window.getWindows()) {
        if (w instanceof JFrame && item.getText().equals(((JFrame) w).getTitle()) && w.isVisible()) page = (JFrame) w;
      }
      assertNotNull(item.getText(), page);
      assertEquals(558, page.getWidth());
      assertEquals(345, page.getHeight());
      JEditorPane pane = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
      assertTrue(pane.getPage().toString().endsWith(files[i]));
      Coaster.swing(page::dispose);
    }
    Coaster.swing(() -> menu.setVisible(false));
    Coaster.close(model);
  }

  @Test
  public void everyListedResourceIsOnTheClassPath() {
    for (String resource : roller_coaster._getEjsResources()) {
      assertNotNull(resource, getClass().getClassLoader().getResource(resource));
    }
  }
}
