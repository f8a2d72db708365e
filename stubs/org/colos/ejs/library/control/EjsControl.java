// Stand-in for the simulation library's view control (org.colos.ejs.library.control): a table of named
// variables, the elements whose properties are linked to them, and the calls that run when a user acts.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  /** A call such as _model.method(), apply("name") or updateAfterModelAction(). */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> variables = Collections.synchronizedMap(new HashMap<String, Object>());
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private List<Runnable> pending;

  /** A variable's value, as getValue gives it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Windows open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, int value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public String getString(String name) { return (String) variables.get(name); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The call runs when an element changes the variable. */
  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(call);
  }

  /** Reads a variable back into the model. */
  public void apply(String variable) { read(variable); }

  /** The view reads the named variable into its model. */
  public void read(String variable) { }

  /** The view puts its model's values into the variables. */
  public void propagateValues() { }

  /** While off, a user's change reaches the variables but runs no second action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The elements are built afterwards, with their first values. */
  public void initialize() { }

  /** The view sets its elements' properties back itself. */
  public void reset() { }

  /** Puts the model's values into the variables, then shows them in every linked property, on Swing's thread. */
  public void update() {
    propagateValues();
    List<Runnable> shows = new ArrayList<Runnable>();
    for (ControlElement element : elements.values()) element.collect(shows);
    if (EventQueue.isDispatchThread()) {
      synchronized (this) { pending = null; }
      for (Runnable show : shows) show.run();
      return;
    }
    boolean post;
    synchronized (this) {
      post = pending == null;
      pending = shows;
    }
    if (post) EventQueue.invokeLater(() -> {
      List<Runnable> latest;
      synchronized (this) {
        latest = pending;
        pending = null;
      }
      if (latest != null) for (Runnable show : latest) show.run();
    });
  }

  /** A right click on a drawing panel offers the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      ((Component) element.getObject()).addMouseListener(new MouseAdapter() {
        @Override public void mousePressed(MouseEvent e) { popup(e); }
        @Override public void mouseReleased(MouseEvent e) { popup(e); }
        private void popup(MouseEvent e) {
          if (!e.isPopupTrigger()) return;
          JPopupMenu menu = new JPopupMenu();
          simulation.addDescriptionMenuEntries(menu);
          menu.show(e.getComponent(), e.getX(), e.getY());
        }
      });
    }
  }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  /** The value of a link: a variable's (arrays copied), or what a model's method returns now. */
  Object valueOf(Object link) {
    Object value = link instanceof Supplier ? ((Supplier<?>) link).get() : variables.get(link);
    return value instanceof double[] ? ((double[]) value).clone() : value;
  }

  /** A user's change, with the loop disabled: the variable and its listeners, the action, the second action. */
  void interact(String variable, Object value, String action, String secondAction) {
    simulation.disableLoop();
    try {
      if (variable != null) {
        variables.put(variable, value);
        for (String call : listeners.getOrDefault(variable, Collections.<String>emptyList())) invoke(call);
      }
      if (action != null) invoke(action);
      if (secondAction != null && updateSimulation) invoke(secondAction);
    } finally {
      simulation.enableLoop();
    }
  }

  /** Runs a call on its target: _model, _simulation, or with no target this control, else the simulation. */
  Object invoke(String call) {
    Matcher m = CALL.matcher(call.trim());
    if (!m.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object[] args = m.group(3) == null ? new Object[0] : new Object[] {m.group(3)};
    Object[] candidates = m.group(1) != null ? new Object[] {targets.get(m.group(1))} : new Object[] {this, simulation};
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(m.group(2)) || method.getParameterCount() != args.length) continue;
        try {
          method.setAccessible(true);
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          e.getCause().printStackTrace();
          return null;
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }

  static void onSwing(Runnable task) {
    if (EventQueue.isDispatchThread()) task.run();
    else EventQueue.invokeLater(task);
  }
}
