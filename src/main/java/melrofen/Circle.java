/*
 * Moves a point around a fixed circle centred at (u, v): each draw recomputes the point at angle
 * phi + omega * t, then, if visible, outlines the circle and marks the point.
 */
package melrofen;

import edu.princeton.cs.introcs.StdDraw;

public class Circle {

    public double u, v, r, phi, omega, x, y;

    public Circle(double u, double v, double r, double phi, double omega) {
        this.u = u;
        this.v = v;
        this.r = r;
        // The start angle arrives in degrees and is converted, while omega is used as given, in
        // radians per unit of t.
        this.phi = Math.toRadians(phi);
        this.omega = omega;

        calculate(0);
    }

    private void calculate(double t) {
        x = r * Math.cos(phi + omega * t) + u;
        y = r * Math.sin(phi + omega * t) + v;
    }

    public void draw(double t, boolean visible) {
        calculate(t);

        if (visible) {
            StdDraw.circle(u, v, r);
        }
        if (visible) {
            StdDraw.filledCircle(x, y, 0.02);
        }
    }
}
