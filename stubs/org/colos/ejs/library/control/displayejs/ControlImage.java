// Stand-in for the simulation library's image element (org.colos.ejs.library.control.displayejs): the image
// is found through the resource search paths.
package org.colos.ejs.library.control.displayejs;

import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage extends ControlInteractiveElement {
  public ControlImage() { super(false); }

  @Override protected InteractiveElement create() { return new InteractiveImage(); }

  @Override protected void set(InteractiveElement element, String property, Object value) {
    if (!property.equals("image")) super.set(element, property, value);
    else {
      URL url = ResourceLoader.getResource(value.toString());
      ((InteractiveImage) element).image = url == null ? null : new ImageIcon(url).getImage();
    }
  }
}
