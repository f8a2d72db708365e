/*
 * Builds the user interface for a roller coaster simulation and ties every model variable, by
 * name, to a set of EJS view elements. The constructor resets the model and creates all elements
 * on the Swing event thread through createControl. It then registers one listener per variable
 * name. propagateValues sends the simulation's play state and every model field into the control
 * under those names, and read(String) copies one named value back into the model. Elements refer
 * to model fields by these names and to model methods through the "_model" target, so the names
 * used in createControl, propagateValues, read and the listener list must stay in step. reset
 * restores the fixed display properties and then hands off to the superclass.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Control and view in one: it inherits the named-element store from EjsControl, keeps the
 * simulation and model as named targets, and exposes one public field per element for direct
 * access to the underlying Swing or drawing object.
 */
class roller_coasterView extends EjsControl implements View {
  /**
   * The owning simulation. It is queried for play and pause state in propagateValues, supplies
   * every translated string through translateString, and is registered as the target named
   * "_simulation".
   */
  private roller_coasterSimulation _simulation;
  /**
   * The simulation's model. read and propagateValues access its fields directly, and action and
   * property strings that begin with "_model." call its methods. The cast in the constructor
   * throws ClassCastException if getModel returns any other type.
   */
  private roller_coaster _model;

  // **** Elements declaration *****

  public Component drawingFrame;
  /**
   * Each public field from here down holds the object behind the element of the same name.
   * createControl fills each one by casting getElement(name).getObject(), so the fields are null
   * until createControl has run.
   */
  public DrawingPanel2D drawingPanel;
  public InteractiveParticle ground;
  public InteractiveImage car;
  /**
   * The track outline, drawn as a set of segments whose count and geometry come from pn, px, py,
   * pdx and pdy.
   */
  public ElementSet curve;
  public InteractiveArrow vel;
  public InteractiveArrow react;
  public InteractiveArrow gvec;
  public InteractiveImage spring;
  public InteractiveArrow E;
  public InteractiveArrow PE;
  public InteractiveArrow KE;
  public InteractiveText E_label;
  public InteractiveText PE_label;
  public InteractiveText KE_label;
  public InteractiveText R_label;
  public InteractiveText g_label;
  public InteractiveText v_label;
  /**
   * The draggable track knots, whose positions come from interface_x and interface_y and which are
   * shown only while paused.
   */
  public ElementSet spline_controls;
  public JPanel buttonsPanel;
  public JPanel buttons;
  public JButton startStopButton;
  public JButton resetButton;
  public JPanel dN_panel;
  public JLabel dN_label;
  public JButton add_knot;
  public JButton delete_last_knot;
  public JSeparator Nseparator;
  public JLabel N_label;
  public JTextField N_value_field;
  public JPanel panel_dt;
  public JLabel dt_label;
  public JTextField timestep;
  public JPanel preset_panel;
  public JLabel examples;
  public JComboBox presets_combo;
  public JPanel saver;
  public JButton save;
  public JButton load;
  public JPanel saver2;
  public JLabel label;
  public JTextField textField;

