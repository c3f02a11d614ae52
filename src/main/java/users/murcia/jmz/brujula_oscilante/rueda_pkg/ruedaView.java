/*
 * Builds and runs the window for the rueda model: a frame holding a play/pause button, a reset
 * button and a 3D panel that draws a cylinder. The constructor links view and model, builds the
 * elements on the Swing event thread, then adds an action per model variable. Values move both
 * ways: propagateValues pushes model fields into same-named view variables, and read(String)
 * copies one edited view variable back into its field. A per-variable flag, cleared by
 * blockVariable and set again by read or reset, keeps propagateValues from overwriting a variable
 * while it is blocked.
 */
package users.murcia.jmz.brujula_oscilante.rueda_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementCylinder;

/**
 * The fifteen model variables appear in four places (the flags, the listeners, read and
 * propagateValues), so a new variable needs an entry in each of them.
 */
class ruedaView extends EjsControl
		implements View {
	/**
	 * The same simulation as the one passed to the superclass, kept with its concrete type so
	 * isPlaying, isPaused and translateString can be called.
	 */
	private ruedaSimulation _simulation;
	/**
	 * Read from the simulation in the constructor; all the variable copying in this class goes
	 * through this object's fields.
	 */
	private rueda _model;
	public Component Brújula;
	public JPanel panel_arriba;
	public JPanel panel_arriba_izq;
	public JButton botonDosEstados;
	public JButton btn_ini;
	public DrawingPanel3D panelDibujo3D;
	public ElementCylinder cilindro3D_iman;
	/**
	 * One flag per model variable; when false, propagateValues leaves that view variable alone so
	 * a value being edited is not replaced by the model's.
	 */
	private boolean __xmax_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __zmax_canBeChanged__ = true;
	private boolean __zmin_canBeChanged__ = true;
	private boolean __R_canBeChanged__ = true;
	private boolean __h_canBeChanged__ = true;
	private boolean __x_cilindro_canBeChanged__ = true;
	private boolean __y_cilindro_canBeChanged__ = true;
	private boolean __z_cilindro_canBeChanged__ = true;
	private boolean __angulo_x_canBeChanged__ = true;
	private boolean __angulo_y_canBeChanged__ = true;
	private boolean __angulo_z_canBeChanged__ = true;
	private boolean __incre_angulo_canBeChanged__ = true;

	public ruedaView(ruedaSimulation _simulation, String _replaceName, Frame _frame) {
		super(_simulation, _replaceName, _frame);
		this._simulation = _simulation;
		this._model = ((rueda) _simulation.getModel());
		// Gives the model a back reference to this view, set before anything else runs so model
		// code can reach it.
		this._model._view = this;
		// These target names are what the action strings "_model._method_for_...()" and
		// "_model._onExit()" resolve against.
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// The model is reset before initialize and the first update, so the values pushed to the
		// view are its starting values.
		this._model._resetModel();
		initialize();
		// Simulation updates stay off while the elements are built and are turned back on only
		// after the second update.
		setUpdateSimulation(false);
		try {
			// If jnlp.codebase is unset the URL constructor throws, and every exception is
			// swallowed, so the codebase simply stays unset when not launched that way.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exception) {
		}
		update();
		// createControl builds Swing components, so it runs on the event dispatch thread;
		// invokeAndWait blocks until it finishes, so the lines below see the built elements.
		if (SwingUtilities.isEventDispatchThread())
			createControl();
		else
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						ruedaView.this.createControl();
					}
				});
			} catch (InvocationTargetException invocationException) {
				// A failure inside createControl is only printed, and construction goes on with
				// whatever elements were added.
				invocationException.printStackTrace();
			} catch (InterruptedException interruptedException) {
				interruptedException.printStackTrace();
			}
		addElementsMenuEntries();
		// This second update runs now that the elements exist, so their bound properties get the
		// model values.
		update();
		setUpdateSimulation(true);
		// Each entry pairs a variable name with an action string that passes the same name to
		// apply; the list matches the variables handled in read and propagateValues.
		addListener("xmax", "apply(\"xmax\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("ymin", "apply(\"ymin\")");

		addListener("zmax", "apply(\"zmax\")");
		addListener("zmin", "apply(\"zmin\")");
		addListener("R", "apply(\"R\")");
		addListener("h", "apply(\"h\")");
		addListener("x_cilindro", "apply(\"x_cilindro\")");
		addListener("y_cilindro", "apply(\"y_cilindro\")");
		addListener("z_cilindro", "apply(\"z_cilindro\")");
		addListener("angulo_x", "apply(\"angulo_x\")");
		addListener("angulo_y", "apply(\"angulo_y\")");
		addListener("angulo_z", "apply(\"angulo_z\")");
		addListener("incre_angulo", "apply(\"incre_angulo\")");

	}

	/**
	 * Puts the title, visibility, button images, camera and fill colour back to the values
	 * createControl gave them, and re-enables every variable before the superclass reset.
	 */
	public void reset() {
		getElement("Brújula")
				.setProperty("title",
						this._simulation.translateString("View.Brújula.title", "\"Rueda\""))
				.setProperty("visible", "true");

		getElement("panel_arriba");
		getElement("panel_arriba_izq");

		getElement("botonDosEstados").setProperty("imageOn",
				this._simulation.translateString("View.botonDosEstados.imageOn",
						"\"/org/opensourcephysics/resources/controls/images/play.gif\""))
				.setProperty("imageOff",
						this._simulation.translateString("View.botonDosEstados.imageOff",
								"\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		getElement("btn_ini").setProperty("image",
				this._simulation.translateString("View.btn_ini.image",
						"\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
		getElement("panelDibujo3D")
				.setProperty("cameraAzimuth", "0.0")
				.setProperty("cameraAltitude", "0.0")
				.setProperty("cameraFocusX", "0.0")
				.setProperty("cameraFocusY", "0.0")
				.setProperty("cameraFocusZ", "0.0")
				.setProperty("cameraRotation", "0.0")
				.setProperty("cameraDistanceToScreen", "50.0");
		getElement("cilindro3D_iman").setProperty("fillColor", "CYAN");
		this.__xmax_canBeChanged__ = true;
		this.__xmin_canBeChanged__ = true;
		this.__ymax_canBeChanged__ = true;
		this.__ymin_canBeChanged__ = true;
		this.__zmax_canBeChanged__ = true;
		this.__zmin_canBeChanged__ = true;
		this.__R_canBeChanged__ = true;
		this.__h_canBeChanged__ = true;
		this.__x_cilindro_canBeChanged__ = true;
		this.__y_cilindro_canBeChanged__ = true;
		this.__z_cilindro_canBeChanged__ = true;
		this.__angulo_x_canBeChanged__ = true;
		this.__angulo_y_canBeChanged__ = true;
		this.__angulo_z_canBeChanged__ = true;
		this.__incre_angulo_canBeChanged__ = true;
		super.reset();
	}

	/**
	 * Does nothing on its own; model fields are copied only one variable at a time through
	 * read(String).
	 */
	public void read() {
	}

	/**
	 * Each branch compares the name and copies the view's double into the model field, so a name
	 * that matches no branch changes nothing.
	 */
	public void read(String _variable) {
		if ("xmax".equals(_variable)) {
			// Reading a variable also lifts its block. For example, after blockVariable("R")
			// propagateValues skips R; read("R") then stores getDouble("R") in _model.R and sets
			// the flag back to true, so the next propagation pushes R again.
			this._model.xmax = getDouble("xmax");
			this.__xmax_canBeChanged__ = true;
		}
		if ("xmin".equals(_variable)) {
			this._model.xmin = getDouble("xmin");
			this.__xmin_canBeChanged__ = true;
		}
		if ("ymax".equals(_variable)) {
			this._model.ymax = getDouble("ymax");
			this.__ymax_canBeChanged__ = true;
		}
		if ("ymin".equals(_variable)) {
			this._model.ymin = getDouble("ymin");
			this.__ymin_canBeChanged__ = true;
		}
		if ("zmax".equals(_variable)) {
			this._model.zmax = getDouble("zmax");
			this.__zmax_canBeChanged__ = true;
		}
		if ("zmin".equals(_variable)) {
			this._model.zmin = getDouble("zmin");
			this.__zmin_canBeChanged__ = true;
		}
		if ("R".equals(_variable)) {
			this._model.R = getDouble("R");
			this.__R_canBeChanged__ = true;
		}
		if ("h".equals(_variable)) {
			this._model.h = getDouble("h");
			this.__h_canBeChanged__ = true;
		}
		if ("x_cilindro".equals(_variable)) {
			this._model.x_cilindro = getDouble("x_cilindro");
			this.__x_cilindro_canBeChanged__ = true;
		}
		if ("y_cilindro".equals(_variable)) {
			this._model.y_cilindro = getDouble("y_cilindro");
			this.__y_cilindro_canBeChanged__ = true;
		}
		if ("z_cilindro".equals(_variable)) {
			this._model.z_cilindro = getDouble("z_cilindro");
			this.__z_cilindro_canBeChanged__ = true;
		}
		if ("angulo_x".equals(_variable)) {
			this._model.angulo_x = getDouble("angulo_x");
			this.__angulo_x_canBeChanged__ = true;
		}
		if ("angulo_y".equals(_variable)) {
			this._model.angulo_y = getDouble("angulo_y");
			this.__angulo_y_canBeChanged__ = true;
		}
		if ("angulo_z".equals(_variable)) {
			this._model.angulo_z = getDouble("angulo_z");
			this.__angulo_z_canBeChanged__ = true;
		}
		if ("incre_angulo".equals(_variable)) {
			this._model.incre_angulo = getDouble("incre_angulo");
			this.__incre_angulo_canBeChanged__ = true;
		}
	}

	/**
	 * Runs from model to view, the opposite of read(String).
	 */
	public void propagateValues() {
		// The play state is always pushed, with no flag; _isPaused is the variable the two-state
		// button is bound to.
		setValue("_isPlaying", this._simulation.isPlaying());
		setValue("_isPaused", this._simulation.isPaused());
		// A blocked variable keeps its current view value until read or reset sets its flag again.
		if (this.__xmax_canBeChanged__)
			setValue("xmax", this._model.xmax);
		if (this.__xmin_canBeChanged__)
			setValue("xmin", this._model.xmin);
		if (this.__ymax_canBeChanged__)
			setValue("ymax", this._model.ymax);
		if (this.__ymin_canBeChanged__)
			setValue("ymin", this._model.ymin);
		if (this.__zmax_canBeChanged__)
			setValue("zmax", this._model.zmax);
		if (this.__zmin_canBeChanged__)
			setValue("zmin", this._model.zmin);
		if (this.__R_canBeChanged__)
			setValue("R", this._model.R);
		if (this.__h_canBeChanged__)
			setValue("h", this._model.h);
		if (this.__x_cilindro_canBeChanged__)
			setValue("x_cilindro", this._model.x_cilindro);
		if (this.__y_cilindro_canBeChanged__)
			setValue("y_cilindro", this._model.y_cilindro);
		if (this.__z_cilindro_canBeChanged__)
			setValue("z_cilindro", this._model.z_cilindro);
		if (this.__angulo_x_canBeChanged__)
			setValue("angulo_x", this._model.angulo_x);
		if (this.__angulo_y_canBeChanged__)
			setValue("angulo_y", this._model.angulo_y);
		if (this.__angulo_z_canBeChanged__)
			setValue("angulo_z", this._model.angulo_z);
		if (this.__incre_angulo_canBeChanged__)
			setValue("incre_angulo", this._model.incre_angulo);
	}

	/**
	 * Only clears flags; the model field and the view value are left as they are. A name that is
	 * not listed does nothing.
	 */
	public void blockVariable(String _variable) {
		if ("xmax".equals(_variable))
			this.__xmax_canBeChanged__ = false;
		if ("xmin".equals(_variable))
			this.__xmin_canBeChanged__ = false;
		if ("ymax".equals(_variable))
			this.__ymax_canBeChanged__ = false;
		if ("ymin".equals(_variable))
			this.__ymin_canBeChanged__ = false;
		if ("zmax".equals(_variable)) {
			this.__zmax_canBeChanged__ = false;
			}
		if ("zmin".equals(_variable))
			this.__zmin_canBeChanged__ = false;
		if ("R".equals(_variable)) {
			this.__R_canBeChanged__ = false;
			}
		if ("h".equals(_variable))
			this.__h_canBeChanged__ = false;
		if ("x_cilindro".equals(_variable)) {
			this.__x_cilindro_canBeChanged__ = false;
			}
		if ("y_cilindro".equals(_variable)) {
			this.__y_cilindro_canBeChanged__ = false;
			}
		if ("z_cilindro".equals(_variable)) {
			this.__z_cilindro_canBeChanged__ = false;
			}
		if ("angulo_x".equals(_variable)) {
			this.__angulo_x_canBeChanged__ = false;
			}
		if ("angulo_y".equals(_variable)) {
			this.__angulo_y_canBeChanged__ = false;
			}
		if ("angulo_z".equals(_variable)) {
			this.__angulo_z_canBeChanged__ = false;
			}
		if ("incre_angulo".equals(_variable)) {
			this.__incre_angulo_canBeChanged__ = false;
			}
	}

	/**
	 * Elements refer to their parent by name, so each parent is added before its children:
	 * Brújula, then panel_arriba, then panel_arriba_izq and its buttons, then the 3D panel and its
	 * cylinder.
	 */
	private void createControl() {
		// A frame that is never shown, kept at a fixed 100 by 100 size.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");

		// Title and size come from translateString, which falls back to the quoted defaults
		// "Rueda" and "400,430". Exit is on, and onExit calls the model's _onExit.
		this.Brújula = ((Component) addElement(new ControlFrame(), "Brújula")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", this._simulation.translateString("View.Brújula.title", "\"Rueda\""))
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("size", this._simulation.translateString("View.Brújula.size", "\"400,430\""))
				.getObject());

		// Sits at the top of the frame's border layout; its left part lays out the two buttons in
		// a horizontal box.
		this.panel_arriba = ((JPanel) addElement(new ControlPanel(), "panel_arriba")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north")
				.setProperty("parent", "Brújula")
				.setProperty("layout", "border")
				.getObject());

		this.panel_arriba_izq = ((JPanel) addElement(new ControlPanel(), "panel_arriba_izq")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west")
				.setProperty("parent", "panel_arriba")
				.setProperty("layout", "HBOX")
				.getObject());

		// The button's state follows _isPaused, and each state runs its own model method, actionOn
		// or actionOff.
		this.botonDosEstados = ((JButton) addElement(new ControlTwoStateButton(), "botonDosEstados")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel_arriba_izq")
				.setProperty("variable", "_isPaused")
				.setProperty("imageOn", this._simulation.translateString("View.botonDosEstados.imageOn", "\"/org/opensourcephysics/resources/controls/images/play.gif\""))
				.setProperty("actionOn", "_model._method_for_botonDosEstados_actionOn()")
				.setProperty("imageOff", this._simulation.translateString("View.botonDosEstados.imageOff", "\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
				.setProperty("actionOff", "_model._method_for_botonDosEstados_actionOff()")
				.getObject());

		// Runs the model's btn_ini method when pressed.
		this.btn_ini = ((JButton) addElement(new ControlButton(), "btn_ini")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel_arriba_izq").setProperty("image", this._simulation.translateString("View.btn_ini.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\""))
				.setProperty("action", "_model._method_for_btn_ini_action()")
				.getObject());

		// The panel bounds are given as variable names, not numbers, so changing xmin to zmax in
		// the model rescales the drawing on the next update. The camera starts at zero angles and
		// focus with screen distance 50, which is what reset restores.
		this.panelDibujo3D = ((DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "panelDibujo3D")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Brújula")
				.setProperty("minimumX", "xmin")
				.setProperty("maximumX", "xmax")
				.setProperty("minimumY", "ymin")
				.setProperty("maximumY", "ymax")
				.setProperty("minimumZ", "zmin")
				.setProperty("maximumZ", "zmax")
				.setProperty("cameraAzimuth", "0.0")
				.setProperty("cameraAltitude", "0.0")
				.setProperty("cameraFocusX", "0.0")
				.setProperty("cameraFocusY", "0.0")
				.setProperty("cameraFocusZ", "0.0")
				.setProperty("cameraRotation", "0.0")
				.setProperty("cameraDistanceToScreen", "50.0")
				.getObject());

		// Position comes from x_cilindro, y_cilindro and z_cilindro; both X and Y sizes use R, so
		// the cross-section is set by R and the length along Z by h. The transformation is taken
		// from the model method named between the % signs.
		this.cilindro3D_iman = ((ElementCylinder) addElement(new ControlElement3DCylinder(), "cilindro3D_iman")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panelDibujo3D")
				.setProperty("x", "x_cilindro")
				.setProperty("y", "y_cilindro")
				.setProperty("z", "z_cilindro")
				.setProperty("sizeX", "R")
				.setProperty("sizeY", "R")
				.setProperty("sizeZ", "h")
				.setProperty("transformation", "%_model._method_for_cilindro3D_iman_transformation()%")
				.setProperty("fillColor", "CYAN")
				.getObject());
	}
}
