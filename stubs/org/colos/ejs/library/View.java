// Stand-in for the simulation library's view interface (org.colos.ejs.library): what the simulation asks of a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  /** Puts the elements back to their first properties. */
  void reset();

  /** Shows the model's current values. */
  void update();
}
