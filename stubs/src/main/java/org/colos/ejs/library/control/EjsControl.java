// Stand-in for the EJS runtime: keeps a view's variables, elements and action targets, and refreshes the elements.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String replaceName;
  private final Frame replaceOwnerFrame;
  final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private final Map<String,Object> targets = new HashMap<String,Object>();

  /**
   * The window named replaceName is replaced when replaceOwnerFrame is not null: its content is
   * shown by the owner, so the window itself never shows.
   */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public abstract void propagateValues();

  public void initialize() {
  }

  public void reset() {
  }

  public void setUpdateSimulation(boolean update) {
  }

  public void setUserCodebase(URL codebase) {
  }

  public void addElementsMenuEntries() {
  }

  /**
   * No control here edits a model variable, so no listener ever fires.
   */
  public void addListener(String variable, String method) {
  }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public double getDouble(String name) { return (Double) variables.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /**
   * Windows are placed on the default screen when it exists; null stands for the system's default.
   */
  public static GraphicsConfiguration getDefaultScreenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public boolean isReplaced(ControlElement element) {
    return replaceOwnerFrame != null && elements.get(replaceName) == element;
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void updateAfterModelAction() { simulation.update(); }

  /**
   * Runs an action such as "_model._onExit()" or "updateAfterModelAction()": the public method
   * with no arguments, on the named target or, with no target, on this control.
   */
  Object invoke(String action) {
    if (action == null) return null;
    String call = action.substring(0, action.indexOf('('));
    int dot = call.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot+1)).invoke(target);
    } catch (Exception exc) {
      throw new RuntimeException("Action failed: "+action, exc);
    }
  }
}
