// Stand-in for the simulation library's number field (org.colos.ejs.library.control.swing): a text field for a
// number; text that is not a number leaves the variable as it was.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlTextField {
  private DecimalFormat format = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
  private Object value = 0;

  @Override protected void entered(String text) {
    try {
      changed("variable", Double.parseDouble(text.trim()), "action");
    } catch (NumberFormatException e) {
      ((JTextField) component).setText(format(value));
    }
  }

  @Override protected String format(Object number) { return format.format(toDouble(number)); }

  @Override protected void show(String property, Object shown) {
    if (property.equals("format")) format = new DecimalFormat(shown.toString(), DecimalFormatSymbols.getInstance(Locale.US));
    else if (property.equals("variable")) value = shown;
    else {
      super.show(property, shown);
      return;
    }
    super.show("variable", value);
  }
}
