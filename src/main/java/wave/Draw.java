/*
 * Maps a user coordinate window onto a Graphics2D of known pixel size and draws lines, outlined
 * circles and filled circles there. The constructor turns on antialiasing, sets the unit square as
 * the window and picks a black pen. The setScale methods change the window used by every later
 * drawing call, so the scale must be set before drawing.
 */
package wave;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * A rajzoló objektum: felhasználói koordinátákban rajzol egy adott Graphics2D-re.
 */
public class Draw {

    private final Graphics2D g;
    private final int width, height;
    /**
     * scaleX, scaleY and ellipse divide by xmax - xmin and ymax - ymin, so equal bounds give
     * infinite or NaN pixel coordinates.
     */
    private double xmin, xmax, ymin, ymax;

    /**
     * @param g a rajzterület grafikája
     * @param width a rajzterület szélessége pixelben
     * @param height a rajzterület magassága pixelben
     */
    public Draw(Graphics2D g, int width, int height) {
        this.g = g;
        this.width = width;
        this.height = height;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        setScale(0.0, 1.0, 0.0, 1.0);
        setPenColor();
    }

    public void setScale(double xmin, double xmax, double ymin, double ymax) {
        setXscale(xmin, xmax);
        setYScale(ymin, ymax);
    }

    public void setXscale(double min, double max) {
        xmin = min;
        xmax = max;
    }

    public void setYScale(double min, double max) {
        ymin = min;
        ymax = max;
    }

    // x grows to the right, y upward.
    private double scaleX(double x) {
        // xmin maps to pixel 0 and xmax to width, so a window of -10..10 on 600 pixels puts x = 0
        // at pixel 300.
        return width * (x - xmin) / (xmax - xmin);
    }

    private double scaleY(double y) {
        // Screen rows grow downward, so ymax maps to row 0 and ymin to row height; with 0..1 on
        // 600 pixels, y = 0.25 lands at row 450.
        return height * (ymax - y) / (ymax - ymin);
    }

    public void line(double x0, double y0, double x1, double y1) {
        g.draw(new Line2D.Double(scaleX(x0), scaleY(y0), scaleX(x1), scaleY(y1)));
    }

    private Ellipse2D ellipse(double x, double y, double r) {
        // The radius is scaled on each axis separately, so the circle is drawn as an ellipse
        // whenever the window's aspect ratio differs from the pixel area's.
        double w = 2 * r * width / (xmax - xmin);
        double h = 2 * r * height / (ymax - ymin);
        return new Ellipse2D.Double(scaleX(x) - w / 2, scaleY(y) - h / 2, w, h);
    }

    public void circle(double x, double y, double r) {
        g.draw(ellipse(x, y, r));
    }

    public void filledCircle(double x, double y, double r) {
        g.fill(ellipse(x, y, r));
    }

    public void setPenColor(Color color) {
        g.setColor(color);
    }

    public void setPenColor() {
        setPenColor(Color.BLACK);
    }
}
