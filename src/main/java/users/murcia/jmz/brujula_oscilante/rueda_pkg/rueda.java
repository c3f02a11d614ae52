/*
 * Animates a cylinder that rolls back and forth along the y axis of a 3D scene, as the model half
 * of an EJS simulation. Static startup reads command-line options and sets the resource and
 * library paths. The constructor then builds a ruedaSimulation, which creates the view and stores
 * it in this model's public _simulation and _view fields. _resetModel restores the geometry, and
 * each _stepModel call runs _evolution1 while its page is enabled. The view reads angulo_x through
 * the transformation method to turn the element cilindro3D_iman, and the buttons map to play,
 * pause and reset.
 */
package users.murcia.jmz.brujula_oscilante.rueda_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class rueda extends Model {
  public ruedaSimulation _simulation = null;
  public ruedaView _view = null;
  public rueda _model = this;

  public static String _getEjsModel() {
    return "/users/murcia/jmz/brujula_oscilante/rueda.ejs";
  }

  public static String _getModelDirectory() {
    return "users/murcia/jmz/brujula_oscilante/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(400,453);
  }

  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * Unrecognised arguments are skipped, and a later decoration flag overrides an earlier one. The
   * method has a single return, which gives true, so callers' failure branches are not reached
   * through it.
   */
  public static boolean _common_initialization(String[] args) {
    String _laf = null;
    boolean _deco = true;
    if (args!=null) {
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // The look-and-feel option takes the next argument as its value. Given last, it has none.
          if (i+1<args.length) _laf = args[++i];
        } else if (args[i].equals("-_decorateWindows")) {
          _deco = true;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          _deco = false;
        }
      }
    }
    if (_laf!=null) {
      OSPRuntime.setLookAndFeel(_deco,_laf);
    }
    ResourceLoader.addSearchPath("users/murcia/jmz/brujula_oscilante/");
    boolean run_offline = false;
    try {
      // The library path is set whether or not the osp_ejs property exists; run_offline only
      // records whether this branch already did it.
      if(System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/Aplicaciones/EJS_4.2.7/bin/config/"); run_offline = true; }
    } catch(Exception exc) { run_offline = false; }
    // A missing or non-numeric screen property makes parseInt throw, which is swallowed, so the
    // default screen is kept.
    try { EjsControl.setDefaultScreen( Integer.parseInt(System.getProperty("screen")) ); } catch(Exception exc) {}
    if (run_offline==false) Simulation.setPathToLibrary("C:/Aplicaciones/EJS_4.2.7/bin/config/");
    return true;
  }

  public static void main(String[] args) {
    // In launcher mode a failed start returns instead of calling System.exit, so the host JVM
    // keeps running.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new rueda(args);
  }

  public static JComponent getModelPane(String[] args,JFrame frame) {
    if (!_common_initialization(args)) return null;
    // The model is built with visible set to true, and the component registered as "Brújula" is
    // returned as the embeddable pane.
    rueda _theModel = new rueda("Brújula",frame,null,null,args,true);
    return (JComponent)_theModel._getView().getComponent("Brújula");
  }

  public rueda() {
    this(null, null, null, null, null,false);
  }

  public rueda(String[] args) {
    this(null, null, null, null, args,true);
  }

  public rueda(String _t, Frame _f, URL _c, LauncherApplet _a, String[] args,boolean visible) {
    __theArguments = args;
    __theApplet = _a;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) {
      DecimalFormat df = (DecimalFormat) nf;
      DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
      df.setDecimalFormatSymbols(dfs);
    }
    // The simulation constructor creates the view and assigns it to _view itself, so the line
    // after it only re-reads the stored value before the arguments are processed.
    _simulation = new ruedaSimulation(this, _t, _f, _c,visible);
    _view = (ruedaView) _simulation.getView();
    _simulation.processArguments(args);
  }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * The order matters because each bound derives from xmax. With xmax=10 the box spans -10..10,
   * R=5, h=5/3, and the cylinder starts at y=z=-7.5, touching the lower limit.
   */
  public void _resetModel() {
    _isEnabled_evolution1 = true;
    xmax=1.0E1;
    xmin=-xmax;
    ymax=xmax;
    ymin=-xmax;
    zmax=xmax;
    zmin=-xmax;
    R=xmax/2;
    h=R/3;
    x_cilindro=0;
    y_cilindro=ymin+R/2;
    z_cilindro=zmin+R/2;
    angulo_x=0;
    angulo_y=0;
    angulo_z=0;
    incre_angulo=0.05;
  }

  public void _initializeSolvers() {
  }

  public void _initializeModel() {
  _initializeSolvers();
  }

  public void _resetSolvers() {
    _external.resetIC();
  }

  /**
   * When _setPageEnabled has turned the evolution page off, steps leave every variable unchanged.
   */
  public void _stepModel() {
    if(_isEnabled_evolution1) _evolution1();
  }

  public void _updateModel() {
  }

  public void _freeMemory() {
    System.gc();
  }

  public String _externalInitCommand (String _command) { return null; }

  public void _externalSetValues (boolean halting, ExternalApp app) {
  }

  public void _externalGetValues (boolean passive, ExternalApp app) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

