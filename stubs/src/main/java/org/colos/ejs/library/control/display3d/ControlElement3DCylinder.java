// Stand-in for the EJS runtime: maps a cylinder's properties onto the plain cylinder of the drawing panel.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCylinder;

public class ControlElement3DCylinder extends ControlElement {
  private final ElementCylinder cylinder = new ElementCylinder();

  public Object getObject() { return cylinder; }

  protected void setParent(ControlElement parent) {
    ((DrawingPanel3D) parent.getObject()).addElement(cylinder);
  }

  protected void setText(String property, String text) {
    if ("x".equals(property)) cylinder.x = Double.parseDouble(text);
    else if ("y".equals(property)) cylinder.y = Double.parseDouble(text);
    else if ("z".equals(property)) cylinder.z = Double.parseDouble(text);
    else if ("sizeX".equals(property)) cylinder.sizeX = Double.parseDouble(text);
    else if ("sizeY".equals(property)) cylinder.sizeY = Double.parseDouble(text);
    else if ("sizeZ".equals(property)) cylinder.sizeZ = Double.parseDouble(text);
    else if ("transformation".equals(property)) cylinder.transformation = text;
    else if ("fillColor".equals(property)) cylinder.fillColor = toColor(text);
  }
}
