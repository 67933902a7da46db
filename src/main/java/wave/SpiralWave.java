package wave;

/**
 * A spirálhullám megjelenítője, a Wave leszármazottja.
 */
public class SpiralWave extends Wave {

    /**
     * A körök kezdőfázisa az (Ox, Oy) centrumtól mért, phiX és phiY szerint
     * súlyozott távolság ellentettje.
     */
    SpiralWave(int n, int m, double phiX, double phiY, int Oy, int Ox) {
        super.init(n, m);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                double u = j * dx + r;
                double v = i * dy + r;
                // The phase is in degrees. It is 0 at (Ox, Oy) and becomes more negative with
                // weighted distance, e.g. one column away gives -phiX.
                double phi = -Math.sqrt((i - Oy) * (i - Oy) * phiY * phiY + (j - Ox) * (j - Ox) * phiX * phiX);
                C[i][j] = new Circle(u, v, r, phi, omega);
            }
        }
    }

    @Override
    public void draw(double t, boolean visible, Draw D) {
        super.drawWeb(D);
        D.setPenColor(circleColor);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                // Every orbit here uses the common radius r.
                C[i][j].draw(t, visible, D);
            }
        }
        D.setPenColor();
    }
}
