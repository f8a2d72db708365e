// Stand-in for the simulation library's particle (org.opensourcephysics.displayejs): an ellipse, or a
// rectangle with style RECTANGLE.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  public InteractiveParticle() { color = Color.BLUE; }

  @Override public void draw(DrawingPanel2D p, Graphics2D g) {
    double[] b = box(p);
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(b[0] - b[2] / 2, b[1] - b[3] / 2, b[2], b[3])
        : new Ellipse2D.Double(b[0] - b[2] / 2, b[1] - b[3] / 2, b[2], b[3]);
    g.setColor(color);
    g.fill(shape);
    g.setColor(Color.BLACK);
    g.setStroke(new BasicStroke(1));
    g.draw(shape);
  }
}