  /** Constructor */
  public roller_coasterView(roller_coasterSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation, the view name and the parent frame before any of this
    // class's own state is set.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The model is taken from the simulation rather than passed in, so the view and the simulation
    // always share one model instance.
    this._model = (roller_coaster) _simulation.getModel();
    // Both objects are registered as targets under these names before createControl adds elements
    // whose action strings, such as "_model._onExit()" or
    // "_model._method_for_resetButton_action()", refer to them.
    this.addTarget("_simulation",this._simulation);
    this.addTarget("_model",this._model);
    // The model is reset before initialize and both update calls, so the first values pushed to
    // the elements come from a freshly reset model.
    _model.reset ();
    initialize();
    // Simulation updating is switched off while the view is being built and is switched on again
    // only after the second update, once every element exists.
    setUpdateSimulation(false);
    	// The jnlp.codebase system property, when set to a valid URL, becomes the user codebase.
    	// When the property is absent, new URL receives null and throws, and that exception is
    	// swallowed like any other, so no codebase is set.
    	try { setUserCodebase(new URL (System.getProperty ("jnlp.codebase"))); } catch(Exception e) {}
    	// This first update runs before any element has been created.
    	update();
    // createControl runs on the Swing event dispatch thread. It is called directly when the
    // constructor is already on that thread. Otherwise invokeAndWait blocks the constructor until
    // it has finished, so the element fields are filled before the next steps run.
    if(java.awt.EventQueue.isDispatchThread()) createControl();
    else {
     // Both checked exceptions of invokeAndWait are caught and dropped, so construction carries on
     // with whatever elements createControl managed to add.
     try{ SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); }
    	 catch (InvocationTargetException ie) {  /* do nothing */ }
    	 catch ( InterruptedException ie) {  /* do nothing */ }
    }
    addElementsMenuEntries();
    // The second update runs with every element in place and with simulation updating still off;
    // setUpdateSimulation(true) follows only after it.
    update();
    setUpdateSimulation(true);
    // Each model variable gets a listener keyed by its own name, with an action string that
    // applies that same name. The names listed here match those handled in read(String) and sent
    // in propagateValues, so a variable added to the view needs an entry in all three places.
    addListener("coaster_s","apply(\"coaster_s\")");
    addListener("coaster_sv","apply(\"coaster_sv\")");
    addListener("coaster_sa","apply(\"coaster_sa\")");
    addListener("coaster_x","apply(\"coaster_x\")");
    addListener("coaster_y","apply(\"coaster_y\")");
    addListener("coaster_theta","apply(\"coaster_theta\")");
    addListener("coaster_vx","apply(\"coaster_vx\")");
    addListener("coaster_vy","apply(\"coaster_vy\")");
    addListener("coaster_ax","apply(\"coaster_ax\")");
    addListener("coaster_ay","apply(\"coaster_ay\")");
    addListener("g","apply(\"g\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("Rx","apply(\"Rx\")");
    addListener("Ry","apply(\"Ry\")");
    addListener("E","apply(\"E\")");
    addListener("KE","apply(\"KE\")");
    addListener("PE","apply(\"PE\")");
    addListener("KE_est","apply(\"KE_est\")");
    addListener("vhat_x","apply(\"vhat_x\")");
    addListener("vhat_y","apply(\"vhat_y\")");
    addListener("nhat_x","apply(\"nhat_x\")");
    addListener("nhat_y","apply(\"nhat_y\")");
    addListener("vn","apply(\"vn\")");
    addListener("rdn","apply(\"rdn\")");
    addListener("spring_x","apply(\"spring_x\")");
    addListener("spring_y","apply(\"spring_y\")");
    addListener("spring_theta","apply(\"spring_theta\")");
    // The spline_ group covers the spline's knot count, per-knot coefficient arrays for the x and
    // y parts, and the scalar settings spline_alpha, spline_beta, spline_is_natural and
    // spline_delta. All of them are read and sent like the other variables.
    addListener("spline_Nmax","apply(\"spline_Nmax\")");
    addListener("spline_N","apply(\"spline_N\")");
    addListener("spline_fy","apply(\"spline_fy\")");
    addListener("spline_ay","apply(\"spline_ay\")");
    addListener("spline_by","apply(\"spline_by\")");
    addListener("spline_cy","apply(\"spline_cy\")");
    addListener("spline_dy","apply(\"spline_dy\")");
    addListener("spline_Dy","apply(\"spline_Dy\")");
    addListener("spline_gamma","apply(\"spline_gamma\")");
    addListener("spline_phiy","apply(\"spline_phiy\")");
    addListener("spline_chiy","apply(\"spline_chiy\")");
    addListener("spline_alpha","apply(\"spline_alpha\")");
    addListener("spline_beta","apply(\"spline_beta\")");
    addListener("spline_is_natural","apply(\"spline_is_natural\")");
    addListener("spline_delta","apply(\"spline_delta\")");
    addListener("spline_fx","apply(\"spline_fx\")");
    addListener("spline_ax","apply(\"spline_ax\")");
    addListener("spline_bx","apply(\"spline_bx\")");
    addListener("spline_cx","apply(\"spline_cx\")");
    addListener("spline_dx","apply(\"spline_dx\")");
    addListener("spline_Dx","apply(\"spline_Dx\")");
    addListener("spline_phix","apply(\"spline_phix\")");
    addListener("spline_chix","apply(\"spline_chix\")");
    addListener("N_max","apply(\"N_max\")");
    addListener("N","apply(\"N\")");
    // interface_x and interface_y are the arrays that position the spline_controls knots in
    // createControl.
    addListener("interface_x","apply(\"interface_x\")");
    addListener("interface_y","apply(\"interface_y\")");
    addListener("delta","apply(\"delta\")");
    addListener("fname","apply(\"fname\")");
    addListener("options","apply(\"options\")");
    addListener("which_opt","apply(\"which_opt\")");
    // pn, px, py, pdx, pdy, pds0 and ps follow; the first five are the values the curve element
    // draws from.
    addListener("pn","apply(\"pn\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("pdx","apply(\"pdx\")");
    addListener("pdy","apply(\"pdy\")");
    addListener("pds0","apply(\"pds0\")");
    addListener("ps","apply(\"ps\")");
  }

  /** Reads the values */
  public void read() { /* do nothing */  }

  /** Reads the value for a variable */
  public void read(String _name) {
    // The tests are separate ifs rather than else-ifs. Because every name is distinct, at most one
    // branch runs for a given call, and a name not listed here leaves the model unchanged.
    if("coaster_s".equals(_name)) {
      // Scalar variables are read with the getter that matches the model field's type: getDouble
      // here, getInt for counts such as spline_N, N and pn, getBoolean for spline_is_natural and
      // getString for the text fields.
      _model.coaster_s = getDouble("coaster_s");
    }
    if("coaster_sv".equals(_name)) {
      _model.coaster_sv = getDouble("coaster_sv");
    }
    if("coaster_sa".equals(_name)) {
      _model.coaster_sa = getDouble("coaster_sa");
    }
    if("coaster_x".equals(_name)) {
      _model.coaster_x = getDouble("coaster_x");
    }
    if("coaster_y".equals(_name)) {
      _model.coaster_y = getDouble("coaster_y");
    }
    if("coaster_theta".equals(_name)) {
      _model.coaster_theta = getDouble("coaster_theta");
    }
    if("coaster_vx".equals(_name)) {
      _model.coaster_vx = getDouble("coaster_vx");
    }
    if("coaster_vy".equals(_name)) {
      _model.coaster_vy = getDouble("coaster_vy");
    }
    if("coaster_ax".equals(_name)) {
      _model.coaster_ax = getDouble("coaster_ax");
    }
    if("coaster_ay".equals(_name)) {
      _model.coaster_ay = getDouble("coaster_ay");
    }
    if("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if("Rx".equals(_name)) {
      _model.Rx = getDouble("Rx");
    }
    if("Ry".equals(_name)) {
      _model.Ry = getDouble("Ry");
    }
    if("E".equals(_name)) {
      _model.E = getDouble("E");
    }
    if("KE".equals(_name)) {
      _model.KE = getDouble("KE");
    }
    if("PE".equals(_name)) {
      _model.PE = getDouble("PE");
    }
    if("KE_est".equals(_name)) {
      _model.KE_est = getDouble("KE_est");
    }
    if("vhat_x".equals(_name)) {
      _model.vhat_x = getDouble("vhat_x");
    }
    if("vhat_y".equals(_name)) {
      _model.vhat_y = getDouble("vhat_y");
    }
    if("nhat_x".equals(_name)) {
      _model.nhat_x = getDouble("nhat_x");
    }
    if("nhat_y".equals(_name)) {
      _model.nhat_y = getDouble("nhat_y");
    }
    if("vn".equals(_name)) {
      _model.vn = getDouble("vn");
    }
    if("rdn".equals(_name)) {
      _model.rdn = getDouble("rdn");
    }
    if("spring_x".equals(_name)) {
      _model.spring_x = getDouble("spring_x");
    }
    if("spring_y".equals(_name)) {
      _model.spring_y = getDouble("spring_y");
    }
    if("spring_theta".equals(_name)) {
      _model.spring_theta = getDouble("spring_theta");
    }
    if("spline_Nmax".equals(_name)) {
      // The counts spline_Nmax, spline_N, N_max, N and pn are ints, so they are read with getInt
      // rather than getDouble.
      _model.spline_Nmax = getInt("spline_Nmax");
    }
    if("spline_N".equals(_name)) {
      _model.spline_N = getInt("spline_N");
    }
    if("spline_fy".equals(_name)) {
      // Array variables are not assigned; they are copied element by element into the array the
      // model already holds, so the model keeps its own array object. The stored value is cast to
      // double[].
      double[] _array = (double[]) getValue("spline_fy").getObject();
      // The number of entries copied starts at the length of the incoming array.
      int _n = _array.length;
      // The count is then cut to the model array's length. A 5-entry view array copied into a
      // 3-entry model array writes indices 0 to 2 and drops the rest. A 2-entry view array copied
      // into a 4-entry model array writes indices 0 and 1 and leaves indices 2 and 3 as they were.
      if (_n>_model.spline_fy.length) _n = _model.spline_fy.length;
      // The copy runs from index 0 upward, so a shorter incoming array only ever replaces a
      // leading prefix of the model array.
      for(int _i = 0; _i<_n; _i++) _model.spline_fy[_i] = _array[_i];
    }
    if("spline_ay".equals(_name)) {
      double[] _array = (double[]) getValue("spline_ay").getObject();
      int _n = _array.length;
      if (_n>_model.spline_ay.length) _n = _model.spline_ay.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_ay[_i] = _array[_i];
    }
    if("spline_by".equals(_name)) {
      double[] _array = (double[]) getValue("spline_by").getObject();
      int _n = _array.length;
      if (_n>_model.spline_by.length) _n = _model.spline_by.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_by[_i] = _array[_i];
    }
    if("spline_cy".equals(_name)) {
      double[] _array = (double[]) getValue("spline_cy").getObject();
      int _n = _array.length;
      if (_n>_model.spline_cy.length) _n = _model.spline_cy.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_cy[_i] = _array[_i];
    }
    if("spline_dy".equals(_name)) {
      double[] _array = (double[]) getValue("spline_dy").getObject();
      int _n = _array.length;
      if (_n>_model.spline_dy.length) _n = _model.spline_dy.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_dy[_i] = _array[_i];
    }
    if("spline_Dy".equals(_name)) {
      double[] _array = (double[]) getValue("spline_Dy").getObject();
      int _n = _array.length;
      if (_n>_model.spline_Dy.length) _n = _model.spline_Dy.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_Dy[_i] = _array[_i];
    }
    if("spline_gamma".equals(_name)) {
      double[] _array = (double[]) getValue("spline_gamma").getObject();
      int _n = _array.length;
      if (_n>_model.spline_gamma.length) _n = _model.spline_gamma.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_gamma[_i] = _array[_i];
    }
    if("spline_phiy".equals(_name)) {
      double[] _array = (double[]) getValue("spline_phiy").getObject();
      int _n = _array.length;
      if (_n>_model.spline_phiy.length) _n = _model.spline_phiy.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_phiy[_i] = _array[_i];
    }
    if("spline_chiy".equals(_name)) {
      double[] _array = (double[]) getValue("spline_chiy").getObject();
      int _n = _array.length;
      if (_n>_model.spline_chiy.length) _n = _model.spline_chiy.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_chiy[_i] = _array[_i];
    }
    if("spline_alpha".equals(_name)) {
      _model.spline_alpha = getDouble("spline_alpha");
    }
    if("spline_beta".equals(_name)) {
      _model.spline_beta = getDouble("spline_beta");
    }
    if("spline_is_natural".equals(_name)) {
      // spline_is_natural is the one boolean variable, so it alone is read with getBoolean.
      _model.spline_is_natural = getBoolean("spline_is_natural");
    }
    if("spline_delta".equals(_name)) {
      _model.spline_delta = getDouble("spline_delta");
    }
    if("spline_fx".equals(_name)) {
      // The x coefficient arrays use the same clamped prefix copy as the y arrays above, each
      // checked against its own model array's length.
      double[] _array = (double[]) getValue("spline_fx").getObject();
      int _n = _array.length;
      if (_n>_model.spline_fx.length) _n = _model.spline_fx.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_fx[_i] = _array[_i];
    }
    if("spline_ax".equals(_name)) {
      double[] _array = (double[]) getValue("spline_ax").getObject();
      int _n = _array.length;
      if (_n>_model.spline_ax.length) _n = _model.spline_ax.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_ax[_i] = _array[_i];
    }
    if("spline_bx".equals(_name)) {
      double[] _array = (double[]) getValue("spline_bx").getObject();
      int _n = _array.length;
      if (_n>_model.spline_bx.length) _n = _model.spline_bx.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_bx[_i] = _array[_i];
    }
    if("spline_cx".equals(_name)) {
      double[] _array = (double[]) getValue("spline_cx").getObject();
      int _n = _array.length;
      if (_n>_model.spline_cx.length) _n = _model.spline_cx.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_cx[_i] = _array[_i];
    }
    if("spline_dx".equals(_name)) {
      double[] _array = (double[]) getValue("spline_dx").getObject();
      int _n = _array.length;
      if (_n>_model.spline_dx.length) _n = _model.spline_dx.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_dx[_i] = _array[_i];
    }
    if("spline_Dx".equals(_name)) {
      double[] _array = (double[]) getValue("spline_Dx").getObject();
      int _n = _array.length;
      if (_n>_model.spline_Dx.length) _n = _model.spline_Dx.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_Dx[_i] = _array[_i];
    }
    if("spline_phix".equals(_name)) {
      double[] _array = (double[]) getValue("spline_phix").getObject();
      int _n = _array.length;
      if (_n>_model.spline_phix.length) _n = _model.spline_phix.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_phix[_i] = _array[_i];
    }
    if("spline_chix".equals(_name)) {
      double[] _array = (double[]) getValue("spline_chix").getObject();
      int _n = _array.length;
      if (_n>_model.spline_chix.length) _n = _model.spline_chix.length;
      for(int _i = 0; _i<_n; _i++) _model.spline_chix[_i] = _array[_i];
    }
    if("N_max".equals(_name)) {
      _model.N_max = getInt("N_max");
    }
    if("N".equals(_name)) {
      _model.N = getInt("N");
    }
    if("interface_x".equals(_name)) {
      // interface_x and interface_y feed the knot markers. Copying into the existing arrays keeps
      // the model's references intact while the knot positions change.
      double[] _array = (double[]) getValue("interface_x").getObject();
      int _n = _array.length;
      if (_n>_model.interface_x.length) _n = _model.interface_x.length;
      for(int _i = 0; _i<_n; _i++) _model.interface_x[_i] = _array[_i];
    }
    if("interface_y".equals(_name)) {
      double[] _array = (double[]) getValue("interface_y").getObject();
      int _n = _array.length;
      if (_n>_model.interface_y.length) _n = _model.interface_y.length;
      for(int _i = 0; _i<_n; _i++) _model.interface_y[_i] = _array[_i];
    }
    if("delta".equals(_name)) {
      _model.delta = getDouble("delta");
    }
    if("fname".equals(_name)) {
      // fname, options and which_opt are strings read with getString. They are the values shown
      // and edited by textField and presets_combo.
      _model.fname = getString("fname");
    }
    if("options".equals(_name)) {
      _model.options = getString("options");
    }
    if("which_opt".equals(_name)) {
      _model.which_opt = getString("which_opt");
    }
    if("pn".equals(_name)) {
      // pn is the number of curve segments drawn in createControl; px, py, pdx and pdy below give
      // their start points and extents.
      _model.pn = getInt("pn");
    }
    if("px".equals(_name)) {
      // The curve geometry arrays use the same clamped prefix copy, so entries beyond the incoming
      // length keep their previous values.
      double[] _array = (double[]) getValue("px").getObject();
      int _n = _array.length;
      if (_n>_model.px.length) _n = _model.px.length;
      for(int _i = 0; _i<_n; _i++) _model.px[_i] = _array[_i];
    }
    if("py".equals(_name)) {
      double[] _array = (double[]) getValue("py").getObject();
      int _n = _array.length;
      if (_n>_model.py.length) _n = _model.py.length;
      for(int _i = 0; _i<_n; _i++) _model.py[_i] = _array[_i];
    }
    if("pdx".equals(_name)) {
      double[] _array = (double[]) getValue("pdx").getObject();
      int _n = _array.length;
      if (_n>_model.pdx.length) _n = _model.pdx.length;
      for(int _i = 0; _i<_n; _i++) _model.pdx[_i] = _array[_i];
    }
    if("pdy".equals(_name)) {
      double[] _array = (double[]) getValue("pdy").getObject();
      int _n = _array.length;
      if (_n>_model.pdy.length) _n = _model.pdy.length;
      for(int _i = 0; _i<_n; _i++) _model.pdy[_i] = _array[_i];
    }
    if("pds0".equals(_name)) {
      // pds0 and ps are plain doubles, unlike the array variables around them.
      _model.pds0 = getDouble("pds0");
    }
    if("ps".equals(_name)) {
      _model.ps = getDouble("ps");
    }
  }

  /** Updates the variables */
  public void propagateValues () {
    // Play state is sent first. _isPlaying and _isPaused are not model fields but come from the
    // simulation. _isPaused drives the bindings set in createControl: the visibility and dragging
    // of spline_controls, the editability of N_value_field and timestep, and the state of
    // startStopButton.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every model field is then sent under the same name that read(String) and the listeners use.
    // These are the names that element properties refer to, for example car's x bound to coaster_x
    // and its angle bound to coaster_theta.
    setValue("coaster_s",_model.coaster_s);
    setValue("coaster_sv",_model.coaster_sv);
    setValue("coaster_sa",_model.coaster_sa);
    setValue("coaster_x",_model.coaster_x);
    setValue("coaster_y",_model.coaster_y);
    setValue("coaster_theta",_model.coaster_theta);
    setValue("coaster_vx",_model.coaster_vx);
    setValue("coaster_vy",_model.coaster_vy);
    setValue("coaster_ax",_model.coaster_ax);
    setValue("coaster_ay",_model.coaster_ay);
    setValue("g",_model.g);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("Rx",_model.Rx);
    setValue("Ry",_model.Ry);
    setValue("E",_model.E);
    setValue("KE",_model.KE);
    setValue("PE",_model.PE);
    setValue("KE_est",_model.KE_est);
    setValue("vhat_x",_model.vhat_x);
    setValue("vhat_y",_model.vhat_y);
    setValue("nhat_x",_model.nhat_x);
    setValue("nhat_y",_model.nhat_y);
    setValue("vn",_model.vn);
    setValue("rdn",_model.rdn);
    setValue("spring_x",_model.spring_x);
    setValue("spring_y",_model.spring_y);
    setValue("spring_theta",_model.spring_theta);
    // The counts are sent as ints, matching the getInt reads in read(String).
    setValue("spline_Nmax",_model.spline_Nmax);
    setValue("spline_N",_model.spline_N);
    // Array fields are passed as the model's own array objects.
    setValue("spline_fy",_model.spline_fy);
    setValue("spline_ay",_model.spline_ay);
    setValue("spline_by",_model.spline_by);
    setValue("spline_cy",_model.spline_cy);
    setValue("spline_dy",_model.spline_dy);
    setValue("spline_Dy",_model.spline_Dy);
    setValue("spline_gamma",_model.spline_gamma);
    setValue("spline_phiy",_model.spline_phiy);
    setValue("spline_chiy",_model.spline_chiy);
    setValue("spline_alpha",_model.spline_alpha);
    setValue("spline_beta",_model.spline_beta);
    // spline_is_natural is sent as a boolean, matching its getBoolean read.
    setValue("spline_is_natural",_model.spline_is_natural);
    setValue("spline_delta",_model.spline_delta);
    setValue("spline_fx",_model.spline_fx);
    setValue("spline_ax",_model.spline_ax);
    setValue("spline_bx",_model.spline_bx);
    setValue("spline_cx",_model.spline_cx);
    setValue("spline_dx",_model.spline_dx);
    setValue("spline_Dx",_model.spline_Dx);
    setValue("spline_phix",_model.spline_phix);
    setValue("spline_chix",_model.spline_chix);
    setValue("N_max",_model.N_max);
    setValue("N",_model.N);
    // interface_x and interface_y are the positions that spline_controls draws its knots at.
    setValue("interface_x",_model.interface_x);
    setValue("interface_y",_model.interface_y);
    setValue("delta",_model.delta);
    // The three strings go last before the curve data: fname fills textField, while options and
    // which_opt fill presets_combo.
    setValue("fname",_model.fname);
    setValue("options",_model.options);
    setValue("which_opt",_model.which_opt);
    // pn sets how many curve segments are drawn, and px, py, pdx and pdy give their geometry.
    setValue("pn",_model.pn);
    setValue("px",_model.px);
    setValue("py",_model.py);
    setValue("pdx",_model.pdx);
    setValue("pdy",_model.pdy);
    setValue("pds0",_model.pds0);
    setValue("ps",_model.ps);
  }

  /**
   * Every element is created in a fixed order, and each one's parent is added before it. Each
   * element is added under a name, configured by chained setProperty calls and then unwrapped into
   * its public field. A property value is a literal setting, the name of a variable sent by
   * propagateValues, a translateString lookup with a built-in default, an action string calling a
   * _model method, or a %...% form naming a model method. Every element sets _ejs_SecondAction_ to
   * updateAfterModelAction().
   */
  private void createControl() {
// Create Control elements
// Hidden frame
    this.addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
// Control drawingFrame
    this.addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Roller Coaster Physics\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","69,7").setProperty("size",_simulation.translateString("View.drawingFrame.size","618,557"));
    // The hidden _TOP_SECRET_ frame above is invisible, 100 by 100, and has waitForReset set.
    // drawingFrame is the visible main window, with border layout and a translated title. Its exit
    // property is true and its onExit calls _model._onExit().
    drawingFrame = (Component) getElement("drawingFrame").getObject();
// Control drawingPanel
    this.addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-5.0").setProperty("maximumX","25.").setProperty("minimumY","-5.0").setProperty("maximumY","25.0").setProperty("square","true").setProperty("showCoordinates","true").setProperty("background","220,245,255");
    // Both axes are fixed from -5 to 25 with autoscaling off and square set, so x and y use the
    // same scale. Coordinates are shown on the panel. The panel fills the center of drawingFrame,
    // and every drawing element below names it as parent.
    drawingPanel = (DrawingPanel2D) getElement("drawingPanel").getObject();
// Control ground
    this.addElement(new ControlParticle(),"ground").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizex","90").setProperty("sizey","10").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("color","255,128,64");
    // The ground is a rectangle particle at the origin, 90 by 10 world units, with elementposition
    // NORTH. Its position and size are literals and are not bound to any variable.
    ground = (InteractiveParticle) getElement("ground").getObject();
// Control car
    this.addElement(new ControlImage(),"car").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","coaster_x").setProperty("y","coaster_y").setProperty("sizex","4").setProperty("sizey","4").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.car.image","./coaster_car.png")).setProperty("angle","coaster_theta");
    // The car image follows coaster_x, coaster_y and coaster_theta, so it moves and turns only
    // through values sent by propagateValues. Its size stays fixed at 4 by 4.
    car = (InteractiveImage) getElement("car").getObject();
// Control curve
    this.addElement(new ControlArrowSet(),"curve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","pn").setProperty("x","px").setProperty("y","py").setProperty("sizex","pdx").setProperty("sizey","pdy").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","GRAY").setProperty("stroke","2");
    // The track is drawn as pn segments. Segment i starts at (px[i], py[i]) and extends by
    // (pdx[i], pdy[i]). The set is visible but has enabled set to false.
    curve = (ElementSet) getElement("curve").getObject();
// Control vel
    this.addElement(new ControlArrow(),"vel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","coaster_x").setProperty("y","coaster_y").setProperty("sizex","coaster_vx").setProperty("sizey","coaster_vy").setProperty("scalex",".5").setProperty("scaley",".5").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","RED").setProperty("secondaryColor","RED");
    // The velocity arrow starts at the car and spans (coaster_vx, coaster_vy) scaled by 0.5 on
    // both axes, so a velocity of (4, 2) draws as an arrow of (2, 1).
    vel = (InteractiveArrow) getElement("vel").getObject();
// Control react
    this.addElement(new ControlArrow(),"react").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","coaster_x").setProperty("y","coaster_y").setProperty("sizex","Rx").setProperty("sizey","Ry").setProperty("scalex",".25").setProperty("scaley",".25").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","BLACK").setProperty("secondaryColor","BLACK").setProperty("stroke","2");
    // The reaction arrow also starts at the car and spans (Rx, Ry) scaled by 0.25, so (8, -4)
    // draws as (2, -1). It is drawn in black with stroke 2.
    react = (InteractiveArrow) getElement("react").getObject();
