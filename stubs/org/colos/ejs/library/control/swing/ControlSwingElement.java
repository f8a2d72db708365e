// Stand-in for the simulation library's Swing elements (org.colos.ejs.library.control.swing): the properties
// that every Swing element of the view shares.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlSwingElement extends ControlElement {
  protected final Component component;
  /** Where a border layout puts this element: Center, North, South, East or West. */
  private String position;

  protected ControlSwingElement(Component component) { this.component = component; }

  @Override public Object getObject() { return component; }

  /** Where children go. */
  protected Container getContainer() { return (Container) component; }

  @Override protected void addChild(ControlElement child) {
    Container container = getContainer();
    ControlSwingElement element = (ControlSwingElement) child;
    container.add(element.component, container.getLayout() instanceof BorderLayout ? element.position : null);
  }

  @Override protected void show(String property, Object value) {
    switch (property) {
      case "position":
        String text = value.toString();
        position = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        break;
      case "layout": getContainer().setLayout(toLayout(value.toString())); break;
      case "background": component.setBackground(toColor(value)); break;
      case "font": component.setFont(toFont(value)); break;
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "size":
        int[] size = toInts(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      default: // a property with nothing to show here
    }
  }

  /** border, HBOX or GRID:rows,columns,hgap,vgap. */
  private LayoutManager toLayout(String layout) {
    if (layout.startsWith("GRID:")) {
      int[] grid = toInts(layout.substring(5));
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    return layout.equals("HBOX") ? new BoxLayout(getContainer(), BoxLayout.X_AXIS) : new BorderLayout();
  }

  /** The image at a path: on the class path when it starts with "/", else through the search paths. */
  protected static ImageIcon icon(Object path) {
    URL url = ResourceLoader.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
