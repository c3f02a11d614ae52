// Stand-in for the EJS runtime: a JButton of a view whose state follows a variable and picks its image and action.
package org.colos.ejs.library.control.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = false;
  private ImageIcon imageOn = null;
  private ImageIcon imageOff = null;

  /**
   * A click runs actionOn while the state is true, else actionOff.
   */
  public ControlTwoStateButton() {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) { runAction(state ? "actionOn" : "actionOff"); }
    });
  }

  public Object getObject() { return button; }

  protected void setText(String property, String text) {
    if ("variable".equals(property)) state = Boolean.parseBoolean(text);
    else if ("imageOn".equals(property)) imageOn = toIcon(text);
    else if ("imageOff".equals(property)) imageOff = toIcon(text);
    button.setIcon(state ? imageOn : imageOff);
  }
}