// Control gvec
    this.addElement(new ControlArrow(),"gvec").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","coaster_x").setProperty("y","coaster_y").setProperty("sizey","%_model._method_for_gvec_sizey()%").setProperty("scalex",".25").setProperty("scaley",".25").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","YELLOW").setProperty("secondaryColor","YELLOW");
    // Only sizey of the gravity arrow is bound, through a model method, and it is scaled by 0.25.
    // sizex is not set here. The arrow is yellow, the same color as g_label.
    gvec = (InteractiveArrow) getElement("gvec").getObject();
// Control spring
    this.addElement(new ControlImage(),"spring").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","spring_x").setProperty("y","spring_y").setProperty("sizex","4").setProperty("sizey","4").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.spring.image","./coaster_spring.png")).setProperty("angle","spring_theta");
    // The spring image is placed and turned by spring_x, spring_y and spring_theta. Its size is 4
    // by 4 and enabled is false.
    spring = (InteractiveImage) getElement("spring").getObject();
// Control E
    this.addElement(new ControlArrow(),"E").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-5").setProperty("y","0").setProperty("sizex","0").setProperty("sizey","%_model._method_for_E_sizey()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","BLACK").setProperty("secondaryColor","BLACK").setProperty("stroke","15");
    // E, PE and KE are vertical bars (sizex 0) with stroke 15. They stand at x = -5, -3 and -1
    // from y = 0, and their heights come from model methods. E sits on the panel's left edge at
    // minimumX.
    E = (InteractiveArrow) getElement("E").getObject();
