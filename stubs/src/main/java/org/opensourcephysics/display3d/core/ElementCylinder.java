// Stand-in for Open Source Physics: a cylinder of the plain drawing panel, which only keeps its values.
package org.opensourcephysics.display3d.core;

import java.awt.Color;

public class ElementCylinder {
  public double x = 0, y = 0, z = 0;
  public double sizeX = 1, sizeY = 1, sizeZ = 1;
  public String transformation = "";
  public Color fillColor = Color.BLUE;
}
