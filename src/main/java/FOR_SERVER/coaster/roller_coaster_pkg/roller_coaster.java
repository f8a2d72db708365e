/*
 * Simulates a cart sliding without friction along a track drawn as a parametric cubic spline
 * (x(s), y(s)) through editable knots, and supplies the values its EJS view draws. reset allocates
 * every array. initialize then loads the ramp knots, solves for the spline coefficients, samples
 * the curve for plotting and puts the cart at rest at s = 0. Each step advances the track
 * parameter s, and each update resamples the curve, clamps the knots and derives the cart's
 * position, velocity, acceleration and normal force. Button, drag and preset handlers rewrite the
 * knots and rerun one rebuild order: spline_N, gamma, then the y and x coefficients, then the
 * samples. All state lives in public fields shared by these methods.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model class whose public fields hold all simulation state; the lifecycle methods initialize,
 * step, update and reset are synchronized on the instance.
 */
public class roller_coaster extends AbstractModel {

// Program Variables

  public roller_coasterSimulation _simulation = null;
  public roller_coasterView _view = null;
  public roller_coaster _model = this;

  /**
   * Track parameter: 0 at the first knot and N * delta = 1 at the last. coaster_sv and coaster_sa
   * are its first and second time derivatives.
   */
  public double coaster_s;
  public double coaster_sv;
  public double coaster_sa;
  /**
   * Cartesian state of the cart, filled from coaster_s, coaster_sv and coaster_sa by coaster_set
   * on each update.
   */
  public double coaster_x;
  public double coaster_y;
  public double coaster_theta;
  public double coaster_vx;
  public double coaster_vy;
  public double coaster_ax;
  public double coaster_ay;

//-------------------------
// Model constructor
//-------------------------

  public roller_coaster() {
    this(null, null, null, null, null, false);
  }

  public roller_coaster(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * Builds the simulation with this model, takes its view and then applies the command-line
   * arguments, in that order. The no-argument constructor passes setterClass false, the String[]
   * one passes true.
   */
  public roller_coaster(String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean setterClass) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance();
    if(format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) format).setDecimalFormatSymbols(symbols);
    }
    _simulation = new roller_coasterSimulation(this,_name, _frame, _codeBase, setterClass);
    _view = (roller_coasterView) _simulation.getView ();
    _simulation.processArguments (_arguments);
  }

//-------------------------
// Methods for the Interface
//-------------------------

  public static String _getEjsModel () { return "FOR_SERVER/coaster/roller_coaster.xml"; }
  public static String _getModelDirectory () { return "FOR_SERVER/coaster/"; }
  /**
   * Image files the model loads, listed by their paths under the model directory.
   */
  public static Set<String> _getEjsResources ()
  {
     Set<String> resources= new HashSet<String>();
    resources.add("FOR_SERVER/coaster/coaster_act_fig3.jpg");
    resources.add("FOR_SERVER/coaster/coaster_act_fig2.jpg");
    resources.add("FOR_SERVER/coaster/coaster_act_fig1.jpg");
    resources.add("FOR_SERVER/coaster/coaster_spring.png");
    resources.add("FOR_SERVER/coaster/coaster_fig2.jpg");
    resources.add("FOR_SERVER/coaster/coaster_fig1.jpg");
    resources.add("FOR_SERVER/coaster/coaster_car.png");
    return resources;
  }

  public View getView () { return _view; }

  public Simulation getSimulation () { return _simulation; }

  public void _resetSolvers () { _external.resetIC(); }

//-------------------------
// Main for running application
//-------------------------

  /** Main entry point for application */
  public static void main(String[] _args) {
    String lookAndFeel=null; boolean decorateWindows=true;
    // A "-_lookAndFeel" flag takes the next argument as its value; the ++i skips that value so it
    // is not read as a flag.
    if(_args!=null) for(int i=0;i< _args.length;i++){
    if(_args[i].equals("-_lookAndFeel")) lookAndFeel=_args[++i];
    else if(_args[i].equals("-_decorateWindows")) decorateWindows=true;
    else if(_args[i].equals("-_doNotDecorateWindows")) decorateWindows=false;
    }
    if(lookAndFeel!=null)OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
    ResourceLoader.addSearchPath("FOR_SERVER/coaster/");
     boolean useLibrary = false;
    try {
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/user/EJS/EJS_4.1_081216/bin/config/");
        useLibrary = true;
      }
    } catch(Exception ignored) { }
    // When the "screen" property is unset, parseInt(null) throws NumberFormatException. The catch
    // then leaves the default screen as it was.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception ex) { }
    if(!useLibrary) Simulation.setPathToLibrary("D:/user/EJS/EJS_4.1_081216/bin/config/");
    new roller_coaster(_args);
  }

