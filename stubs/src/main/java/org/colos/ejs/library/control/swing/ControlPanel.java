// Stand-in for the EJS runtime: a JPanel of a view.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void setText(String property, String text) {
    if ("layout".equals(property)) setLayout(panel, text);
  }
}