// Control PE
    this.addElement(new ControlArrow(),"PE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-3").setProperty("y","0").setProperty("sizex","0.").setProperty("sizey","%_model._method_for_PE_sizey()%").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,192").setProperty("secondaryColor","128,0,192").setProperty("stroke","15");
    // PE uses the purple 128,0,192, which PE_label repeats.
    PE = (InteractiveArrow) getElement("PE").getObject();
// Control KE
    this.addElement(new ControlArrow(),"KE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-1").setProperty("y","0").setProperty("sizex","0").setProperty("sizey","%_model._method_for_KE_sizey()%").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","64,128,0").setProperty("secondaryColor","64,128,0").setProperty("stroke","15");
    // KE uses the green 64,128,0, which KE_label repeats.
    KE = (InteractiveArrow) getElement("KE").getObject();
// Control E_label
    this.addElement(new ControlText(),"E_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-5").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.E_label.text","\"E\"")).setProperty("elementposition","NORTH");
    // The three labels sit one unit below the bars at y = -1, each at its bar's x. They use
    // elementposition NORTH.
    E_label = (InteractiveText) getElement("E_label").getObject();
// Control PE_label
    this.addElement(new ControlText(),"PE_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-3").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.PE_label.text","\"PE\"")).setProperty("elementposition","NORTH").setProperty("color","128,0,192");
    PE_label = (InteractiveText) getElement("PE_label").getObject();
