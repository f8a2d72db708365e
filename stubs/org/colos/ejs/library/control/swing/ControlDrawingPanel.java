// Stand-in for the simulation library's drawing panel element (org.colos.ejs.library.control.swing): a
// DrawingPanel2D with fixed world limits.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlSwingElement {
  public ControlDrawingPanel() { super(new DrawingPanel2D()); }

  @Override protected void addChild(ControlElement child) {
    ((DrawingPanel2D) component).addDrawable((InteractiveElement) child.getObject());
  }

  @Override protected void show(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) component;
    switch (property) {
      case "minimumX": panel.minX = toDouble(value); break;
      case "maximumX": panel.maxX = toDouble(value); break;
      case "minimumY": panel.minY = toDouble(value); break;
      case "maximumY": panel.maxY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "showCoordinates": panel.showCoordinates = toBoolean(value); break;
      default: super.show(property, value); // autoscale is off in this view: the limits stay as given
    }
    panel.repaint();
  }
}
