/*
 * Base for grid waves: init sizes the grid and spacing and allocates an empty n by m array that
 * subclasses fill with circles. drawWeb then links each circle's point to its next neighbour in
 * row and column, shading each link by its length.
 */
package wave;

import java.awt.Color;

public abstract class Wave {

    protected Circle[][] C;
    protected int n, m;
    protected double dx, dy;
    private Color baseColor;
    protected Color circleColor;

    public double r, omega = Math.PI;

    /**
     * Must run before drawWeb; it leaves every C entry null, and drawWeb reads C[i][j].x for every
     * cell.
     */
    public final void init(int n, int m) {
        this.n = n;
        this.m = m;
        r = 1.5 / (n + m);
        // Columns (index j, m of them) step by dx, and rows (index i, n of them) step by dy; each
        // count needs to be at least 2.
        dx = (1 - 2 * r) / (m - 1);
        dy = (1 - 2 * r) / (n - 1);
        C = new Circle[n][m];

        circleColor = new Color(34, 83, 146);
        baseColor = new Color(51, 153, 255);
    }

    public abstract void draw(double t, boolean visible, Draw D);

    protected final void drawWeb(Draw D) {
        double hossz;
        int red, green, blue;
        // An exponent below 1 lifts short links: a length ratio of 0.5 becomes 0.5^0.7 ≈ 0.616,
        // turning green 153 into 94.
        double colorScale = 0.7;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                // brightness of each link grows with its current length
                if (j < m - 1) {
                    hossz = Math.sqrt(Math.pow(C[i][j].x - C[i][j + 1].x, 2) + Math.pow(C[i][j].y - C[i][j + 1].y, 2));
                    // The int cast truncates each channel, and the ratio divides by the
                    // j-direction spacing dx plus twice the radius.
                    red = (int) (baseColor.getRed() * Math.pow(hossz / (dx + 2 * r), colorScale));
                    green = (int) (baseColor.getGreen() * Math.pow(hossz / (dx + 2 * r), colorScale));
                    blue = (int) (baseColor.getBlue() * Math.pow(hossz / (dx + 2 * r), colorScale));
                    D.setPenColor(new Color(red, green, blue));
                    D.line(C[i][j].x, C[i][j].y, C[i][j + 1].x, C[i][j + 1].y);
                }
                if (i < n - 1) {
                    hossz = Math.sqrt(Math.pow(C[i][j].x - C[i + 1][j].x, 2) + Math.pow(C[i][j].y - C[i + 1][j].y, 2));
                    red = (int) (baseColor.getRed() * Math.pow(hossz / (dy + 2 * r), colorScale));
                    green = (int) (baseColor.getGreen() * Math.pow(hossz / (dy + 2 * r), colorScale));
                    blue = (int) (baseColor.getBlue() * Math.pow(hossz / (dy + 2 * r), colorScale));
                    D.setPenColor(new Color(red, green, blue));
                    D.line(C[i][j].x, C[i][j].y, C[i + 1][j].x, C[i + 1][j].y);
                    D.setPenColor();

                }
            }
        }
        // Leaves the pen at its default once the web is done.
        D.setPenColor();
    }
}