// Control KE_label
    this.addElement(new ControlText(),"KE_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-1").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.KE_label.text","\"KE\"")).setProperty("elementposition","NORTH").setProperty("color","64,128,0");
    KE_label = (InteractiveText) getElement("KE_label").getObject();
// Control R_label
    this.addElement(new ControlText(),"R_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_R_label_x()%").setProperty("y","%_model._method_for_R_label_y()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.R_label.text","\"R\""));
    // R_label's x and y both come from model methods, and enabled is false.
    R_label = (InteractiveText) getElement("R_label").getObject();
// Control g_label
    this.addElement(new ControlText(),"g_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","coaster_x").setProperty("y","%_model._method_for_g_label_y()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.g_label.text","\"g\"")).setProperty("color","YELLOW");
    // g_label keeps the car's x through coaster_x, while its y comes from a model method.
    g_label = (InteractiveText) getElement("g_label").getObject();
// Control v_label
    this.addElement(new ControlText(),"v_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","%_model._method_for_v_label_x()%").setProperty("y","%_model._method_for_v_label_y()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.v_label.text","\"v\"")).setProperty("color","RED");
    // v_label is red like the vel arrow, and its position comes from two model methods.
    v_label = (InteractiveText) getElement("v_label").getObject();
// Control spline_controls
    this.addElement(new ControlParticleSet(),"spline_controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("elementnumber","%_model._method_for_spline_controls_elementnumber()%").setProperty("x","interface_x").setProperty("y","interface_y").setProperty("sizex",".5").setProperty("sizey",".5").setProperty("size","1.0").setProperty("visible","_isPaused").setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_spline_controls_dragaction()");
    // The knot count comes from a model method, and the positions come from interface_x and
    // interface_y. visible and enabled are both bound to _isPaused, so the knots show and can be
    // dragged only while the simulation is paused. Each drag calls the model's drag action.
    spline_controls = (ElementSet) getElement("spline_controls").getObject();
