/*
 * Rolls a wheel of radius r to the right along y = 0, starting at x = 0, tracking a point P at
 * distance R = R_per_r * r from its centre. calculate sets the rolling angle from t and tau, and
 * both draw methods call it first so they always show the current time.
 */
package wave;

import java.awt.Color;

public class Trochoid {

    private final double tau, R_per_r;
    private final int n;
    private final double r, R, xmin, ymin, xmax, ymax;
    private double phi, Ox, Oy, Px, Py;

    Trochoid(double tau, double R_per_r, int n) {
        this.tau = tau;
        this.R_per_r = R_per_r;
        this.n = n;
        // The circumference is 1/n, so n full turns roll the wheel exactly from x = 0 to x = 1;
        // for n = 2, r ≈ 0.0796.
        this.r = 1 / (2 * Math.PI * n);
        this.R = R_per_r * r;
        xmin = 0 - r;
        xmax = 1 + r;
        ymin = (r < R) ? 0 : r - R;
        ymax = (r < R) ? 2 * r : r + R;
        calculate(0);
    }

    void drawCurrentPosition(double t, Draw D) {
        calculate(t);
        D.circle(Ox, Oy, r);
        D.filledCircle(Ox, Oy, r / 20);
        D.line(Ox, Oy, Px, Py);
    }

    void drawBackground(double t, Draw D) {
        calculate(t);
        D.line(0, 0, 1, 0);
        D.setPenColor(Color.RED);

        D.filledCircle(Px, Py, r / 20);
        D.setPenColor();
    }

    private void calculate(double t) {
        // At t = tau, phi reaches 2πn, so Ox = r * phi = 1.
        phi = 2 * Math.PI * n * t / tau;
        Ox = r * (phi);
        Oy = r;
        // With sin for x and cos for y, P starts straight above the centre at (0, r + R) and turns
        // clockwise as phi grows.
        Px = Ox + R * Math.sin(phi);
        Py = Oy + R * Math.cos(phi);
    }

    double getTau() {
        return tau;
    }
}
