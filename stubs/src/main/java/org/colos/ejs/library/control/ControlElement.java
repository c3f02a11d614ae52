// Stand-in for the EJS runtime: an element of a view, whose properties are constants, view variables or actions.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

public abstract class ControlElement {
  protected EjsControl control = null;
  private final Map<String,String> constants = new HashMap<String,String>();
  private final Map<String,String> bindings = new LinkedHashMap<String,String>();

  public abstract Object getObject();

  /**
   * Turns the text of a property into the element's own property; unknown ones are ignored.
   */
  protected abstract void setText(String property, String text);

  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  /**
   * A value that names a view variable is bound to it, and one wrapped in %...% is an action;
   * both are read again on every update. Any other value is a constant, without its quotes.
   */
  public ControlElement setProperty(String property, String value) {
    if (control.variables.containsKey(value) || (value.length() > 1 && value.startsWith("%") && value.endsWith("%"))) {
      bindings.put(property, value);
      setText(property, read(value));
      return this;
    }
    bindings.remove(property);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length()-1);
    constants.put(property, value);
    if ("parent".equals(property)) setParent(control.getElement(value));
    else setText(property, value);
    return this;
  }

  /**
   * Adds the component to the parent's, at the BorderLayout place named by position.
   */
  protected void setParent(ControlElement parent) {
    String position = constants.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0))+position.substring(1);
    ((Container) parent.getComponent()).add(getComponent(), position);
  }

  void refresh() {
    for (Map.Entry<String,String> binding : bindings.entrySet()) setText(binding.getKey(), read(binding.getValue()));
  }

  private String read(String value) {
    if (value.startsWith("%")) return String.valueOf(control.invoke(value.substring(1, value.length()-1)));
    return String.valueOf(control.variables.get(value));
  }

  /**
   * Runs the action kept in the property, then the element's second action.
   */
  protected void runAction(String property) {
    control.invoke(constants.get(property));
    control.invoke(constants.get("_ejs_SecondAction_"));
  }

  protected static Color toColor(String name) {
    try {
      return (Color) Color.class.getField(name).get(null);
    } catch (Exception exc) {
      return null;
    }
  }

  /**
   * "border" is a BorderLayout and "HBOX" a row; any other name keeps the current layout.
   */
  protected static void setLayout(Container container, String name) {
    if ("border".equals(name)) container.setLayout(new BorderLayout());
    else if ("HBOX".equals(name)) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
  }

  protected static ImageIcon toIcon(String resource) {
    return new ImageIcon(ControlElement.class.getResource(resource));
  }
}