// Control buttonsPanel
    this.addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","GRID:2,3,2,2").setProperty("background","WHITE");
    // The panel is a 2 by 3 grid with gaps of 2, placed at the south of drawingFrame. Its six
    // children, buttons, dN_panel, panel_dt, preset_panel, saver and saver2, fill the six cells in
    // the order they are added.
    buttonsPanel = (JPanel) getElement("buttonsPanel").getObject();
// Control buttons
    this.addElement(new ControlPanel(),"buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","HBOX").setProperty("borderType","LINE");
    // buttons lays out the start/stop and reset buttons in a horizontal box with a line border.
    buttons = (JPanel) getElement("buttons").getObject();
// Control startStopButton
    this.addElement(new ControlTwoStateButton(),"startStopButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","\"Start/Stop the simulation\"")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startStopButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startStopButton_actionOff()");
    // The two-state button is bound to _isPaused. actionOn and actionOff call two different model
    // methods, and the play and pause images mark the two states.
    startStopButton = (JButton) getElement("startStopButton").getObject();
// Control resetButton
    this.addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset the simulation\""));
    // The reset action is a model method, so resetting the simulation's state happens in the model
    // rather than here.
    resetButton = (JButton) getElement("resetButton").getObject();
// Control dN_panel
    this.addElement(new ControlPanel(),"dN_panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","HBOX").setProperty("borderType","LINE");
    // dN_panel groups the knot-count controls: the delta label, the add and delete buttons, a
    // separator, the N label and the N field.
    dN_panel = (JPanel) getElement("dN_panel").getObject();
// Control dN_label
    this.addElement(new ControlLabel(),"dN_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","dN_panel").setProperty("text",_simulation.translateString("View.dN_label.text","$\\Delta$N")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.dN_label.size","28,12")).setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.dN_label.tooltip","\"Increment/Decrement the number of nodes for the track\""));
    dN_label = (JLabel) getElement("dN_label").getObject();
// Control add_knot
    this.addElement(new ControlButton(),"add_knot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dN_panel").setProperty("text","%_model._method_for_add_knot_text()%").setProperty("alignment","CENTER").setProperty("action","_model._method_for_add_knot_action()").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.add_knot.tooltip","\"Add a node to the track\""));
    // The add button's text comes from a model method, while its action calls another.
    add_knot = (JButton) getElement("add_knot").getObject();
// Control delete_last_knot
    this.addElement(new ControlButton(),"delete_last_knot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","dN_panel").setProperty("text",_simulation.translateString("View.delete_last_knot.text","\"-\"")).setProperty("alignment","CENTER").setProperty("action","_model._method_for_delete_last_knot_action()").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.delete_last_knot.tooltip","\"Delete the last node of the track\""));
    // The delete button has a fixed translated text and calls a model method to remove the last
    // node.
    delete_last_knot = (JButton) getElement("delete_last_knot").getObject();
// Control Nseparator
    this.addElement(new ControlSeparator(),"Nseparator").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dN_panel").setProperty("orientation","VERTICAL").setProperty("size",_simulation.translateString("View.Nseparator.size","24,12"));
    // The separator is vertical and is sized from the translation table.
    Nseparator = (JSeparator) getElement("Nseparator").getObject();
// Control N_label
    this.addElement(new ControlLabel(),"N_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dN_panel").setProperty("text",_simulation.translateString("View.N_label.text","\" N \"")).setProperty("alignment","CENTER").setProperty("font","Monospaced,BOLD,12");
    N_label = (JLabel) getElement("N_label").getObject();
