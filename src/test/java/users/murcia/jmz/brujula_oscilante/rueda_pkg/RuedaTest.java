/*
 * Tests the rueda model through its view and simulation. Each test builds a model and drives it,
 * either by stepping the simulation directly or by clicking its buttons on the event thread, and
 * then checks the cylinder's position and angle, the button images and whether the timer runs. Two
 * tests host the model in an outside frame, as an applet with a hand-made stub or as a model pane,
 * and check that no separate window titled Rueda shows. Every frame is disposed after each test,
 * so a later test does not see windows left by an earlier one.
 */
package users.murcia.jmz.brujula_oscilante.rueda_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.junit.Test;

public class RuedaTest {
  @After
  public void disposeWindows() {
    // The model's own windows are disposed too, which keeps assertNoRuedaWindowShows from failing
    // on frames from earlier tests.
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * Clicks on the event thread, where the timer steps the model, as a user's click does.
   */
  static void click(final JButton button) throws Exception {
    // invokeAndWait blocks until the click's action has run, so the assertions that follow see its
    // result.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { button.doClick(); }
    });
  }

  static String image(JButton button) {
    // The icon must be an ImageIcon; for one made from a URL, the description is that URL's text,
    // so it ends in the image's file name.
    return ((ImageIcon) button.getIcon()).getDescription();
  }

  @Test
  public void startShowsThePausedWheelAtTheBottomLeft() {
    // With no arguments, building the model shows its window and leaves the simulation paused.
    rueda model = new rueda(new String[0]);
    JFrame frame = (JFrame) model._view.Brújula;
    assertEquals("Rueda", frame.getTitle());
    assertTrue(frame.isVisible());
    assertEquals(new Dimension(400, 430), frame.getSize());
    BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
    assertEquals(BorderLayout.NORTH, layout.getConstraints(model._view.panel_arriba));
    assertEquals(BorderLayout.CENTER, layout.getConstraints(model._view.panelDibujo3D));
    assertSame(model._view.panel_arriba_izq, model._view.botonDosEstados.getParent());
    assertSame(model._view.panel_arriba_izq, model._view.btn_ini.getParent());
    // The drawing panel is seen along x, with y to the right and z up, so -7.5 on both places the
    // cylinder at the bottom left.
    assertEquals(-7.5, model._view.cilindro3D_iman.y, 1e-9);
    assertEquals(-7.5, model._view.cilindro3D_iman.z, 1e-9);
    assertEquals(Color.CYAN, model._view.cilindro3D_iman.fillColor);
    assertTrue(model._simulation.isPaused());
    assertTrue(image(model._view.botonDosEstados).endsWith("play.gif"));
  }

  @Test
  public void playStepsTheWheelAndPauseStopsIt() throws Exception {
    rueda model = new rueda(new String[0]);
    // One step before any click moves y from -7.5 to -7.375 (+0.125) and angulo_x from 0 to -0.05,
    // and the cylinder's transformation ends with the new angle.
    model._simulation.step();
    assertEquals(-7.375, model._view.cilindro3D_iman.y, 1e-9);
    assertEquals(-0.05, model.angulo_x, 1e-9);
    assertTrue(model._view.cilindro3D_iman.transformation.endsWith("x:"+model.angulo_x));
    // The first click starts the timer and switches the image to pause; the second stops the timer
    // and switches it back to play.
    click(model._view.botonDosEstados);
    assertTrue(model._simulation.isPlaying());
    assertTrue(image(model._view.botonDosEstados).endsWith("pause.gif"));
    click(model._view.botonDosEstados);
    assertTrue(model._simulation.isPaused());
    assertTrue(image(model._view.botonDosEstados).endsWith("play.gif"));
  }

  @Test
  public void theWheelTurnsBackPastEitherEnd() {
    rueda model = new rueda(new String[0]);
    int steps = 0;
    // The cap of 1000 steps makes a wheel that never turns back fail on the count instead of
    // hanging. If y keeps rising by the 0.125 of the first step, 121 steps take it from -7.5 to
    // 7.625, the first value past 7.5.
    for (; model.incre_angulo > 0 && steps < 1000; steps++) model._simulation.step();
    assertEquals(121, steps);
    assertTrue(model.y_cilindro > 7.5);
    // From 7.625, 122 steps of -0.125 reach -7.625, the first value below -7.5.
    for (steps = 0; model.incre_angulo < 0 && steps < 1000; steps++) model._simulation.step();
    assertEquals(122, steps);
    assertTrue(model.y_cilindro < -7.5);
  }

  @Test
  public void resetBringsTheWheelBackAndPauses() throws Exception {
    rueda model = new rueda(new String[0]);
    for (int i = 0; i < 5; i++) model._simulation.step();
    // The increment is made negative before the reset, so the test shows that the reset restores
    // it to 0.05.
    model.incre_angulo = -0.05;
    click(model._view.botonDosEstados);
    // A reset while playing pauses the simulation and puts y, the angle and the increment back to
    // their starting values.
    click(model._view.btn_ini);
    assertTrue(model._simulation.isPaused());
    assertEquals(-7.5, model._view.cilindro3D_iman.y, 1e-9);
    assertEquals(0, model.angulo_x, 1e-9);
    assertEquals(0.05, model.incre_angulo, 1e-9);
  }

  @Test
  public void optionsSetTheLookAndFeelAndIgnoreABadScreen() throws Exception {
    // "-_lookAndFeel" takes the next argument as a name, matched against installed looks in any
    // case, so "nimbus" gives Nimbus. "-_doNotDecorateWindows" turns frame decoration off, and a
    // call without it, as the next one shows, turns decoration on.
    rueda._common_initialization(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    rueda._common_initialization(new String[] {"-_lookAndFeel", MetalLookAndFeel.class.getName()});
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    // A trailing "-_lookAndFeel" with no name leaves Metal in place, and the call still returns
    // true.
    assertTrue(rueda._common_initialization(new String[] {"-_lookAndFeel"}));
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    // Decoration is turned off again, so frames made by later tests are undecorated.
    JFrame.setDefaultLookAndFeelDecorated(false);
    // With the screen property set to "second", initialization still returns true; the finally
    // block clears the property even if the assertion fails.
    System.setProperty("screen", "second");
    try {
      assertTrue(rueda._common_initialization(new String[0]));
    } finally {
      System.clearProperty("screen");
    }
  }

  @Test
  public void theEvolutionPageCanBeDisabledByItsNameOnly() {
    rueda model = new rueda(new String[0]);
    // With the evolution page disabled, a step leaves y at -7.5.
    model._setPageEnabled("Página Evolución 2", false);
    model._simulation.step();
    assertEquals(-7.5, model.y_cilindro, 1e-9);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is captured to catch the report about the unknown page name, and it is restored
    // in the finally block even if the call throws.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Página 1", true);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Página 1"));
    // Enabling an unknown name changes nothing, so the wheel still does not move.
    model._simulation.step();
    assertEquals(-7.5, model.y_cilindro, 1e-9);
    model._setPageEnabled("Página Evolución 2", true);
    // Enabling the page by its exact name brings back the step of 0.125.
    model._simulation.step();
    assertEquals(-7.375, model.y_cilindro, 1e-9);
  }

  /**
   * The applet as a browser holds it: in a frame, with a stub; the subclass reads its model.
   */
  @SuppressWarnings("removal")
  static class HostedApplet extends ruedaApplet {
    /**
     * _model is the protected field of LauncherApplet, reachable from this subclass; after init it
     * holds the rueda.
     */
    rueda model() { return (rueda) _model; }
  }

  static void assertNoRuedaWindowShows() {
    // A visible frame titled "Rueda" would be the model's own window showing outside the host.
    for (Frame frame : Frame.getFrames()) assertFalse(frame.isVisible() && "Rueda".equals(frame.getTitle()));
  }

  @SuppressWarnings("removal")
  @Test
  public void theAppletRunsInsideItsHostFrame() throws Exception {
    // Any URL will do: the stub returns it as both bases and gives no parameters.
    final URL codeBase = new URL("file:./");
    HostedApplet applet = new HostedApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    applet.start();
    host.setVisible(true);
    rueda model = applet.model();
    // Inside the host frame, the applet's content pane is the content of the model's main window,
    // Brújula.
    assertSame(model._view.getComponent("Brújula"), applet.getContentPane());
    assertNoRuedaWindowShows();
    click(model._view.botonDosEstados);
    assertTrue(model._simulation.isPlaying());
    applet._reset();
    assertTrue(model._simulation.isPaused());
    assertEquals(-7.5, model.y_cilindro, 1e-9);
    // Setting y to 0 and calling _initialize pushes the value to the view without a reset, so the
    // cylinder follows y = 0.
    model.y_cilindro = 0;
    applet._initialize();
    assertEquals(0, model._view.cilindro3D_iman.y, 1e-9);
    click(model._view.botonDosEstados);
    // Stopping the applet pauses a simulation that is playing.
    applet.stop();
    assertTrue(model._simulation.isPaused());
  }

  @Test
  public void theModelPaneRunsInsideItsHostFrame() throws Exception {
    JFrame host = new JFrame();
    JComponent pane = rueda.getModelPane(new String[0], host);
    host.setContentPane(pane);
    host.setVisible(true);
    assertNoRuedaWindowShows();
    // This relies on the layout order: the pane's first child is the top panel, whose first child
    // holds the play/pause button and then the reset button.
    Container buttons = (Container) ((Container) pane.getComponent(0)).getComponent(0);
    JButton playPause = (JButton) buttons.getComponent(0);
    click(playPause);
    assertTrue(image(playPause).endsWith("pause.gif"));
    click((JButton) buttons.getComponent(1));
    assertTrue(image(playPause).endsWith("play.gif"));
    // The pane's second child is the drawing panel.
    assertTrue(pane.getComponent(1) instanceof DrawingPanel3D);
  }
}
