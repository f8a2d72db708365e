// Stand-in for the simulation library's particle set element (org.colos.ejs.library.control.displayejs).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticleSet extends ControlInteractiveElement {
  public ControlParticleSet() { super(true); }

  @Override protected InteractiveElement create() { return new InteractiveParticle(); }
}