// Control N_value_field
    this.addElement(new ControlParsedNumberField(),"N_value_field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dN_panel").setProperty("variable","N").setProperty("format",_simulation.translateString("View.N_value_field.format","0")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_N_value_field_action()").setProperty("size",_simulation.translateString("View.N_value_field.size","36,12")).setProperty("background","215,215,215,255").setProperty("tooltip",_simulation.translateString("View.N_value_field.tooltip","\"Set number of nodes for track\""));
    // The field is bound to N with format 0, so it shows whole numbers. It is editable only while
    // _isPaused is true, and its action calls a model method.
    N_value_field = (JTextField) getElement("N_value_field").getObject();
// Control panel_dt
    this.addElement(new ControlPanel(),"panel_dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","HBOX").setProperty("borderType","LINE");
    panel_dt = (JPanel) getElement("panel_dt").getObject();
// Control dt_label
    this.addElement(new ControlLabel(),"dt_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel_dt").setProperty("text",_simulation.translateString("View.dt_label.text","\" dt = \"")).setProperty("alignment","RIGHT").setProperty("font","Monospaced,ITALIC,12");
    // The dt label is right-aligned so it sits next to the timestep field in the same box.
    dt_label = (JLabel) getElement("dt_label").getObject();
// Control timestep
    this.addElement(new ControlParsedNumberField(),"timestep").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","panel_dt").setProperty("variable","dt").setProperty("editable","_isPaused").setProperty("size",_simulation.translateString("View.timestep.size","30,30")).setProperty("background","205,205,205,255").setProperty("tooltip",_simulation.translateString("View.timestep.tooltip","\"Set the time step for the simulation (smaller = faster)\""));
    // The timestep field is bound to dt and is editable only while paused. It has no action
    // property, so a new dt reaches the model only through the variable binding.
    timestep = (JTextField) getElement("timestep").getObject();
// Control preset_panel
    this.addElement(new ControlPanel(),"preset_panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","HBOX").setProperty("borderType","LINE").setProperty("borderTitle",_simulation.translateString("View.preset_panel.borderTitle","\"examples: \"")).setProperty("font","Monospaced,BOLD,12");
    // The panel's border title and its examples label both use translated text.
    preset_panel = (JPanel) getElement("preset_panel").getObject();
// Control examples
    this.addElement(new ControlLabel(),"examples").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","preset_panel").setProperty("text",_simulation.translateString("View.examples.text","\"examples: \""));
    examples = (JLabel) getElement("examples").getObject();
// Control presets_combo
    this.addElement(new ControlComboBox(),"presets_combo").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","preset_panel").setProperty("options",_simulation.translateString("View.presets_combo.options","%options%")).setProperty("variable","%which_opt%").setProperty("action","_model._method_for_presets_combo_action()").setProperty("editBackground","WHITE").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,12");
    // The options list comes from %options% and the selection from %which_opt%, the two string
    // model fields. Choosing an entry calls a model method.
    presets_combo = (JComboBox) getElement("presets_combo").getObject();
// Control saver
    this.addElement(new ControlPanel(),"saver").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","GRID:1,2,5,5").setProperty("borderType","LINE");
    // saver is a 1 by 2 grid with gaps of 5 that holds the save and load buttons.
    saver = (JPanel) getElement("saver").getObject();
// Control save
    this.addElement(new ControlButton(),"save").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","saver").setProperty("text",_simulation.translateString("View.save.text","\"save\"")).setProperty("action","_model._method_for_save_action()").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.save.tooltip","\"Save state as 'filename'\""));
    // Save calls a model method. Its tooltip refers to the file name kept in fname.
    save = (JButton) getElement("save").getObject();
// Control load
    this.addElement(new ControlButton(),"load").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","saver").setProperty("text",_simulation.translateString("View.load.text","\"load\"")).setProperty("action","_model._method_for_load_action()").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.load.tooltip","\"Load state from file 'filename'\""));
    // Load calls a model method and sits in the second grid cell of saver.
    load = (JButton) getElement("load").getObject();
// Control saver2
    this.addElement(new ControlPanel(),"saver2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","border").setProperty("borderType","LINE");
    // saver2 uses border layout, with the filename label on the west and textField in the center.
    saver2 = (JPanel) getElement("saver2").getObject();
// Control label
    this.addElement(new ControlLabel(),"label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","saver2").setProperty("text",_simulation.translateString("View.label.text","\"filename: \"")).setProperty("alignment","CENTER").setProperty("font","Monospaced,ITALIC,12");
    label = (JLabel) getElement("label").getObject();
