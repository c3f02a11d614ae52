// An example host: shows the simulation inside a host program's own frame, as a browser does with
// the applet ("applet") or as another program does with the model's pane ("pane").
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import users.murcia.jmz.brujula_oscilante.rueda_pkg.rueda;
import users.murcia.jmz.brujula_oscilante.rueda_pkg.ruedaApplet;

public class Host {
  @SuppressWarnings("removal")
  public static void main(String[] args) throws Exception {
    final JFrame frame = new JFrame("Host");
    frame.setSize(400, 453);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Only the first argument is checked: "pane" selects the model pane, and anything else or no
    // argument at all runs the applet.
    if (args.length > 0 && "pane".equals(args[0])) {
      // The frame is passed as the owner, so the model's content shows inside it rather than in a
      // window of its own, as the pane test in RuedaTest checks.
      frame.setContentPane(rueda.getModelPane(new String[0], frame));
    } else {
      // The current directory serves as both the code base and the document base of the applet.
      final URL codeBase = new File(".").toURI().toURL();
      final ruedaApplet applet = new ruedaApplet();
      // The stub gives no parameters and no applet context, and it ignores resize requests.
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codeBase; }
        public URL getCodeBase() { return codeBase; }
        public String getParameter(String name) { return null; }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      frame.add(applet);
      // The applet is added to the frame before init, so it already sits in a frame while it
      // starts up.
      applet.init();
      applet.start();
      // Window listeners run before the frame's EXIT_ON_CLOSE handling, so the applet is stopped
      // and destroyed before the program exits.
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          applet.stop();
          applet.destroy();
        }
      });
    }
    frame.setVisible(true);
  }
}
