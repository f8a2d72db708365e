// Stand-in for the simulation library's combo box element (org.colos.ejs.library.control.swing): its options
// are one text split at ';'; a user's pick goes to its variable and runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

public class ControlComboBox extends ControlSwingElement {
  private boolean adjusting;
  private String options = "";

  public ControlComboBox() {
    super(new JComboBox<String>());
    JComboBox<?> box = (JComboBox<?>) component;
    box.addActionListener(e -> {
      if (!adjusting && box.getSelectedItem() != null) changed("variable", box.getSelectedItem(), "action");
    });
  }

  @Override protected void show(String property, Object value) {
    @SuppressWarnings("unchecked")
    JComboBox<String> box = (JComboBox<String>) component;
    adjusting = true;
    try {
      if (property.equals("options") && !options.equals(value)) {
        options = value.toString();
        box.removeAllItems();
        for (String option : options.split(";")) {
          if (!option.isEmpty()) box.addItem(option);
        }
      } else if (property.equals("variable")) box.setSelectedItem(value);
      else if (!property.equals("options")) super.show(property, value);
    } finally {
      adjusting = false;
    }
  }
}
