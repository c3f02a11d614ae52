// Stand-in for the EJS runtime: the applet base, which shows the simulation's main window inside the host's frame.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class LauncherApplet extends JApplet {
  protected Model _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /**
   * The Frame that holds the applet, or null when it sits in none.
   */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * In a frame, the window was replaced and stays hidden, so its content is shown here instead.
   */
  public void captureWindow(Model model, String name) {
    if (getParentFrame() == null) return;
    setContentPane((Container) model._getView().getComponent(name));
    validate();
  }
}
