// Stand-in for the simulation library's translator (org.colos.ejs.library.utils); no translations ship, so
// Simulation.translateString gives back each default.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
