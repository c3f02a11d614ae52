// Stand-in for Open Source Physics: the runtime settings this program uses (look and feel, window decoration).
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadExportTool = true;

  /**
   * No launcher here.
   */
  public static boolean isLauncherMode() { return false; }

  /**
   * Takes the installed look and feel of that name in any case, else name as a class name. One
   * that can't be found is reported and the current one stays.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: "+name);
    }
  }
}
