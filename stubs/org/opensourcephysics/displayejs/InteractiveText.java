// Stand-in for the simulation library's text element (org.opensourcephysics.displayejs): a text centred at
// (x,y), or hanging below it with element position NORTH.
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
  public String text = "";

  @Override public void draw(DrawingPanel2D p, Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    double px = p.xToPix(x) - metrics.stringWidth(text) / 2.0;
    double py = p.yToPix(y) + (north ? metrics.getAscent() : (metrics.getAscent() - metrics.getDescent()) / 2.0);
    g.setColor(color);
    g.drawString(text, (float) px, (float) py);
  }
}
