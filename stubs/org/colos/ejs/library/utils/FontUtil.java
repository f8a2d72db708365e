// Stand-in for the simulation library's font helper (org.colos.ejs.library.utils); the fonts stay as the
// elements set them.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class FontUtil {
  public FontUtil(Simulation simulation) { }
}
