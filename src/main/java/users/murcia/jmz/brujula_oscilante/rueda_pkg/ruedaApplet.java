/*
 * Runs the model inside an applet. init adds the resource search paths, builds a rueda bound to
 * this applet and its code base, stores its simulation and view in the inherited fields, and
 * starts the simulation with initEmersion. stop hands exit handling to the model.
 */
package users.murcia.jmz.brujula_oscilante.rueda_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is a Launcher to run the simulation as an applet.
 */
public class ruedaApplet extends LauncherApplet {

	static {
		OSPRuntime.loadExportTool = false;
	}

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/murcia/jmz/brujula_oscilante/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/murcia/jmz/brujula_oscilante/");
    ResourceLoader.addSearchPath("users/murcia/jmz/brujula_oscilante/");
    // Only when a parent Frame exists does the model get the "Brújula" name and that frame;
    // otherwise both are passed as null.
    if((this.getParentFrame()!=null) && (this.getParentFrame() instanceof Frame)) {
    	_model = new rueda("Brújula", this.getParentFrame(), getCodeBase(), this, null,true);
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
   } else {
    	_model = new rueda(null, null, getCodeBase(), this, null,true);
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
   }
   _simulation.initEmersion();
 }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  public void stop() { _model._onExit(); }
}
