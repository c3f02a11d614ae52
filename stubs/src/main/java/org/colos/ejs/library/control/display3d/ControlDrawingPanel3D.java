// Stand-in for the EJS runtime: maps a 3D panel's properties onto the plain drawing panel, which repaints on each update.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;

public class ControlDrawingPanel3D extends ControlElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  public Object getObject() { return panel; }

  /**
   * The camera properties are ignored: the plain panel always looks along the x axis.
   */
  protected void setText(String property, String text) {
    if ("minimumX".equals(property)) panel.minimumX = Double.parseDouble(text);
    else if ("maximumX".equals(property)) panel.maximumX = Double.parseDouble(text);
    else if ("minimumY".equals(property)) panel.minimumY = Double.parseDouble(text);
    else if ("maximumY".equals(property)) panel.maximumY = Double.parseDouble(text);
    else if ("minimumZ".equals(property)) panel.minimumZ = Double.parseDouble(text);
    else if ("maximumZ".equals(property)) panel.maximumZ = Double.parseDouble(text);
    panel.repaint();
  }
}
