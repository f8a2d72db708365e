// Stand-in for the simulation library's text element (org.colos.ejs.library.control.displayejs).
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlInteractiveElement {
  public ControlText() { super(false); }

  @Override protected InteractiveElement create() { return new InteractiveText(); }

  @Override protected void set(InteractiveElement element, String property, Object value) {
    if (property.equals("text")) ((InteractiveText) element).text = value.toString();
    else super.set(element, property, value);
  }
}