//_____________________________________ Model code _______________________________________

// variables:
  public double xmax=1.0E1;
  /**
   * Initializers run in declaration order, so each derived value sees xmax and R already set and
   * starts equal to what _resetModel assigns.
   */
  public double xmin=-xmax;
  public double ymax=xmax;
  public double ymin=-xmax;
  public double zmax=xmax;
  public double zmin=-xmax;
  public double R=xmax/2;
  public double h=R/3;
  public double x_cilindro=0;
  public double y_cilindro=ymin+R/2;
  public double z_cilindro=zmin+R/2;
  public double angulo_x=0;
  public double angulo_y=0;
  public double angulo_z=0;
  public double incre_angulo=0.05;
  private boolean _isEnabled_evolution1 = true;

  static {  // Use the full data tool
    // Runs once, when the class loads, for all instances.
    ToolForData.setTool(new ToolForDataFull());
  }

  // methods:

  public void _setPageEnabled(String pagename, boolean enabled) {
    boolean _isKnownPage = false;
    // Only this exact page name is recognised; any other name, including null, prints a warning
    // and changes nothing.
    if("Página Evolución 2".equals(pagename)) { _isKnownPage = true; _isEnabled_evolution1 = enabled; }
    if(!_isKnownPage) System.out.println("_setPageEnabled() warning. Page not found: "+pagename);
  }

  /**
   * Each step moves y by incre_angulo*R/2 and angulo_x the opposite way. With the reset values, y
   * climbs 0.125 per step from -7.5; at step 121 it reaches 7.625 > 7.5, so the sign flips and
   * both motions reverse on the next step. The same happens below -7.5. At the 20 frames per
   * second the simulation requests, one step per frame makes a sweep last about six seconds.
   */
  public void _evolution1() { // method: evolution
    angulo_x=angulo_x-incre_angulo;
    y_cilindro=y_cilindro+incre_angulo*R/2;
    if(y_cilindro>ymax-R/2) {
            incre_angulo=-incre_angulo;
    }
    if(y_cilindro<ymin+R/2) {
            incre_angulo=-incre_angulo;
    }
  }

  public void _method_for_botonDosEstados_actionOn() { // method: botonDosEstados.actionOn
  	_play();
  }

  public void _method_for_botonDosEstados_actionOff() { // method: botonDosEstados.actionOff
  	_pause();
  }

  public void _method_for_btn_ini_action() { // method: btn_ini.action
  	_reset();
  }

  /**
   * angulo_x is appended without the d suffix that the two fixed turns use. For example, -0.1
   * gives "x:90d & z:90d & x:-0.1".
   */
  public String _method_for_cilindro3D_iman_transformation() { // method: cilindro3D_iman.transformation
  	return "x:90d & z:90d & x:"+angulo_x;
  }

}
