// Stand-in for Open Source Physics: resources come from the class path here, so the search paths are plain.
package org.opensourcephysics.tools;

public class ResourceLoader {
  public static void addSearchPath(String path) {
  }

  public static void addAppletSearchPath(String path) {
  }
}
