// Stand-in for the simulation library's resource loader (org.opensourcephysics.tools): finds images and
// pages through a list of search paths.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** Adds a class-path folder ("FOR_SERVER/coaster/") or a URL folder ("file:/.../") to search. */
  public static synchronized void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A name that starts with "/" is on the class path; any other is looked for in each search path. Null when missing. */
  public static synchronized URL getResource(String name) {
    // This stub gives a URL, while the library's getResource gives a Resource object.
    if (name.startsWith("/")) return ResourceLoader.class.getResource(name);
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(new URL(path), name.replace(" ", "%20"))
            : ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url != null) {
          url.openStream().close();
          return url;
        }
      } catch (IOException missing) { }
    }
    return null;
  }
}
