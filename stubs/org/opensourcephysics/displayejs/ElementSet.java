// Stand-in for the simulation library's element set (org.opensourcephysics.displayejs): many elements of one
// kind, drawn and picked as one.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class ElementSet extends InteractiveElement {
  public InteractiveElement[] elements = new InteractiveElement[0];

  @Override public void draw(DrawingPanel2D p, Graphics2D g) {
    for (InteractiveElement element : elements) {
      if (element.visible) element.draw(p, g);
    }
  }

  @Override public InteractiveElement find(DrawingPanel2D p, int px, int py) {
    for (int i = elements.length - 1; i >= 0; i--) {
      InteractiveElement found = elements[i].find(p, px, py);
      if (found != null) return found;
    }
    return null;
  }
}
