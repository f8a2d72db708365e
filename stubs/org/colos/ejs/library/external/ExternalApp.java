// Stand-in for the simulation library's link to an external application (org.colos.ejs.library.external);
// no external application is linked here.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
