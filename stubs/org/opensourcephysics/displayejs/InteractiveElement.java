// Stand-in for the simulation library's interactive drawables (org.opensourcephysics.displayejs): what every
// element drawn in a DrawingPanel2D has, in world units.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  public double x, y, sizex, sizey, scalex = 1, scaley = 1, angle;
  public boolean visible = true, enabled;
  /** Element position NORTH: (x,y) is the middle of the element's top edge, not its centre. */
  public boolean north;
  public String style = "";
  public Color color = Color.BLACK;
  public float stroke = 1;
  public DrawingPanel2D panel;
  /** Told when the mouse has dragged this element to a new x and y. */
  public Runnable dragListener;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** The centre in pixels, and the width and height in pixels (at least 6, so a small element can be picked). */
  protected double[] box(DrawingPanel2D p) {
    double w = Math.abs(p.xToPix(sizex * scalex) - p.xToPix(0)), h = Math.abs(p.yToPix(sizey * scaley) - p.yToPix(0));
    return new double[] {p.xToPix(x), p.yToPix(north ? y - sizey * scaley / 2 : y), w, h};
  }

  /** This element when it is visible, enabled and under the pixel; else null. */
  public InteractiveElement find(DrawingPanel2D p, int px, int py) {
    double[] b = box(p);
    boolean inside = Math.abs(px - b[0]) <= Math.max(b[2], 6) / 2 && Math.abs(py - b[1]) <= Math.max(b[3], 6) / 2;
    return visible && enabled && inside ? this : null;
  }
}
