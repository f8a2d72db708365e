// Stand-in for the simulation library's simulation (org.colos.ejs.library): runs the model's loop, resets and
// updates the model and its view, shows its windows and keeps its description pages.
package org.colos.ejs.library;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  protected FontUtil fontUtil;
  protected TranslatorUtilClass translatorUtil;
  private final ReentrantLock loopLock = new ReentrantLock();
  private final Map<String, Page> pages = new LinkedHashMap<String, Page>();
  private AbstractModel model;
  private View view;
  private boolean autoplay, firstReset = true;
  private int fps = 25, stepsPerDisplay = 1;
  private volatile Thread loop;

  private record Page(URL url, int width, int height) { }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** Nothing here runs differently under the authoring tool. */
  public void setUnderEjs(boolean underEjs) { }

  /** Resources are found through ResourceLoader's search paths, to which the applet adds its code base. */
  public void setCodebase(URL codebase) { }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  /** Takes the view, then gives its elements their locale texts. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The names of the simulation's windows: shown after the first reset. */
  public List<?> getWindowsList() { return new ArrayList<String>(); }

  /** The name of the window that the others open beside. */
  public String getMainWindow() { return null; }

  /** Gives the view's elements their texts in the current locale. */
  protected void setViewLocale() { }

  /** No translations ship, so the default comes back. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** No argument of its own is read here. */
  public void processArguments(String[] args) { }

  /** Nothing more to set up once the applet holds the window. */
  public void initEmersion() { }

  /** While the loop is disabled no step runs; each call is matched by enableLoop() on the same thread. */
  public void disableLoop() { loopLock.lock(); }

  public void enableLoop() { loopLock.unlock(); }

  public boolean isPlaying() { return loop != null; }

  public boolean isPaused() { return loop == null; }

  /** Starts the loop: fps times a second it runs stepsPerDisplay steps, then one update. */
  public void play() {
    if (loop != null) return;
    Thread thread = new Thread(this::run, "Simulation loop");
    thread.setDaemon(true);
    loop = thread;
    thread.start();
  }

  public void pause() { loop = null; }

  private void run() {
    Thread me = Thread.currentThread();
    while (loop == me) {
      long start = System.currentTimeMillis();
      loopLock.lock();
      try {
        if (loop != me) break;
        for (int i = 0; i < stepsPerDisplay; i++) model.step();
        update();
      } finally {
        loopLock.unlock();
      }
      try {
        Thread.sleep(Math.max(1, 1000 / fps - (System.currentTimeMillis() - start)));
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  private void update() {
    model.update();
    view.update();
  }

  /** Stops the loop and starts the model again from its first values; the first reset shows the windows. */
  public void reset() {
    disableLoop();
    try {
      pause();
      model.reset();
      view.reset();
      model.initialize();
      update();
    } finally {
      enableLoop();
    }
    if (firstReset) {
      firstReset = false;
      for (Object name : getWindowsList()) {
        ControlElement window = view.getElement((String) name);
        if (window instanceof ControlFrame) ((ControlFrame) window).release();
      }
    }
    if (autoplay) play();
  }

  /** Runs the model's initialization again, with the values it has. */
  public void initialize() {
    disableLoop();
    try {
      model.initialize();
      update();
    } finally {
      enableLoop();
    }
  }

  /** After a user's action: the model's constraints, then the view, so a change made while paused shows at once. */
  public void updateAfterModelAction() {
    disableLoop();
    try {
      update();
    } finally {
      enableLoop();
    }
  }

  /** Looks the page's file up through the search paths; a user opens it from the view's menu. */
  public void addDescriptionPage(String name, String file, int width, int height) {
    URL url = ResourceLoader.getResource(file);
    if (url == null) System.err.println("No description page " + file);
    else pages.put(name, new Page(url, width, height));
  }

  /** Adds an entry for each description page to the menu. */
  public void addDescriptionMenuEntries(JPopupMenu menu) {
    for (Map.Entry<String, Page> page : pages.entrySet()) {
      JMenuItem item = new JMenuItem(page.getKey());
      item.addActionListener(e -> showPage(page.getKey(), page.getValue()));
      menu.add(item);
    }
  }

  private void showPage(String name, Page page) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(page.url());
    } catch (IOException e) {
      System.err.println("Could not open " + page.url() + ": " + e);
      return;
    }
    JFrame window = new JFrame(name);
    window.add(new JScrollPane(pane));
    window.setSize(page.width(), page.height());
    window.setLocationRelativeTo((Component) view.getElement(getMainWindow()).getObject());
    window.setVisible(true);
  }
}
