// Stand-in for Open Source Physics: a plain renderer, not a 3D engine; it draws the scene as seen along the x axis.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, minimumZ = -1, maximumZ = 1;
  private final List<ElementCylinder> elements = new ArrayList<ElementCylinder>();

  public void addElement(ElementCylinder element) { elements.add(element); }

  /**
   * y runs to the right and z up. Each cylinder is a disc of diameter sizeY, with one radius drawn
   * at the angle of the last x: turn of its transformation (radians, or degrees when it ends in d).
   */
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    double scaleY = getWidth()/(maximumY-minimumY), scaleZ = getHeight()/(maximumZ-minimumZ);
    for (ElementCylinder cylinder : elements) {
      double centerY = (cylinder.y-minimumY)*scaleY, centerZ = getHeight()-(cylinder.z-minimumZ)*scaleZ;
      double radius = cylinder.sizeY/2;
      g.setColor(cylinder.fillColor);
      g.fillOval((int) (centerY-radius*scaleY), (int) (centerZ-radius*scaleZ), (int) (2*radius*scaleY), (int) (2*radius*scaleZ));
      int at = cylinder.transformation.lastIndexOf("x:");
      String turn = at < 0 ? "0" : cylinder.transformation.substring(at+2).trim();
      double angle = turn.endsWith("d") ? Math.toRadians(Double.parseDouble(turn.substring(0, turn.length()-1))) : Double.parseDouble(turn);
      g.setColor(getForeground());
      g.drawLine((int) centerY, (int) centerZ, (int) (centerY+radius*scaleY*Math.cos(angle)), (int) (centerZ-radius*scaleZ*Math.sin(angle)));
    }
  }
}
