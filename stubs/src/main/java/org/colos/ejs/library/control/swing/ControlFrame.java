// Stand-in for the EJS runtime: a view's window, a JFrame that runs its onExit action when closed.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreenConfiguration());
  private boolean exit = false;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  public Component getComponent() { return frame.getContentPane(); }

  /**
   * A replaced window never shows itself: its content is shown by its owner.
   */
  protected void setText(String property, String text) {
    if ("title".equals(property)) frame.setTitle(text);
    else if ("size".equals(property)) {
      String[] size = text.split(",");
      frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
    } else if ("layout".equals(property)) setLayout(frame.getContentPane(), text);
    else if ("background".equals(property)) frame.getContentPane().setBackground(toColor(text));
    else if ("exit".equals(property)) exit = Boolean.parseBoolean(text);
    else if ("visible".equals(property)) frame.setVisible(Boolean.parseBoolean(text) && !control.isReplaced(this));
  }
}