/**
 * Gravity in m/s², and the fixed time step of the integration in _evolution1.
 */
public double g = 9.81;
public double t = 0;
public double dt = 0.01;
/**
 * Normal (track) force per unit mass on the cart, computed in coaster_set.
 */
public double Rx;
public double Ry;
/**
 * Energy budget per unit mass, set to g * ys(0) when Start is pressed; KE_est is that budget minus
 * g times the current height.
 */
public double E;
public double KE;
public double PE;
public double KE_est;
public double vhat_x;
public double vhat_y;
public double nhat_x;
public double nhat_y;
public double vn;
public double rdn;
public double spring_x;
public double spring_y;
public double spring_theta;
/**
 * Array capacity: every spline array holds spline_Nmax + 1 = 26 entries, so a track has at most 25
 * segments.
 */
public int spline_Nmax = 25;
public int spline_N = 10;
public double[] spline_fy;
public double[] spline_ay;
public double[] spline_by;
public double[] spline_cy;
public double[] spline_dy;
public double[] spline_Dy;
public double[] spline_gamma;
public double[] spline_phiy;
public double[] spline_chiy;
/**
 * End-row coefficients of the tridiagonal system, set by spline_gamma_init; the values here are
 * only the state before the first build.
 */
public double spline_alpha = 1;
public double spline_beta = 1;
public boolean spline_is_natural = true;
/**
 * Width in s of one spline segment; it is kept equal to delta = 1 / N so that the N segments span
 * s from 0 to 1.
 */
public double spline_delta = 1;
public double[] spline_fx;
public double[] spline_ax;
public double[] spline_bx;
public double[] spline_cx;
public double[] spline_dx;
public double[] spline_Dx;
public double[] spline_phix;
public double[] spline_chix;
/**
 * Copied from spline_Nmax when the field is initialized, so it is 25; the knot arrays have N_max +
 * 1 slots.
 */
public int N_max = spline_Nmax;
public int N = 7;
public double[] interface_x;
public double[] interface_y;
public double delta = 1;
public String fname = "filename";
public String options = "";
public String which_opt = "ramp";
/**
 * Number of plot samples; px and py hold sample points, pdx and pdy the vector from each sample to
 * the next.
 */
public int pn = 256;
public double[] px;
public double[] py;
public double[] pdx;
public double[] pdy;
public double pds0 = 0;
public double ps;

/** Initialization method 1 for Simulation model */
public void _initialization1() {
  // Preset names separated by ';'; service_opts picks a preset by matching the start of which_opt
  // against these names.
  options = "ramp;up and down;loop;2loops;figure 8";
}

/** Initialization method 2 for Simulation model */
public void _initialization2() {
  spline_is_natural = true;
  // With N = 7, delta = 1/7, so the coaster parameter s runs over 7 segments from 0 to 1.
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  // Fills every slot up to N_max, not just up to N. For N = 7, slot 10 gets x ≈ 28.57 and y ≈
  // -8.57, which controls_limits later clamps to 20 and 0.
  for(int i = 0; i <= N_max; i++) {
    interface_x[i] = (((float)(i)) / ((float)(this.N))) * 20.0;
    interface_y[i] = (((float)((this.N - i))) / ((float)(this.N))) * 20.0;
  }
}

/** Initialization method 3 for Simulation model */
public void _initialization3() {
  // gamma must be built first because both coefficient builders read spline_gamma and
  // spline_alpha.
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
}

