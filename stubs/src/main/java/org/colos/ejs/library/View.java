// Stand-in for the EJS runtime: what a simulation asks of its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  public void update();

  public void reset();

  public ControlElement getElement(String name);

  public Component getComponent(String name);
}