// Control textField
    this.addElement(new ControlTextField(),"textField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","saver2").setProperty("variable","%fname%").setProperty("editable","true").setProperty("background","215,215,215,255").setProperty("tooltip",_simulation.translateString("View.textField.tooltip","\"name of file to use to save/load the simulation state\""));
    // textField is bound to fname and is always editable. It shows and changes the same string
    // that propagateValues sends and read(String) accepts.
    textField = (JTextField) getElement("textField").getObject();
  }

  /** Resets the elements to their initial values */
  public void reset () {
    // reset reapplies each element's fixed, unbound properties with their createControl values and
    // looks up the translated strings again. Properties bound to variables or model methods, such
    // as car's x and angle, the bars' sizey or the knot count, are not touched and keep following
    // the model.
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Roller Coaster Physics\"")).setProperty("visible","true");
    // The panel's axis range, square setting, coordinate display and background go back to the
    // values set in createControl.
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-5.0").setProperty("maximumX","25.").setProperty("minimumY","-5.0").setProperty("maximumY","25.0").setProperty("square","true").setProperty("showCoordinates","true").setProperty("background","220,245,255");
    getElement("ground").setProperty("x","0").setProperty("y","0").setProperty("sizex","90").setProperty("sizey","10").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("color","255,128,64");
    // Only the car's size, enabled flag and image are restored; its x, y and angle stay bound to
    // coaster_x, coaster_y and coaster_theta.
    getElement("car").setProperty("sizex","4").setProperty("sizey","4").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.car.image","./coaster_car.png"));
    // curve's count and geometry stay bound to pn, px, py, pdx and pdy; only its look is restored.
    getElement("curve").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","GRAY").setProperty("stroke","2");
    getElement("vel").setProperty("scalex",".5").setProperty("scaley",".5").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","RED").setProperty("secondaryColor","RED");
    getElement("react").setProperty("scalex",".25").setProperty("scaley",".25").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","BLACK").setProperty("secondaryColor","BLACK").setProperty("stroke","2");
    getElement("gvec").setProperty("scalex",".25").setProperty("scaley",".25").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","ARROW").setProperty("color","YELLOW").setProperty("secondaryColor","YELLOW");
    getElement("spring").setProperty("sizex","4").setProperty("sizey","4").setProperty("visible","true").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.spring.image","./coaster_spring.png"));
    // The bars get back their fixed x, y, sizex and style, while sizey stays tied to the model
    // methods.
    getElement("E").setProperty("x","-5").setProperty("y","0").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","BLACK").setProperty("secondaryColor","BLACK").setProperty("stroke","15");
    getElement("PE").setProperty("x","-3").setProperty("y","0").setProperty("sizex","0.").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,192").setProperty("secondaryColor","128,0,192").setProperty("stroke","15");
    getElement("KE").setProperty("x","-1").setProperty("y","0").setProperty("sizex","0").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","64,128,0").setProperty("secondaryColor","64,128,0").setProperty("stroke","15");
    getElement("E_label").setProperty("x","-5").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.E_label.text","\"E\"")).setProperty("elementposition","NORTH");
    getElement("PE_label").setProperty("x","-3").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.PE_label.text","\"PE\"")).setProperty("elementposition","NORTH").setProperty("color","128,0,192");
    getElement("KE_label").setProperty("x","-1").setProperty("y","-1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.KE_label.text","\"KE\"")).setProperty("elementposition","NORTH").setProperty("color","64,128,0");
    // The three force and velocity labels get back only enabled, text and color, because their
    // positions are bound.
    getElement("R_label").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.R_label.text","\"R\""));
    getElement("g_label").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.g_label.text","\"g\"")).setProperty("color","YELLOW");
    getElement("v_label").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.v_label.text","\"v\"")).setProperty("color","RED");
    // Only the knot marker sizes are restored. visible and enabled stay bound to _isPaused, and
    // the drag action is untouched.
    getElement("spline_controls").setProperty("sizex",".5").setProperty("sizey",".5").setProperty("size","1.0");
    getElement("buttonsPanel").setProperty("background","WHITE");
    getElement("buttons").setProperty("borderType","LINE");
    // Only the tooltip and images of startStopButton are restored; its _isPaused binding and its
    // two actions are left as set.
    getElement("startStopButton").setProperty("tooltip",_simulation.translateString("View.startStopButton.tooltip","\"Start/Stop the simulation\"")).setProperty("imageOn",_simulation.translateString("View.startStopButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startStopButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","\"Reset the simulation\""));
    getElement("dN_panel").setProperty("borderType","LINE");
    getElement("dN_label").setProperty("text",_simulation.translateString("View.dN_label.text","$\\Delta$N")).setProperty("alignment","CENTER").setProperty("size",_simulation.translateString("View.dN_label.size","28,12")).setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.dN_label.tooltip","\"Increment/Decrement the number of nodes for the track\""));
    getElement("add_knot").setProperty("alignment","CENTER").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.add_knot.tooltip","\"Add a node to the track\""));
    getElement("delete_last_knot").setProperty("text",_simulation.translateString("View.delete_last_knot.text","\"-\"")).setProperty("alignment","CENTER").setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.delete_last_knot.tooltip","\"Delete the last node of the track\""));
    getElement("Nseparator").setProperty("orientation","VERTICAL").setProperty("size",_simulation.translateString("View.Nseparator.size","24,12"));
    getElement("N_label").setProperty("text",_simulation.translateString("View.N_label.text","\" N \"")).setProperty("alignment","CENTER").setProperty("font","Monospaced,BOLD,12");
    // N_value_field keeps its N binding, its _isPaused editability and its action; only the
    // format, size, background and tooltip are reapplied.
    getElement("N_value_field").setProperty("format",_simulation.translateString("View.N_value_field.format","0")).setProperty("size",_simulation.translateString("View.N_value_field.size","36,12")).setProperty("background","215,215,215,255").setProperty("tooltip",_simulation.translateString("View.N_value_field.tooltip","\"Set number of nodes for track\""));
    getElement("panel_dt").setProperty("borderType","LINE");
    getElement("dt_label").setProperty("text",_simulation.translateString("View.dt_label.text","\" dt = \"")).setProperty("alignment","RIGHT").setProperty("font","Monospaced,ITALIC,12");
    // The timestep field gets back its size, background and tooltip; its dt binding and
    // editability are unchanged.
    getElement("timestep").setProperty("size",_simulation.translateString("View.timestep.size","30,30")).setProperty("background","205,205,205,255").setProperty("tooltip",_simulation.translateString("View.timestep.tooltip","\"Set the time step for the simulation (smaller = faster)\""));
    getElement("preset_panel").setProperty("borderType","LINE").setProperty("borderTitle",_simulation.translateString("View.preset_panel.borderTitle","\"examples: \"")).setProperty("font","Monospaced,BOLD,12");
    getElement("examples").setProperty("text",_simulation.translateString("View.examples.text","\"examples: \""));
    // presets_combo keeps its options, selection binding and action; only colors and font are
    // reapplied.
    getElement("presets_combo").setProperty("editBackground","WHITE").setProperty("background","WHITE").setProperty("font","Monospaced,PLAIN,12");
    getElement("saver").setProperty("borderType","LINE");
    getElement("save").setProperty("text",_simulation.translateString("View.save.text","\"save\"")).setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.save.tooltip","\"Save state as 'filename'\""));
    getElement("load").setProperty("text",_simulation.translateString("View.load.text","\"load\"")).setProperty("font","Monospaced,BOLD,12").setProperty("tooltip",_simulation.translateString("View.load.tooltip","\"Load state from file 'filename'\""));
    getElement("saver2").setProperty("borderType","LINE");
    getElement("label").setProperty("text",_simulation.translateString("View.label.text","\"filename: \"")).setProperty("alignment","CENTER").setProperty("font","Monospaced,ITALIC,12");
    // textField gets back its editable flag, background and tooltip, while its fname binding
    // stays.
    getElement("textField").setProperty("editable","true").setProperty("background","215,215,215,255").setProperty("tooltip",_simulation.translateString("View.textField.tooltip","\"name of file to use to save/load the simulation state\""));
    // The superclass reset runs last, after every element's fixed properties have been restored.
    super.reset();
  }

}
