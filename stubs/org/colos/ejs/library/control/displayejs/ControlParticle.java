// Stand-in for the simulation library's particle element (org.colos.ejs.library.control.displayejs).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() { super(false); }

  @Override protected InteractiveElement create() { return new InteractiveParticle(); }
}
