/*
 * Sets up N Dots spaced evenly from x0 across width, each with phase i * deltaphi and a size of
 * twice the radius. Each draw paints three light-grey guide lines, then has every dot draw its
 * circles at time t on the given Draw.
 */
package wave;

import java.awt.Color;

class TransverseWave {

    private final int N;
    private final double width, x0, y0, amplitudeY, omega, deltaphi, radius;
    private final Dot[] Dots;

    public TransverseWave(int N, double width, double x0, double y0, double omega,
            double amplitudeY, double deltaphi, double radius) {
        this.N = N;
        this.width = width;
        this.x0 = x0;
        this.y0 = y0;
        this.amplitudeY = amplitudeY;
        // omega and deltaphi arrive in degrees, so every Dot gets them in radians.
        this.omega = Math.toRadians(omega);
        this.deltaphi = Math.toRadians(deltaphi);
        this.radius = radius;
        this.Dots = new Dot[N];
        for (int i = 0; i < N; i++) {
            double x = this.x0 + i * width / N;
            double y = this.y0;
            // amplitudeX is passed as 0, alongside amplitudeY, for every dot.
            double amplitudeX = 0;
            Dots[i] = new Dot(x, y, amplitudeX, this.amplitudeY, i * this.deltaphi, this.omega, 2 * this.radius);
        }

    }

    public void draw(double t, Draw D) {
        D.setPenColor(Color.LIGHT_GRAY);
        // Guide lines sit at y0 + amplitudeY, y0 and y0 - amplitudeY, around the dots' rest height.
        D.line(x0, y0 + amplitudeY, x0 + width, y0 + amplitudeY);
        D.line(x0, y0, x0 + width, y0);
        D.line(x0, y0 - amplitudeY, x0 + width, y0 - amplitudeY);
        D.setPenColor();
        for (int i = 0; i < N; i++) {
            Dots[i].drawCircles(t, D);
        }
    }
}
