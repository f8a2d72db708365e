// Stand-in for the simulation library's arrow element (org.colos.ejs.library.control.displayejs).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() { super(false); }

  @Override protected InteractiveElement create() { return new InteractiveArrow(); }
}
