// Stand-in for the simulation library's window element (org.colos.ejs.library.control.swing): a JFrame that
// waits for the simulation's first reset before it shows, and can give its content to an applet.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlSwingElement {
  private final Container content;
  private boolean visible, released = true, captured, exit;

  public ControlFrame() {
    super(new JFrame());
    JFrame frame = (JFrame) component;
    content = frame.getContentPane();
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) {
        runAction("onExit");
        if (exit) System.exit(0);
        visible = false;
        refresh();
      }
    });
  }

  @Override protected Container getContainer() { return content; }

  @Override protected void show(String property, Object value) {
    JFrame frame = (JFrame) component;
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size":
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        int[] at = toInts(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
        frame.setLocation(bounds.x + at[0], bounds.y + at[1]);
        break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": released = !toBoolean(value); refresh(); break;
      case "visible": visible = toBoolean(value); refresh(); break;
      default: super.show(property, value);
    }
  }

  private void refresh() { component.setVisible(visible && released && !captured); }

  /** Shows the window, if it is visible, once the simulation's first reset is done. */
  public void release() {
    SwingUtilities.invokeLater(() -> {
      released = true;
      refresh();
    });
  }

  /** Gives the content away, to an applet; the window stays hidden. */
  public Container capture() {
    captured = true;
    refresh();
    ((JFrame) component).setContentPane(new JPanel());
    return content;
  }
}
