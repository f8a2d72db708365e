// Plays the part of an applet host for roller_coasterApplet: a window holding the applet, with an applet stub
// whose code base is the folder of the built classes. It calls init() and start(), and on closing stop() and
// destroy(). Run from the project's root after a build: java -cp target/classes examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import FOR_SERVER.coaster.roller_coaster_pkg.roller_coasterApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    // The path is relative, so it resolves against the working directory. Run from elsewhere, the
    // code base points at a folder without the built classes.
    URL codeBase = new File("target/classes").getAbsoluteFile().toURI().toURL();
    // invokeAndWait makes main return only once the window is built and shown, so a caller can
    // look the frame up as soon as main returns.
    SwingUtilities.invokeAndWait(() -> {
      JFrame window = new JFrame("Roller Coaster Physics (applet)");
      roller_coasterApplet applet = new roller_coasterApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codeBase; }
        public URL getCodeBase() { return codeBase; }
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      window.add(applet);
      // The listener below closes the window itself, so the applet is stopped and destroyed before
      // the window goes.
      window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      window.addWindowListener(new WindowAdapter() {
        @Override public void windowClosing(WindowEvent e) {
          applet.stop();
          applet.destroy();
          window.dispose();
        }
      });
      // This is the order a browser follows: init, then start, and only then is the window shown.
      applet.init();
      applet.start();
      // This is the same 618 by 557 size the program's own window has.
      window.setSize(618, 557);
      window.setVisible(true);
    });
  }
}
