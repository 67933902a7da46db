/*
 * Holds one point turning on a circle of radius r around (u, v) and recomputes the point's
 * position for the given time before drawing it.
 */
package wave;

public class Circle {
//  A körök adatai

    private final double u;
    private final double v;
    private final double r;
    private final double phi;
    private final double omega;

    double x;
    double y;

    public Circle(double u, double v, double r, double phi, double omega) {
        this.u = u;
        this.v = v;
        this.r = r;
        // phi arrives in degrees and is converted, while omega is used as given, so omega * t must
        // already be in radians.
        this.phi = Math.toRadians(phi);
        this.omega = omega;
        calculate(0.0);
    }

    private void calculate(double t) {
        x = r * Math.cos(phi + omega * t) + u;
        y = r * Math.sin(phi + omega * t) + v;
    }

    void draw(double t, boolean visible, Draw D) {
        calculate(t);
        // When visible is false, only the position is updated and nothing is drawn.
        if (visible) {
            D.circle(u, v, r);
        }
        if (visible) {
            D.filledCircle(x, y, r / 3.14);
        }
    }

    void draw(double t, boolean visible, double rr, Draw D) {
        calculate(t);
        if (visible) {
            D.circle(u, v, r);
        }
        if (visible) {
            D.filledCircle(x, y, rr / 3.14);
        }
    }
}
