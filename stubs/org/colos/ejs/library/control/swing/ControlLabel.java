// Stand-in for the simulation library's label element (org.colos.ejs.library.control.swing): a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ControlLabel extends ControlSwingElement {
  public ControlLabel() { super(new JLabel()); }

  @Override protected void show(String property, Object value) {
    JLabel label = (JLabel) component;
    switch (property) {
      // The library writes Greek letters as $\Name$; $\Delta$ is the one the view uses.
      case "text": label.setText(value.toString().replace("$\\Delta$", "\u0394")); break;
      case "alignment": label.setHorizontalAlignment((Integer) constant(SwingConstants.class, value)); break;
      default: super.show(property, value);
    }
  }
}
