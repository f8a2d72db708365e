// Stand-in for the simulation library's button element (org.colos.ejs.library.control.swing): a JButton whose
// press runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public class ControlButton extends ControlSwingElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) component).addActionListener(e -> pressed());
  }

  protected void pressed() { changed(null, null, "action"); }

  @Override protected void show(String property, Object value) {
    JButton button = (JButton) component;
    switch (property) {
      case "text": button.setText(value.toString()); break;
      case "image": button.setIcon(icon(value)); break;
      case "alignment": button.setHorizontalAlignment((Integer) constant(SwingConstants.class, value)); break;
      default: super.show(property, value);
    }
  }
}
