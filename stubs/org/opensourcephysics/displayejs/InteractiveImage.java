// Stand-in for the simulation library's image element (org.opensourcephysics.displayejs): an image of
// sizex by sizey centred at (x,y), turned by angle.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {
  public Image image;

  @Override public void draw(DrawingPanel2D p, Graphics2D g) {
    if (image == null) return;
    double[] b = box(p);
    Graphics2D turned = (Graphics2D) g.create();
    turned.translate(b[0], b[1]);
    turned.rotate(-angle);
    turned.drawImage(image, (int) (-b[2] / 2), (int) (-b[3] / 2), (int) b[2], (int) b[3], null);
    turned.dispose();
  }
}
