/*
 * Animates a row of 30 sliding bars forever, feeding each frame the wall-clock seconds elapsed
 * since start.
 */
package melrofen;

import edu.princeton.cs.introcs.StdDraw;

public class Longitudinal {

    public static void main(String[] args) {

        StdDraw.setCanvasSize(500, 100);
        StdDraw.setXscale(-10, 10);
        StdDraw.setYscale(-2, 2);

        long start = System.currentTimeMillis();
        long t = 0;
        int N = 30;
        // omega and deltaphi are in degrees and are converted later, so 270 becomes about 4.71
        // radians per second.
        double width = 24, x0 = -12, y0 = 0, omega = 270, amplitude = 1, deltaphi = 40;

        LongitudinalWave Özséb = new LongitudinalWave(N, width, x0, y0, omega, amplitude, deltaphi);

        while (true) {

            t = System.currentTimeMillis();

            Özséb.draw((t - start) / 1000.0);

        }
    }
}
