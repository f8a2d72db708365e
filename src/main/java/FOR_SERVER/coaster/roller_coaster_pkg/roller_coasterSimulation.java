/*
 * Builds the roller coaster simulation and links it to its model: the constructor stores itself
 * and a new roller_coasterView into the passed model, sets the frame rate and steps per frame,
 * resets, and registers two description pages. The window list and the main window both name only
 * "drawingFrame", the same frame the applet captures. setViewLocale looks up named view elements,
 * pushes translated titles, sizes, images, labels and tooltips onto them, and then hands off to
 * the superclass.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

/**
 * This provides the basic simulation for the applet and application
 */
class roller_coasterSimulation extends Simulation {
  
  /**
   * _viewName and _mainClassFrame are passed on to the view, and _ejsStartURL becomes the codebase
   * of the simulation.
   */
  @SuppressWarnings("unused")
  public roller_coasterSimulation (roller_coaster   _model,
                       String              _viewName,
                       Frame               _mainClassFrame,
                       URL                 _ejsStartURL,
                       boolean             _isInitializing)
  {
    super();
    
    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);
    // The under-EJS flag is true only when the system property osp_ejs equals "true"; a missing
    // property gives false, and any exception while reading it also falls back to false.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _Exception) { this.setUnderEjs(false); }

    setCodebase (_ejsStartURL);
    setModel (_model);
    
    // The model's _simulation is set first, and _view is assigned in the same expression that
    // registers the view, so both model fields are set once the constructor returns.
    _model._simulation = this;
    setView(_model._view = new roller_coasterView(this,_viewName,_mainClassFrame));
    
    // Capture window if running in applet mode
    if (_model._isApplet())
      _model._getApplet().captureWindow (_model, "drawingFrame");

    // Twenty-five frames per second with one step per frame means about 25 model steps each second
    // while playing.
    setFPS (25);
    setStepsPerDisplay (1);

