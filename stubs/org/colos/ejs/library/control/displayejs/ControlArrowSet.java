// Stand-in for the simulation library's arrow set element (org.colos.ejs.library.control.displayejs).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlArrowSet extends ControlInteractiveElement {
  public ControlArrowSet() { super(true); }

  @Override protected InteractiveElement create() { return new InteractiveArrow(); }
}
