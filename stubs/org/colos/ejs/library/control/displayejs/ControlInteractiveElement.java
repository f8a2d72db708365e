// Stand-in for the simulation library's drawable elements (org.colos.ejs.library.control.displayejs): one
// interactive element, or a set of them whose properties take arrays (entry i for element i) or one value
// for all. Dragging an element with the mouse changes its x and y variables, then runs its dragaction.
package org.colos.ejs.library.control.displayejs;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractiveElement extends ControlElement {
  private final InteractiveElement object;
  private InteractiveElement[] elements;
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();

  protected ControlInteractiveElement(boolean set) {
    object = set ? new ElementSet() : create();
    elements = new InteractiveElement[0];
    if (!set) resize(1);
  }

  /** A new element of this kind. */
  protected abstract InteractiveElement create();

  @Override public Object getObject() { return object; }

  @Override protected void show(String property, Object value) {
    if (property.equals("elementnumber")) {
      int n = (int) toDouble(value);
      if (n != elements.length) {
        resize(n);
        for (Map.Entry<String, Object> entry : values.entrySet()) setAll(entry.getKey(), entry.getValue());
      }
    } else {
      values.put(property, value);
      setAll(property, value);
    }
    if (object.panel != null) object.panel.repaint();
  }

  private void resize(int n) {
    elements = Arrays.copyOf(elements, n);
    for (int i = 0; i < n; i++) {
      if (elements[i] != null) continue;
      InteractiveElement element = elements[i] = object instanceof ElementSet ? create() : object;
      int index = i;
      element.dragListener = () -> dragged(element, index);
    }
    if (object instanceof ElementSet) ((ElementSet) object).elements = elements;
  }

  private void setAll(String property, Object value) {
    for (int i = 0; i < elements.length; i++) {
      if (!(value instanceof double[])) set(elements[i], property, value);
      else if (i < ((double[]) value).length) set(elements[i], property, ((double[]) value)[i]);
    }
  }

  /** Gives one element one property's value. */
  protected void set(InteractiveElement element, String property, Object value) {
    if (value == null) return;
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "scalex": element.scalex = toDouble(value); break;
      case "scaley": element.scaley = toDouble(value); break;
      case "angle": element.angle = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "stroke": element.stroke = (float) toDouble(value); break;
      case "style": element.style = value.toString(); break;
      case "elementposition": element.north = "NORTH".equals(value); break;
      default: // enabledSecondary, secondaryColor, size: nothing to show here
    }
  }

  private void dragged(InteractiveElement element, int index) {
    double x = element.x, y = element.y;
    moved("x", x, index);
    moved("y", y, index);
    changed(null, null, "dragaction");
  }

  private void moved(String property, double coordinate, int index) {
    Object value = values.get(property);
    if (value instanceof double[] && index < ((double[]) value).length) {
      double[] array = ((double[]) value).clone();
      array[index] = coordinate;
      value = array;
    } else if (!(value instanceof double[])) value = coordinate;
    values.put(property, value);
    setVariable(property, value);
  }
}
