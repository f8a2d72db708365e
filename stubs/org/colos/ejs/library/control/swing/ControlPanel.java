// Stand-in for the simulation library's panel element (org.colos.ejs.library.control.swing): a JPanel with a
// layout and a line border that may carry a title.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ControlPanel extends ControlSwingElement {
  private boolean line;
  private String title;
  private Font font;

  public ControlPanel() { super(new JPanel()); }

  @Override protected void show(String property, Object value) {
    switch (property) {
      case "borderType": line = "LINE".equals(value); break;
      case "borderTitle": title = value.toString(); break;
      case "font": font = toFont(value); break;
      default: super.show(property, value); return;
    }
    Border border = line ? BorderFactory.createLineBorder(Color.GRAY) : null;
    ((JPanel) component).setBorder(title == null ? border
        : BorderFactory.createTitledBorder(border, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, font));
  }
}
