// Stand-in for the simulation library's text field element (org.colos.ejs.library.control.swing): a JTextField
// whose text, on Enter, goes to its variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

public class ControlTextField extends ControlSwingElement {
  public ControlTextField() {
    super(new JTextField());
    ((JTextField) component).addActionListener(e -> entered(((JTextField) component).getText()));
  }

  protected void entered(String text) { changed("variable", text, "action"); }

  /** The variable's value as the field shows it. */
  protected String format(Object value) { return String.valueOf(value); }

  @Override protected void show(String property, Object value) {
    JTextField field = (JTextField) component;
    switch (property) {
      case "variable": field.setText(format(value)); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      default: super.show(property, value);
    }
  }
}
