// Stand-in for the EJS runtime: runs a model with a Swing timer and keeps its view up to date.
package org.colos.ejs.library;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected TranslatorUtilClass translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  private Model model = null;
  private View view = null;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private final Timer timer = new Timer(100, new ActionListener() {
    public void actionPerformed(ActionEvent event) { step(); }
  });

  public static void setPathToLibrary(String path) {
  }

  public void setUnderEjs(boolean underEjs) {
  }

  public void setCodebase(URL codebase) {
  }

  public void processArguments(String[] args) {
  }

  public void initEmersion() {
  }

  public abstract List<String> getWindowsList();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /**
   * A hook for the view to take the translated strings.
   */
  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translate(key, defaultValue);
  }

  public void setFPS(int fps) {
    timer.setDelay(1000/fps);
    timer.setInitialDelay(1000/fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean play) { autoplay = play; }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() {
    timer.start();
    update();
  }

  public void pause() {
    timer.stop();
    update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._resetSolvers();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void onExit() {
    timer.stop();
    model._freeMemory();
    for (String name : getWindowsList()) ((Window) view.getElement(name).getObject()).dispose();
  }
}
