/*
 * Swings a point back and forth along x around x0 by amplitude * sin(phi + omega * t), keeping y
 * at y0, and draws it as a vertical bar of the given length centred on that point.
 */
package melrofen;

import edu.princeton.cs.introcs.StdDraw;

class Dot {

    public final double x0, y0, amplitude, omega, phi;
    public double x, y;
    public final double length;

    public Dot(double x0, double y0, double amplitude,
            double phi, double omega, double length) {

        this.x0 = x0;
        this.y0 = y0;
        this.amplitude = amplitude;
        this.phi = phi;
        this.omega = omega;
        this.length = length;
        calculate(0);
    }

    public final void calculate(double t) {
        x = x0 + amplitude * Math.sin(phi + omega * t);
        y = y0;
    }

    public void draw(double t) {
        calculate(t);
        // The bar spans y ± length / 2, so a length of 1 runs from y - 0.5 to y + 0.5.
        StdDraw.line(x, y - length / 2, x, y + length / 2);
    }
}
