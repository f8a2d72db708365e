/*
 * Starts the roller coaster model when it runs as an applet: init registers image search paths,
 * builds the model with or without a parent frame, takes the model's simulation and view, and
 * starts Emersion. Reset, initialize and stop are forwarded to the model, and stop runs its exit
 * handling.
 */
package FOR_SERVER.coaster.roller_coaster_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the applet version of the simulator
 */
public class roller_coasterApplet extends LauncherApplet {

  @Override
  public void init () {
    super.init();
    
  // needed to load images
    ResourceLoader.addSearchPath(getCodeBase()+"FOR_SERVER/coaster/");
    // Both the codebase-prefixed folder and the plain relative folder are added, so image lookups
    // can resolve against either base.
    ResourceLoader.addSearchPath("FOR_SERVER/coaster/");
    
  // Instantiate the model
    if (getParentFrame()!=null && getParentFrame() instanceof Frame)
      _model = new roller_coaster("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
    else
      _model = new roller_coaster(null,null,getCodeBase(),this,null,true);

    // The simulation constructor fills these model fields, so they are read back only after the
    // model exists.
    _simulation = _model.getSimulation();
    _view = _model.getView();
    
  // Emersion
    _simulation.initEmersion();
  }

  @Override
  public void _reset () {
    _model._reset ();
  }

  @Override
  public void _initialize () {
    _model._initialize();
  }

  @Override
  public void stop () { // Always call _onExit
    _model._onExit();
  }

}
