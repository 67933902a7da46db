/*
 * Lays out N Dots evenly from x0, each one phase step deltaphi behind its left neighbour, so their
 * shared oscillation shows as a travelling compression wave; draw clears the canvas and redraws
 * every dot at time t.
 */
package melrofen;

import edu.princeton.cs.introcs.StdDraw;

public class LongitudinalWave {

    int N;
    double width, x0, y0, amplitude, omega, deltaphi;
    Dot[] Dots;

    public LongitudinalWave(int N, double width, double x0, double y0, double omega,
            double amplitude, double deltaphi) {
        this.N = N;
        this.width = width;
        this.x0 = x0;
        this.y0 = y0;
        this.amplitude = amplitude;
        this.omega = Math.toRadians(omega);
        this.deltaphi = Math.toRadians(deltaphi);
        this.Dots = new Dot[N];
        for (int i = 0; i < N; i++) {
            // The step is width / N, so the last dot sits one step short of x0 + width: with -12,
            // 24 and 30 the dots run from -12 to 11.2.
            double x = this.x0 + i * width / N;
            double y = this.y0;
            Dots[i] = new Dot(x, y, this.amplitude, i * this.deltaphi, this.omega, 1);
        }

    }

    public void draw(double t) {
        // show(25) pauses briefly and defers drawing, so the clear and all bars appear together at
        // the show() below.
        StdDraw.show(25);
        StdDraw.clear();

        for (int i = 0; i < N; i++) {

            Dots[i].draw(t);
        }
        StdDraw.show();

    }

}
