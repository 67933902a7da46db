/*
 * Builds an n by m grid of points, each circling its own centre with a phase that grows across the
 * grid. Each draw links every point to its neighbour in the next row and column, shading each link
 * by its length, then advances the points and, if visible, draws their circles. The links use
 * positions left by the previous draw, or the t = 0 positions from construction on the first call.
 */
package melrofen;

import edu.princeton.cs.introcs.StdDraw;
import java.awt.Color;

public class Wave {

    public int n, m;
    public double dx, dy, phiX, phiY;
    public Circle[][] C;
    public Color color;
    /**
     * Circle uses omega unchanged, so 3.14 is almost exactly half a turn per unit of t.
     */
    public double r, omega = 3.14;

    public Wave(int n, int m, double phiX, double phiY) {
        this.n = n;
        this.m = m;
        // Centres run from r to 1 - r on both axes, and n and m must each be at least 2 to keep
        // the divisors non-zero; with 40 and 30, r ≈ 0.0214, dx ≈ 0.0245 and dy ≈ 0.0330.
        r = 1.5 / (n + m);
        dx = (1 - 2 * r) / (n - 1);
        dy = (1 - 2 * r) / (m - 1);
        this.phiX = Math.toRadians(phiX);
        this.phiY = Math.toRadians(phiY);

        C = new Circle[n][m];
        double u, v, phi;

        // White base colour, so links shade from black at zero length to full white at the longest
        // reach.
        color = new Color(255, 255, 255);

        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                u = i * dx + r;
                v = j * dy + r;
                // Each step in i adds phiY to the phase and each step in j adds phiX.
                phi = i * phiY + j * phiX;
                C[i][j] = new Circle(u, v, r, phi, omega);
            }
        }
    }

    public void draw(double t, boolean visible) {
        double hossz;
        int red, green, blue;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                // brightness of each link grows with its current length
                if (j < m - 1) {
                    hossz = Math.sqrt(Math.pow(C[i][j].x - C[i][j + 1].x, 2) + Math.pow(C[i][j].y - C[i][j + 1].y, 2));
                    // Two points on circles of radius r whose centres are dy apart can be at most
                    // dy + 2r apart, so the ratio stays within 0..1 and each channel within
                    // 0..255; a link at rest length 0.0330 gives 0.0330 / 0.0759 ≈ 0.435, or 110
                    // out of 255.
                    red = (int) (color.getRed() * Math.pow(hossz / (dy + 2 * r), 1));
                    green = (int) (color.getGreen() * Math.pow(hossz / (dy + 2 * r), 1));
                    blue = (int) (color.getBlue() * Math.pow(hossz / (dy + 2 * r), 1));
                    StdDraw.setPenColor(new Color(red, green, blue));

                    StdDraw.line(C[i][j].x, C[i][j].y, C[i][j + 1].x, C[i][j + 1].y);
                }
                if (i < n - 1) {
                    hossz = Math.sqrt(Math.pow(C[i][j].x - C[i + 1][j].x, 2) + Math.pow(C[i][j].y - C[i + 1][j].y, 2));
                    red = (int) (color.getRed() * Math.pow(hossz / (dx + 2 * r), 1));
                    green = (int) (color.getGreen() * Math.pow(hossz / (dx + 2 * r), 1));
                    blue = (int) (color.getBlue() * Math.pow(hossz / (dx + 2 * r), 1));
                    StdDraw.setPenColor(new Color(red, green, blue));

                    StdDraw.line(C[i][j].x, C[i][j].y, C[i + 1][j].x, C[i + 1][j].y);

                    // Restores StdDraw's default pen colour after the pair of links.
                    StdDraw.setPenColor();
                }
            }
        }
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                C[i][j].draw(t, visible);

            }
        }
    }

    public static void main(String[] args) {
        StdDraw.setCanvasSize(600, 600);
        StdDraw.setScale(0, 1);

        long t = 0;
        Wave Özséb = new Wave(40, 30, 20, 20);

        // Runs 30 frames, t = 0.1 to 3.0, advancing time by a fixed 0.1 per frame rather than by
        // the clock, with circles hidden so only the links show.
        while (t < 3000) {
            t += 100;
            StdDraw.show(10);
            StdDraw.clear();
            Özséb.draw(t / 1000.0, false);

            StdDraw.show();
        }

    }
}
