// Stand-in for the EJS runtime: a JButton of a view that runs its action when clicked.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) { runAction("action"); }
    });
  }

  public Object getObject() { return button; }

  protected void setText(String property, String text) {
    if ("image".equals(property)) button.setIcon(toIcon(text));
  }
}
