// Stand-in for the simulation library's two-state button (org.colos.ejs.library.control.swing): while its
// variable is true it shows imageOn and a press runs actionOn; otherwise imageOff and actionOff.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private ImageIcon imageOn, imageOff;

  @Override protected void pressed() { changed(null, null, on ? "actionOn" : "actionOff"); }

  @Override protected void show(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: super.show(property, value); return;
    }
    ((JButton) component).setIcon(on ? imageOn : imageOff);
  }
}
