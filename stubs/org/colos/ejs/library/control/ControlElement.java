// Stand-in for the simulation library's view element (org.colos.ejs.library.control): properties that are
// constants, links to a variable or to a model's method, or actions run when a user acts.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragaction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  private final Map<String, Object> links = new LinkedHashMap<String, Object>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The Swing component or the drawable of this element. */
  public abstract Object getObject();

  /** Shows one property's value: a constant's text, or a linked variable's value. Runs on Swing's thread. */
  protected abstract void show(String property, Object value);

  /** Takes a child element in (containers and drawing panels). */
  protected void addChild(ControlElement child) { }

  /**
   * A value in double quotes is a text; a variable's name, or %name%, links the property to that variable;
   * %_model.method()% to what the method returns at each update; anything else is a constant.
   */
  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
    String name = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1) : value;
    if (!quoted && name.endsWith("()")) links.put(property, (Supplier<Object>) () -> control.invoke(name));
    else if (!quoted && control.hasVariable(name)) links.put(property, name);
    else {
      links.remove(property);
      String text = quoted ? value.substring(1, value.length() - 1) : value;
      EjsControl.onSwing(() -> {
        if (property.equals("parent")) control.getElement(text).addChild(this);
        else show(property, text);
      });
      return this;
    }
    Object current = control.valueOf(links.get(property));
    EjsControl.onSwing(() -> show(property, current));
    return this;
  }

  /** Adds the showing of each linked property's current value. */
  void collect(List<Runnable> shows) {
    for (Map.Entry<String, Object> link : links.entrySet()) {
      String property = link.getKey();
      Object value = control.valueOf(link.getValue());
      shows.add(() -> show(property, value));
    }
  }

  /** A user's change: the property's variable takes the value, then the named action and the second action run. */
  protected void changed(String property, Object value, String action) {
    control.interact(variableOf(property), value, actions.get(action), actions.get("_ejs_SecondAction_"));
  }

  /** A user's change of the property's variable alone. */
  protected void setVariable(String property, Object value) {
    control.interact(variableOf(property), value, null, null);
  }

  /** Runs the named action alone. */
  protected void runAction(String action) {
    if (actions.get(action) != null) control.invoke(actions.get(action));
  }

  private String variableOf(String property) {
    Object link = property == null ? null : links.get(property);
    return link instanceof String ? (String) link : null;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** "618,557" or "2,3,2,2". */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** "255,128,64", "215,215,215,255", or a name such as RED or green. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (Character.isDigit(text.charAt(0))) {
      int[] c = toInts(text);
      return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
    }
    return (Color) constant(Color.class, text.toUpperCase());
  }

  /** "Monospaced,BOLD,12". */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    return new Font(parts[0].trim(), (Integer) constant(Font.class, parts[1].trim()), Integer.parseInt(parts[2].trim()));
  }

  /** A public static field of the class, by its name. */
  protected static Object constant(Class<?> type, Object name) {
    try {
      return type.getField(name.toString().trim()).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No " + type.getSimpleName() + " " + name);
    }
  }
}
