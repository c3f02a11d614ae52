// Stand-in for Open Source Physics: the data tool is not rebuilt, so choosing one is plain.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) {
  }
}
