/*
 * Wires a rueda model to its ruedaView and configures playback. The constructor sets the codebase
 * and model, creates the view, and registers it with both the model and this simulation. It then
 * fixes the rate at 20 frames per second with the model's steps per display, and resets with
 * autoplay off. The window list and main window both name the single "Brújula" window.
 * setViewLocale pushes translated titles, sizes and button images into the view's elements.
 */
package users.murcia.jmz.brujula_oscilante.rueda_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class ruedaSimulation extends Simulation {

  public ruedaSimulation(rueda _model,String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try { setUnderEjs( "true".equals( System.getProperty("osp_ejs") ) ) ; } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this; // to set it before creating the view
    ruedaView _view=new ruedaView(this, _name, _frame);
    _model._view = _view;
    setView(_view);
    // In an applet the "Brújula" window is handed to the applet to capture.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Brújula");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off after a reset. They differ only in whether autoplay is
    // switched off before or after reset runs.
    if (_isStandAlone) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  } // end of constructor

  public List<String> getWindowsList() {
    final List<String> allwindows = new ArrayList<String>();
    allwindows.add("Brújula");
    return allwindows;
  }

  public String getMainWindow() {
    return "Brújula";
  }

  /**
   * Each translateString call looks up a key and falls back to the quoted default given with it.
   * Elements fetched without a setProperty call get no localized property.
   */
  protected void setViewLocale() {
    getView().getElement("Brújula")
      .setProperty("title",translateString("View.Brújula.title","\"Rueda\""))
      .setProperty("size",translateString("View.Brújula.size","\"400,430\""));
    getView().getElement("panel_arriba");
    getView().getElement("panel_arriba_izq");
    getView().getElement("botonDosEstados")
      .setProperty("imageOn",translateString("View.botonDosEstados.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\""))
      .setProperty("imageOff",translateString("View.botonDosEstados.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
    getView().getElement("btn_ini")
      .setProperty("image",translateString("View.btn_ini.image","\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
    getView().getElement("panelDibujo3D");
    getView().getElement("cilindro3D_iman");
    super.setViewLocale();
  }

} // END of Simulation class