/** Initialization method 4 for Simulation model */
public void _initialization4() {
  // N * delta is 1, so pds0 = 1/256 ≈ 0.0039, and the samples cover s from 0 to 255/256, each with
  // a step to the next.
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Initialization method 5 for Simulation model */
public void _initialization5() {
  coaster_s = 0;
  coaster_sv = 0;
}

/** Evolution method 1 for Simulation model */
public void _evolution1() {
  // Position moves with the old speed; the acceleration is then taken at the new position and
  // updates the speed.
  coaster_s += coaster_sv * dt;
  coaster_sa = sdd(coaster_s, coaster_sv);
  coaster_sv += coaster_sa * dt;
    // At either end of the track the speed's sign is forced to point back inward, so the cart
    // bounces between s = 0 and s = 1.
    if (coaster_s >= 1) {
      coaster_sv = -Math.abs(coaster_sv);
    } else if (coaster_s <= 0) {
      coaster_sv = Math.abs(coaster_sv); 
    }
    // KE is ½|r'(s)|² sv², the kinetic energy per unit mass, because the velocity is r'(s) times
    // ds/dt.
    KE_est = E - g * ys(coaster_s);
    KE = 0.5 * (xsp(coaster_s) * xsp(coaster_s) +
            ysp(coaster_s) * ysp(coaster_s)) * 
          coaster_sv * coaster_sv;
    // rescale the speed so the kinetic energy matches the energy budget
    if (KE_est >= 0.000001) {
      // KE scales with sv², so for KE_est = 4 and KE = 1 the speed doubles. At the start point
      // KE_est is 0, below the threshold, so no rescaling happens there.
      coaster_sv *= Math.sqrt(KE_est/KE);
    }
}

/** Constraint method 1 for Simulation model */
public void _constraints1() {
  // Same sampling as plotter, run on every update so the drawn curve follows dragged knots.
  for(int i = 0; i < pn; i++) {
    ps = pds0 * i;
    px[i] = spline_evaluatorx(ps);
    pdx[i] = spline_evaluatorx(ps + pds0) - px[i];
    py[i] = spline_evaluatory(ps);
    pdy[i] = spline_evaluatory(ps + pds0) - py[i];
  }
}

/** Constraint method 2 for Simulation model */
public void _constraints2() {
  controls_limits();
}

/** Constraint method 3 for Simulation model */
public void _constraints3() {
  coaster_set();
}

/** Method out2 for spline_evaluatory */
public double spline_evaluatory(double x) {
  // Maps s to segment i = floor(s / delta), clamped to 0..N-1, and a local parameter within it.
  // With N = 7 and s = 0.5, xoffset = 3.5, so i = 3 and the local value is 0.5. Clamping makes s =
  // 1 land at local 1 of the last segment, and s outside 0..1 extrapolates the end cubics.
  double xoffset = x / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  x = xoffset - i;
  return this.spline_ay[i] + (this.spline_by[i] + (this.spline_cy[i] + this.spline_dy[i] * x) * x) * x;
}

/** Method out for spline_getdatay */
public void spline_getdatay() {
  // Copies knots 0..N, then solves for slopes D (taken per unit local parameter) with a
  // Thomas-algorithm sweep. The sweep reuses the spline_gamma values from spline_gamma_init.
  spline_N = this.N;
  for(int i = 0; i <= spline_N; i++) {
    spline_fy[i] = interface_y[i];
    }
    // First row: D0 + alpha·D1 = beta·(f1 − f0). Dividing the pivot gives gamma[0] = alpha and
    // phi[0] = chi[0].
    spline_chiy[0] = spline_beta*(spline_fy[1] - spline_fy[0]);
    spline_phiy[0] = spline_chiy[0];
    // Interior rows: D(i−1) + 4·D(i) + D(i+1) = 3·(f(i+1) − f(i−1)), eliminated forward into phi.
    for(int i = 1; i <= spline_N - 1; i++) {
      spline_chiy[i] = 3.*(spline_fy[i+1] - spline_fy[i-1]);
      spline_phiy[i] = spline_gamma[i]*(spline_chiy[i] - spline_phiy[i-1]);
    }
    // Last row: alpha·D(N−1) + D(N) = beta·(f(N) − f(N−1)); its pivot is the one in gamma[N].
    spline_chiy[spline_N] = spline_beta*(spline_fy[spline_N] - spline_fy[spline_N-1]);
    spline_phiy[spline_N] = spline_gamma[spline_N]*(spline_chiy[spline_N] - spline_alpha*spline_phiy[spline_N-1]);
    // Back substitution from the last knot: D(i) = phi(i) − gamma(i)·D(i+1).
    spline_Dy[spline_N] = spline_phiy[spline_N];
    for(int i=1; i <= spline_N; i++){
      spline_Dy[spline_N - i] = spline_phiy[spline_N - i] - spline_gamma[spline_N - i]*spline_Dy[spline_N - i + 1];
    }
    // Hermite cubic on each segment, with local parameter in 0..1. At local 1, a + b + c + d =
    // f(i) + D(i) + 3Δ − D(i+1) − 2D(i) + D(i+1) + D(i) − 2Δ = f(i+1), so neighbouring segments
    // meet at the knots.
    for(int i=0; i <= spline_N - 1; i++){
      spline_ay[i] = spline_fy[i];
      spline_by[i] = spline_Dy[i];
      spline_cy[i] = 3.*(spline_fy[i+1] - spline_fy[i]) - spline_Dy[i+1] - 2*spline_Dy[i];
      spline_dy[i] = spline_Dy[i+1] + spline_Dy[i] - 2*(spline_fy[i+1] - spline_fy[i]);
    }
}

/** Method out for spline_gamma_init */
public void spline_gamma_init() {
  // Picks the end-row coefficients, then precomputes the forward-sweep pivots. They depend only on
  // spline_N and alpha, not on knot positions, so a drag need not rebuild them.
  if(spline_is_natural){
    spline_alpha = 0.5;
    spline_beta = 1.5;
  } else {
    spline_alpha = 1;
    spline_beta = 2;
  }
  spline_gamma[0] = spline_alpha;
  for(int i = 1; i <= spline_N-1; i++){
    // For the natural case, gamma[0] = 0.5, gamma[1] = 1/3.5 ≈ 0.286 and gamma[2] ≈ 0.269. Each
    // value comes from the previous one by this rule.
    spline_gamma[i] = 1./(4. - spline_gamma[i-1]);
  }
  spline_gamma[spline_N] = 1./(1. - spline_alpha*spline_gamma[spline_N-1]);
}

/** Method out2 for spline_evaluatorx */
public double spline_evaluatorx(double x) {
  // Same segment lookup and evaluation as spline_evaluatory, applied to the x coefficients.
  double xoffset = x / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  x = xoffset - i;
  return this.spline_ax[i] + (this.spline_bx[i] + (this.spline_cx[i] + this.spline_dx[i] * x) * x) * x;
}

/** Method out for spline_getdatax */
public void spline_getdatax() {
  // Mirror of spline_getdatay for x; it uses the same gamma because both coordinates share N and
  // the end conditions.
  spline_N = this.N;
  for(int i = 0; i <= spline_N; i++) {
    spline_fx[i] = interface_x[i];
    }
    spline_chix[0] = spline_beta*(spline_fx[1] - spline_fx[0]);
    spline_phix[0] = spline_chix[0];
    for(int i = 1; i <= spline_N - 1; i++) {
      spline_chix[i] = 3.*(spline_fx[i+1] - spline_fx[i-1]);
      spline_phix[i] = spline_gamma[i]*(spline_chix[i] - spline_phix[i-1]);
    }
    spline_chix[spline_N] = spline_beta*(spline_fx[spline_N] - spline_fx[spline_N-1]);
    spline_phix[spline_N] = spline_gamma[spline_N]*(spline_chix[spline_N] - spline_alpha*spline_phix[spline_N-1]);
    spline_Dx[spline_N] = spline_phix[spline_N];
    for(int i=1; i <= spline_N; i++){
      spline_Dx[spline_N - i] = spline_phix[spline_N - i] - spline_gamma[spline_N - i]*spline_Dx[spline_N - i + 1];
    }
    for(int i=0; i <= spline_N - 1; i++){
      spline_ax[i] = spline_fx[i];
      spline_bx[i] = spline_Dx[i];
      spline_cx[i] = 3.*(spline_fx[i+1] - spline_fx[i]) - spline_Dx[i+1] - 2*spline_Dx[i];
      spline_dx[i] = spline_Dx[i+1] + spline_Dx[i] - 2*(spline_fx[i+1] - spline_fx[i]);
    }
}

/** Method out for plotter */
public void plotter() {
  // Fills the plot arrays for s = i·pds0. Each pdx/pdy entry is the chord to the next sample, so
  // the last chord ends at s = 1.
  for(int i = 0; i < pn; i++) {
    ps = pds0 * i;
    px[i] = spline_evaluatorx(ps);
    pdx[i] = spline_evaluatorx(ps + pds0) - px[i];
    py[i] = spline_evaluatory(ps);
    pdy[i] = spline_evaluatory(ps + pds0) - py[i];
  }
}

/** Method out for controls_limits */
public void controls_limits() {
  // N is kept in 1..N_max, since the spline needs one segment. Knot coordinates are clamped to
  // the 0..20 box, including entries past N.
  N = Math.min(N_max,Math.max(1,N));
    for (int i=0; i<=N_max;i++){
      interface_x[i] = Math.min(20,Math.max(interface_x[i],0));
      interface_y[i] = Math.min(20,Math.max(interface_y[i],0));
    }
}

/** Method out for add_knot */
public void add_knot() {
  // The guard keeps slot N + 1 within the N_max + 1 knot arrays.
  if (N < N_max) {
      // The new last knot goes where the current curve would be at s = 1.1, extrapolated from the
      // last cubic and clamped to the 0..20 box.
      interface_x[N+1] = Math.min(20,Math.max(xs(1.1),0));
      interface_y[N+1] = Math.min(20,Math.max(ys(1.1),0));
      N++;
      // spline_N must change before spline_gamma_init, which sizes its sweep from spline_N; the
      // coefficients and samples follow in that order.
      delta = 1.0 / N;
      spline_delta = delta;
      spline_N = N;
      spline_gamma_init();
      spline_getdatay();
      spline_getdatax();
      pds0 = (this.N * this.delta) / this.pn;
      plotter();
    }
}

/** Method out for del_knot */
public void del_knot() {
  // Only deletes when N is at least 4, so at least 3 segments remain. The removed knot's values
  // stay in the arrays, and add_knot overwrites that slot later.
  if (N >= 4){
      N--;
      delta = 1.0 / N;
      spline_delta = delta;
      spline_N = N;
      spline_gamma_init();
      spline_getdatay();
      spline_getdatax();
      pds0 = (this.N * this.delta) / this.pn;
      plotter();
    }
}

/** Method out for set_N */
public void set_N() {
  // N comes from the input field. It takes the model's limits, then rebuilds as add_knot does.
  controls_limits();
  delta = 1.0 / N;
  spline_delta = delta;
  spline_N = N;
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out2 for xs */
public double xs(double s) {
  // x(s) on the track, evaluated like spline_evaluatorx.
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return this.spline_ax[i] + (this.spline_bx[i] + (this.spline_cx[i] + this.spline_dx[i] * s) * s) * s;
}

/** Method out2 for xsp */
public double xsp(double s) {
  // dx/ds. The cubic's derivative is taken per unit local parameter, and dividing by delta
  // converts it (chain rule); with N = 7 that is a factor of 7.
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return (this.spline_bx[i] + (2 * this.spline_cx[i] + 3 * this.spline_dx[i] * s) * s) / this.spline_delta;
}

/** Method out2 for xspp */
public double xspp(double s) {
  // d²x/ds², divided by delta² for the same reason.
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return (2 * this.spline_cx[i] + 6 * this.spline_dx[i] * s) / (this.spline_delta * this.spline_delta);
}

/** Method out2 for ys */
public double ys(double s) {
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return this.spline_ay[i] + (this.spline_by[i] + (this.spline_cy[i] + this.spline_dy[i] * s) * s) * s;
}

/** Method out2 for ysp */
public double ysp(double s) {
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return (this.spline_by[i] + (2 * this.spline_cy[i] + 3 * this.spline_dy[i] * s) * s) / this.spline_delta;
}

/** Method out2 for yspp */
public double yspp(double s) {
  double xoffset = s / this.spline_delta;
  int i = Math.min(Math.max((int)(xoffset), 0), this.spline_N - 1);
  s = xoffset - i;
  return (2 * this.spline_cy[i] + 6 * this.spline_dy[i] * s) / (this.spline_delta * this.spline_delta);
}

/** Method out2 for sdd */
public double sdd(double s, double sv) {
  // Tangential Newton's law: r'·(r''·sv² + r'·sa) = r'·(0, −g). Solving for sa gives this
  // expression, per unit mass and without friction.
  return (-this.g * this.ysp(s) - (this.xsp(s)*this.xspp(s) + 
               this.ysp(s)*this.yspp(s))*sv*sv)/(this.xsp(s)*this.xsp(s) +
               this.ysp(s)*this.ysp(s));
}

/** Method out for service_opts */
public void service_opts() {
  // Prefix tests in order: "up and down" matches "up", and "2loops" does not start with "loop", so
  // each preset name reaches one branch. Any other text falls back to the ramp.
  if (which_opt.startsWith("ramp")) {
      set_ramp();
    } else if (which_opt.startsWith("up")) {
      set_up_down_up();
    } else if (which_opt.startsWith("loop")) {
      set_loop1();
    }  else if (which_opt.startsWith("2loops")) {
      set_loop2();
    }  else if (which_opt.startsWith("figure 8")) {
      set_fig8();
    } else {
      set_ramp();
    }
}

/** Method out for set_ramp */
public void set_ramp() {
  // Same knot layout and rebuild as _initialization2 to 4, a straight line from (0,20) down to
  // (20,0) over 7 segments.
  N = 7;
  spline_is_natural = true;
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  for(int i = 0; i <= N_max; i++) {
    interface_x[i] = (((float)(i)) / ((float)(this.N))) * 20.0;
    interface_y[i] = (((float)((this.N - i))) / ((float)(this.N))) * 20.0;
  }
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out for set_up_down_up */
public void set_up_down_up() {
  // Each non-ramp preset resets s and calls _reset before writing its own N and knots, then
  // rebuilds in the usual order.
  coaster_s = 0;
  _reset();
  N = 5;
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  // Six knots: down from (0,20) to a flat bottom between x = 8 and 12, then back up to (20,20).
  interface_x[0] = 0;
  interface_y[0] = 20;
  interface_x[1] = 4;
  interface_y[1] = 10;
  interface_x[2] = 8;
  interface_y[2] = 0;
  interface_x[3] = 12;
  interface_y[3] = 0;
  interface_x[4] = 16;
  interface_y[4] = 10;
  interface_x[5] = 20;
  interface_y[5] = 20;
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out for set_loop1 */
public void set_loop1() {
  coaster_s = 0;
  _reset();
  N = 7;
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  // Eight knots: down to (3,0), then round a loop through (15,0), (15,11), (3,11) and (3,0) again,
  // ending up at (20,20).
  interface_x[0] = 0;
  interface_y[0] = 20;
  interface_x[1] = 3;
  interface_y[1] = 0;
  interface_x[2] = 15;
  interface_y[2] = 0;
  interface_x[3] = 15;
  interface_y[3] = 11;
  interface_x[4] = 3;
  interface_y[4] = 11;
  interface_x[5] = 3;
  interface_y[5] = 0;
  interface_x[6] = 15;
  interface_y[6] = 0;
  interface_x[7] = 20;
  interface_y[7] = 20;
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out for set_loop2 */
public void set_loop2() {
  coaster_s = 0;
  _reset();
  N = 12;
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  // Thirteen knots describing two stacked loops between x = 5 and 10, entered from (0,20) and left
  // towards (18,20).
  interface_x[0] = 0;
  interface_y[0] = 20;
  interface_x[1] = 5;
  interface_y[1] = 10;
  interface_x[2] = 10;
  interface_y[2] = 10;
  interface_x[3] = 10;
  interface_y[3] = 15;
  interface_x[4] = 5;
  interface_y[4] = 15;
  interface_x[5] = 5;
  interface_y[5] = 1;
  interface_x[6] = 10;
  interface_y[6] = 1;
  interface_x[7] = 10;
  interface_y[7] = 6;
  interface_x[8] = 5;
  interface_y[8] = 6;
  interface_x[9] = 5;
  interface_y[9] = 1;
  interface_x[10] = 10;
  interface_y[10] = 1;
  interface_x[11] = 15;
  interface_y[11] = 10;
  interface_x[12] = 18;
  interface_y[12] = 20;
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out for set_fig8 */
public void set_fig8() {
  coaster_s = 0;
  _reset();
  N = 12;
  delta = 1.0 / this.N;
  spline_delta = this.delta;
  spline_N = this.N;
  // Thirteen knots: two loops meeting near (10,4), passed twice, forming the figure eight.
  interface_x[0] = 0;
  interface_y[0] = 20;
  interface_x[1] = 2;
  interface_y[1] = 4;
  interface_x[2] = 6;
  interface_y[2] = 0;
  interface_x[3] = 10;
  interface_y[3] = 4;
  interface_x[4] = 6;
  interface_y[4] = 8;
  interface_x[5] = 2;
  interface_y[5] = 4;
  interface_x[6] = 6;
  interface_y[6] = 0;
  interface_x[7] = 10;
  interface_y[7] = 4;
  interface_x[8] = 14;
  interface_y[8] = 8;
  interface_x[9] = 18;
  interface_y[9] = 4;
  interface_x[10] = 14;
  interface_y[10] = 0;
  interface_x[11] = 10;
  interface_y[11] = 4;
  interface_x[12] = 14;
  interface_y[12] = 20;
  spline_gamma_init();
  spline_getdatay();
  spline_getdatax();
  pds0 = (this.N * this.delta) / this.pn;
  plotter();
}

/** Method out for coaster_set */
public void coaster_set() {
  // Velocity is r'(s)·sv; acceleration is r''(s)·sv² + r'(s)·sa, using the coaster_sa stored by
  // the last step.
  coaster_x = xs(coaster_s);
    coaster_y = ys(coaster_s);
    coaster_vx = xsp(coaster_s)*coaster_sv;
    coaster_vy = ysp(coaster_s)*coaster_sv;
    coaster_theta = Math.atan2(ysp(coaster_s),xsp(coaster_s));
    coaster_ax = xspp(coaster_s)*coaster_sv*coaster_sv 
        + xsp(coaster_s)*coaster_sa;
    coaster_ay = yspp(coaster_s)*coaster_sv*coaster_sv 
        + ysp(coaster_s)*coaster_sa;
    // With a = R + (0, −g), the supporting force per unit mass is R = (ax, ay + g).
    Rx = coaster_ax;
    Ry = coaster_ay + g;
    vhat_x = xsp(coaster_s);
    vhat_y = ysp(coaster_s);
    // Unit tangent; vn is |r'(s)|.
    vn = Math.sqrt(vhat_x*vhat_x + vhat_y*vhat_y);
    vhat_x /= vn;
    vhat_y /= vn;
    // Unit normal, the tangent turned 90° counter-clockwise.
    nhat_x = -vhat_y;
    nhat_y = vhat_x;
    // Keeps only the normal part of R. The tangential part is already zero by sdd, so this removes
    // rounding and Euler drift.
    rdn = Rx*nhat_x + Ry*nhat_y;
    Rx = rdn*nhat_x;
    Ry = rdn*nhat_y;
    // The spring image sits just inside the track end at s = 0.999, turned to match the tangent
    // there.
    spring_x = xs(0.999);
    spring_y = ys(0.999);
    spring_theta = Math.atan2(ysp(0.999),xsp(0.999));
}

/** Method for gvec sizey */
public double _method_for_gvec_sizey() {
// Length of the drawn gravity vector: −g, pointing down.
return -g;
}

/** Method for E sizey */
public double _method_for_E_sizey() {
// Energy bar height in metres: E / g, which equals ys(0) after Start sets E = g·ys(0).
return ys(0);
}

/** Method for PE sizey */
public double _method_for_PE_sizey() {
return ys(coaster_s);
}

/** Method for KE sizey */
public double _method_for_KE_sizey() {
// Kinetic energy shown as an equivalent height, KE per unit mass divided by g.
return KE/g;
}

/** Method for R_label X_view field */
public double _method_for_R_label_x() {
// The force label is placed at 0.3 of the drawn force vector from the cart.
return coaster_x+Rx*0.3;
}

/** Method for R_label Y_view field */
public double _method_for_R_label_y() {
return coaster_y+Ry*0.3;
}

/** Method for g_label Y_view field */
public double _method_for_g_label_y() {
return coaster_y-0.3*g;
}

/** Method for v_label X_view field */
public double _method_for_v_label_x() {
return coaster_x+0.55*coaster_vx;
}

/** Method for v_label Y_view field */
public double _method_for_v_label_y() {
return coaster_y+0.55*coaster_vy;
}

/** Method for spline_controls ElementNumber */
public int _method_for_spline_controls_elementnumber() {
// One draggable handle per knot, 0..N.
return N+1;
}

/** Method for spline_controls dragAction */
public void _method_for_spline_controls_dragaction() {
// After a drag only the coefficients are rebuilt: N is unchanged, so gamma stays valid, and
// update's _constraints1 refreshes the samples.
_simulation.disableLoop();
  controls_limits();
    spline_getdatay();
    spline_getdatax();
    _simulation.enableLoop();
}

/** Method for startStopButton actionOn */
public void _method_for_startStopButton_actionOn() {
_simulation.disableLoop();
  // The energy budget is fixed from the start height with zero speed, before stepping begins.
  E = g * ys(0);
    _play();
    _simulation.enableLoop();
}

/** Method for startStopButton actionOff */
public void _method_for_startStopButton_actionOff() {
_simulation.disableLoop();
  // Stopping puts the cart back at rest at s = 0.
  coaster_s = 0;
    coaster_sv = 0;
    _pause();
    _simulation.enableLoop();
}

/** Method for resetButton action */
public void _method_for_resetButton_action() {
_simulation.disableLoop();
  coaster_s = 0;
    _reset();
    _simulation.enableLoop();
}

/** Method for add_knot text */
public String _method_for_add_knot_text() {
return "+";
}

/** Method for add_knot action */
public void _method_for_add_knot_action() {
_simulation.disableLoop();
  add_knot();
    _simulation.enableLoop();
}

/** Method for delete_last_knot action */
public void _method_for_delete_last_knot_action() {
_simulation.disableLoop();
  del_knot();
    _simulation.enableLoop();
}

/** Method for N_value field action */
public void _method_for_N_value_field_action() {
_simulation.disableLoop();
  set_N();
    _simulation.enableLoop();
}

/** Method for presets_combo action */
public void _method_for_presets_combo_action() {
_simulation.disableLoop();
  service_opts();
    _simulation.enableLoop();
}

/** Method for save action */
public void _method_for_save_action() {
_simulation.disableLoop();
  // Save and load both use the fname text as the state file name.
  _saveState(fname);
    _simulation.enableLoop();
}

/** Method for load action */
public void _method_for_load_action() {
_simulation.disableLoop();
  _readState(fname);
    _simulation.enableLoop();
}

//-------------------------
// Methods for Ready to Run
//-------------------------

  public synchronized void initialize() {
    // Order matters: knots first, then gamma and coefficients, then samples that read them, then
    // the cart state.
    _initialization1();
    _initialization2();
    _initialization3();
    _initialization4();
    _initialization5();
    _resetSolvers();
  }

  public synchronized void step() {
    // One fixed dt step of the cart along the track.
    _evolution1();
  }

  public synchronized void update() {
    // Resample the curve, clamp N and the knots, then derive the cart quantities for the view.
    _constraints1();
    _constraints2();
    _constraints3();
  }

  /**
   * Allocates every array, so it must run before initialize or any method that indexes them; the
   * fields start null.
   */
  public synchronized void reset() {
    g = 9.81;
    t = 0;
    dt = 0.01;
    spline_Nmax = 25;
    spline_N = 10;
    spline_fy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_fy[i] = 0;
    }
    spline_ay = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_ay[i] = 0;
    }
    spline_by = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_by[i] = 0;
    }
    spline_cy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_cy[i] = 0;
    }
    spline_dy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_dy[i] = 0;
    }
    spline_Dy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_Dy[i] = 0;
    }
    spline_gamma = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_gamma[i] = 0;
    }
    spline_phiy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_phiy[i] = 0;
    }
    spline_chiy = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_chiy[i] = 0;
    }
    spline_alpha = 1;
    spline_beta = 1;
    spline_is_natural = true;
    spline_delta = 1;
    spline_fx = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_fx[i] = 0;
    }
    spline_ax = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_ax[i] = 0;
    }
    spline_bx = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_bx[i] = 0;
    }
    spline_cx = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_cx[i] = 0;
    }
    spline_dx = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_dx[i] = 0;
    }
    spline_Dx = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_Dx[i] = 0;
    }
    spline_phix = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_phix[i] = 0;
    }
    spline_chix = new double[spline_Nmax + 1];
    for(int i = 0; i < spline_Nmax + 1; i++) {
      spline_chix[i] = 0;
    }
    N_max = spline_Nmax;
    N = 7;
    interface_x = new double[N_max + 1];
    for(int i = 0; i < N_max + 1; i++) {
      interface_x[i] = 0;
    }
    interface_y = new double[N_max + 1];
    for(int i = 0; i < N_max + 1; i++) {
      interface_y[i] = 0;
    }
    delta = 1;
    fname = "filename";
    options = "";
    which_opt = "ramp";
    pn = 256;
    // Plot arrays are sized from pn here, so a new pn only takes effect after reset.
    px = new double[pn];
    py = new double[pn];
    pdx = new double[pn];
    pdy = new double[pn];
    pds0 = 0;
  }

  /**
   * Drops every array; any spline or plot method then throws NullPointerException until reset
   * reallocates.
   */
  public void _freeMemory() {
    spline_fy = null;
    spline_ay = null;
    spline_by = null;
    spline_cy = null;
    spline_dy = null;
    spline_Dy = null;
    spline_gamma = null;
    spline_phiy = null;
    spline_chiy = null;
    spline_fx = null;
    spline_ax = null;
    spline_bx = null;
    spline_cx = null;
    spline_dx = null;
    spline_Dx = null;
    spline_phix = null;
    spline_chix = null;
    interface_x = null;
    interface_y = null;
    px = null;
    py = null;
    pdx = null;
    pdy = null;
    System.gc();
  }

//-------------------------
// Methods for Inputs/Outputs
//-------------------------

  public String _externalInitCommand (String _info) {  // Receives external initialization data
    // No external initialization data is produced.
    return "";
  }

/** Set values for the external application linked to the variables indicated */
  public synchronized void _externalSetValues(boolean escaping, ExternalApp externalApp) {
  }

/** Get values from external application linked to the variables indicated */
  public synchronized void _externalGetValues(boolean escaping, ExternalApp externalApp) {
  }

}
