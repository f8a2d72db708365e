// Stand-in for the simulation library's 2D drawing panel (org.opensourcephysics.drawing.drawing2d): draws
// interactive elements in world units, shows the mouse's coordinates and lets the mouse drag enabled elements.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
  public double minX = -10, maxX = 10, minY = -10, maxY = 10;
  public boolean square, showCoordinates;
  private final List<InteractiveElement> drawables = new ArrayList<InteractiveElement>();
  private String coordinates;
  private InteractiveElement dragged;
  private double dragX, dragY;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) {
        dragged = null;
        for (int i = drawables.size() - 1; i >= 0 && dragged == null && SwingUtilities.isLeftMouseButton(e); i--) {
          dragged = drawables.get(i).find(DrawingPanel2D.this, e.getX(), e.getY());
        }
        if (dragged != null) {
          dragX = dragged.x - pixToX(e.getX());
          dragY = dragged.y - pixToY(e.getY());
        }
      }
      @Override public void mouseDragged(MouseEvent e) {
        mouseMoved(e);
        if (dragged == null) return;
        dragged.x = pixToX(e.getX()) + dragX;
        dragged.y = pixToY(e.getY()) + dragY;
        if (dragged.dragListener != null) dragged.dragListener.run();
      }
      @Override public void mouseReleased(MouseEvent e) { dragged = null; }
      @Override public void mouseMoved(MouseEvent e) {
        coordinates = String.format("x = %.2f  y = %.2f", pixToX(e.getX()), pixToY(e.getY()));
        repaint();
      }
      @Override public void mouseExited(MouseEvent e) {
        coordinates = null;
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveElement drawable) {
    drawable.panel = this;
    drawables.add(drawable);
    repaint();
  }

  /** Pixels per world unit along x; a square panel takes the smaller of the two scales on both axes. */
  private double scaleX() {
    double sx = getWidth() / (maxX - minX), sy = getHeight() / (maxY - minY);
    return square ? Math.min(sx, sy) : sx;
  }

  private double scaleY() {
    double sx = getWidth() / (maxX - minX), sy = getHeight() / (maxY - minY);
    return square ? Math.min(sx, sy) : sy;
  }

  public double xToPix(double x) { return (getWidth() - scaleX() * (maxX - minX)) / 2 + (x - minX) * scaleX(); }

  public double yToPix(double y) { return (getHeight() + scaleY() * (maxY - minY)) / 2 - (y - minY) * scaleY(); }

  public double pixToX(int px) { return minX + (px - (getWidth() - scaleX() * (maxX - minX)) / 2) / scaleX(); }

  public double pixToY(int py) { return minY + ((getHeight() + scaleY() * (maxY - minY)) / 2 - py) / scaleY(); }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement drawable : drawables) {
      if (drawable.visible) drawable.draw(this, g);
    }
    if (showCoordinates && coordinates != null) {
      int w = g.getFontMetrics().stringWidth(coordinates) + 8;
      g.setColor(Color.YELLOW);
      g.fillRect(0, getHeight() - 18, w, 18);
      g.setColor(Color.BLACK);
      g.drawString(coordinates, 4, getHeight() - 5);
    }
    g.dispose();
  }
}
