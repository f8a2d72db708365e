// Stand-in for the simulation library's model base (org.colos.ejs.library): hands the model's run controls
// on to its simulation, and saves and reads its public variables.
package org.colos.ejs.library;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected final External _external = new External();

  /** No external application is ever linked here, so it has nothing to reset. */
  public static class External {
    public void resetIC() { }
  }

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /** Stops the loop and frees the model's memory. */
  public void _onExit() {
    Simulation simulation = getSimulation();
    simulation.disableLoop();
    try {
      simulation.pause();
      _freeMemory();
    } finally {
      simulation.enableLoop();
    }
  }

  /** Writes every public variable (numbers, booleans, strings and their arrays) to the file. */
  public void _saveState(String file) {
    Map<String, Object> state = new LinkedHashMap<String, Object>();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      for (Field field : stateFields()) state.put(field.getName(), field.get(this));
      out.writeObject(state);
    } catch (IOException | IllegalAccessException e) {
      System.err.println("Could not save the state to " + file + ": " + e);
    }
  }

  /** Reads the variables that _saveState wrote back into the model, and shows them. */
  public void _readState(String file) {
    Map<?, ?> state;
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      state = (Map<?, ?>) in.readObject();
    } catch (IOException | ClassNotFoundException | ClassCastException e) {
      System.err.println("Could not read the state from " + file + ": " + e);
      return;
    }
    try {
      for (Field field : stateFields()) {
        if (state.containsKey(field.getName())) field.set(this, state.get(field.getName()));
      }
    } catch (IllegalAccessException | IllegalArgumentException e) {
      System.err.println("Could not read the state from " + file + ": " + e);
    }
    getView().update();
  }

  private List<Field> stateFields() {
    List<Field> fields = new ArrayList<Field>();
    for (Field field : getClass().getFields()) {
      Class<?> type = field.getType().isArray() ? field.getType().getComponentType() : field.getType();
      int modifiers = field.getModifiers();
      if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && (type.isPrimitive() || type == String.class)) {
        fields.add(field);
      }
    }
    return fields;
  }
}