    // The flag only changes whether autoplay is turned off before or after the first reset; both
    // branches end with autoplay off.
    if (_isInitializing) {
      setAutoplay (false);
      reset();
    } else {
      reset();
      setAutoplay (false);
    }
    // add description pages
    addDescriptionPage("coaster_intro", "roller_coaster_Intro 1.html", 558, 345);
    // Each page is registered by key with its HTML file name and the same 558,345 size.
    addDescriptionPage("coaster_activities", "roller_coaster_Intro 2.html", 558, 345);
  }
  
  /**
   * Only drawingFrame is listed, which matches the window captured in the constructor and the
   * value returned by getMainWindow.
   */
  @Override
  public ArrayList getWindowsList () {
    ArrayList _windows = new ArrayList();
    _windows.add("drawingFrame");
    return _windows;
  }

  @Override
  public String getMainWindow () {
    return "drawingFrame";
  }
  
  /**
   * Each property value comes from translateString with a key of the form View.element.property
   * plus a default; text defaults carry their own quote characters, while image paths, sizes and
   * formats are bare.
   */
  @Override
  protected void setViewLocale() {
    getView().getElement("drawingFrame")
        .setProperty("title", this.translateString("View.drawingFrame.title", "\"Roller Coaster Physics\""))
        .setProperty("size", this.translateString("View.drawingFrame.size", "618,557"))
        ;
    // Elements with no chained setProperty are still looked up, but nothing is set on them here.
    getView().getElement("drawingPanel")
        ;
    getView().getElement("ground")
        ;
    getView().getElement("car")
        .setProperty("image", this.translateString("View.car.image", "./coaster_car.png"))
        ;
    getView().getElement("curve")
        ;
    getView().getElement("vel")
        ;
    getView().getElement("react")
        ;
    getView().getElement("gvec")
        ;
    getView().getElement("spring")
        .setProperty("image", this.translateString("View.spring.image", "./coaster_spring.png"))
        ;
    getView().getElement("E")
        ;
    getView().getElement("PE")
        ;
    getView().getElement("KE")
        ;
    getView().getElement("E_label")
        .setProperty("text", this.translateString("View.E_label.text", "\"E\""))
        ;
    getView().getElement("PE_label")
        .setProperty("text", this.translateString("View.PE_label.text", "\"PE\""))
        ;
    getView().getElement("KE_label")
        .setProperty("text", this.translateString("View.KE_label.text", "\"KE\""))
        ;
    getView().getElement("R_label")
        .setProperty("text", this.translateString("View.R_label.text", "\"R\""))
        ;
    getView().getElement("g_label")
        .setProperty("text", this.translateString("View.g_label.text", "\"g\""))
        ;
    getView().getElement("v_label")
        .setProperty("text", this.translateString("View.v_label.text", "\"v\""))
        ;
    getView().getElement("spline_controls")
        ;
    getView().getElement("buttonsPanel")
        ;
    getView().getElement("buttons")
        ;
    // The two icons map play to imageOn and pause to imageOff, and both are loaded from classpath
    // resource paths.
    getView().getElement("startStopButton")
        .setProperty("tooltip", this.translateString("View.startStopButton.tooltip", "\"Start/Stop the simulation\""))
        .setProperty("imageOn", this.translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff", this.translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
        ;
    getView().getElement("resetButton")
        .setProperty("image", this.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("tooltip", this.translateString("View.resetButton.tooltip", "\"Reset the simulation\""))
        ;
    getView().getElement("dN_panel")
        ;
    getView().getElement("dN_label")
        .setProperty("text", this.translateString("View.dN_label.text", "$\\Delta$N"))
        .setProperty("size", this.translateString("View.dN_label.size", "28,12"))
        .setProperty("tooltip", this.translateString("View.dN_label.tooltip", "\"Increment/Decrement the number of nodes for the track\""))
        ;
    getView().getElement("add_knot")
        .setProperty("tooltip", this.translateString("View.add_knot.tooltip", "\"Add a node to the track\""))
        ;
    getView().getElement("delete_last_knot")
        .setProperty("text", this.translateString("View.delete_last_knot.text", "\"-\""))
        .setProperty("tooltip", this.translateString("View.delete_last_knot.tooltip", "\"Delete the last node of the track\""))
        ;
    getView().getElement("Nseparator")
        .setProperty("size", this.translateString("View.Nseparator.size", "24,12"))
        ;
    getView().getElement("N_label")
        .setProperty("text", this.translateString("View.N_label.text", "\" N \""))
        ;
    // The format "0" shows the node count as a whole number with no decimals.
    getView().getElement("N_value_field")
        .setProperty("format", this.translateString("View.N_value_field.format", "0"))
        .setProperty("size", this.translateString("View.N_value_field.size", "36,12"))
        .setProperty("tooltip", this.translateString("View.N_value_field.tooltip", "\"Set number of nodes for track\""))
        ;
    getView().getElement("panel_dt")
        ;
    getView().getElement("dt_label")
        .setProperty("text", this.translateString("View.dt_label.text", "\" dt = \""))
        ;
    getView().getElement("timestep")
        .setProperty("size", this.translateString("View.timestep.size", "30,30"))
        .setProperty("tooltip", this.translateString("View.timestep.tooltip", "\"Set the time step for the simulation (smaller = faster)\""))
        ;
    getView().getElement("preset_panel")
        .setProperty("borderTitle", this.translateString("View.preset_panel.borderTitle", "\"examples: \""))
        ;
    getView().getElement("examples")
        .setProperty("text", this.translateString("View.examples.text", "\"examples: \""))
        ;
    getView().getElement("presets_combo")
        ;
    getView().getElement("saver")
        ;
    getView().getElement("save")
        .setProperty("text", this.translateString("View.save.text", "\"save\""))
        .setProperty("tooltip", this.translateString("View.save.tooltip", "\"Save state as 'filename'\""))
        ;
    getView().getElement("load")
        .setProperty("text", this.translateString("View.load.text", "\"load\""))
        .setProperty("tooltip", this.translateString("View.load.tooltip", "\"Load state from file 'filename'\""))
        ;
    getView().getElement("saver2")
        ;
    getView().getElement("label")
        .setProperty("text", this.translateString("View.label.text", "\"filename: \""))
        ;
    getView().getElement("textField")
        .setProperty("tooltip", this.translateString("View.textField.tooltip", "\"name of file to use to save/load the simulation state\""))
        ;
    // The superclass call comes last, after this class's own element properties have been set.
    super.setViewLocale();
  }
}
