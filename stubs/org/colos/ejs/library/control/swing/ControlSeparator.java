// Stand-in for the simulation library's separator element (org.colos.ejs.library.control.swing): a JSeparator.
package org.colos.ejs.library.control.swing;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ControlSeparator extends ControlSwingElement {
  public ControlSeparator() { super(new JSeparator()); }

  @Override protected void show(String property, Object value) {
    if (property.equals("orientation")) ((JSeparator) component).setOrientation((Integer) constant(SwingConstants.class, value));
    else super.show(property, value);
  }
}
