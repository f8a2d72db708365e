// Stand-in for the simulation library's arrow (org.opensourcephysics.displayejs): from (x,y) to
// (x + scalex*sizex, y + scaley*sizey), with a head unless its style is SEGMENT.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  @Override public void draw(DrawingPanel2D p, Graphics2D g) {
    double x1 = p.xToPix(x), y1 = p.yToPix(y), x2 = p.xToPix(x + scalex * sizex), y2 = p.yToPix(y + scaley * sizey);
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    double length = Math.hypot(x2 - x1, y2 - y1);
    if ("SEGMENT".equals(style) || length == 0) return;
    double head = Math.min(length, 8 + 2 * stroke), ux = (x2 - x1) / length, uy = (y2 - y1) / length;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x2, y2);
    tip.lineTo(x2 - head * ux - head / 2 * uy, y2 - head * uy + head / 2 * ux);
    tip.lineTo(x2 - head * ux + head / 2 * uy, y2 - head * uy - head / 2 * ux);
    tip.closePath();
    g.fill(tip);
  }
}
