/*
 * Builds a grid of circling points whose orbit radius shrinks exponentially with distance from the
 * last row, then draws them all with one fixed dot size.
 */
package wave;

/**
 * Az óceánhullám megjelenítője, a Wave leszármazottja.
 */
class OceanWave extends Wave {

    private final double lambda;

    /**
     * A körök sugara a mélységgel exponenciálisan csökken.
     *
     * @param phiX a szomszédos oszlopok fáziskülönbsége fokban
     */
    public OceanWave(int n, double phiX) {
        // One column more than 360 / phiX, so phiX = 20 gives 19 columns with phases 0 to 360
        // degrees.
        m = 1 + (int) (360.0 / phiX);
        super.init(n, m);
        // lambda is the width of m - 1 column steps, the distance over which the phase advances a
        // full turn (18 steps of 20 degrees).
        lambda = (m - 1) * dx;
        double rr;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                rr = r * Math.exp(-2 * Math.PI * (n - 1 - i) * dy / lambda);
                double u = j * dx + r;
                double v = i * dy + r;
                double phi = j * phiX;
                C[i][j] = new Circle(u, v, rr, phi, omega);
            }
        }
    }

    @Override
    public void draw(double t, boolean visible, Draw D) {
        super.drawWeb(D);
        D.setPenColor(circleColor);
        // Circle.draw divides this by 3.14, so every dot has the same size whatever its orbit
        // radius.
        double rr = dx / 5;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                C[i][j].draw(t, visible, rr, D);
            }
        }
        D.setPenColor();
    }
}
