package wave;

/**
 * A szőnyeghullám megjelenítője, a Wave leszármazottja.
 */
class CarpetWave extends Wave {

    /**
     * A körök kezdőfázisa a sor és az oszlop szerint nő.
     *
     * @param phiX a szomszédos oszlopok fáziskülönbsége fokban
     * @param phiY a szomszédos sorok fáziskülönbsége fokban
     */
    CarpetWave(int n, int m, double phiX, double phiY) {
        super.init(n, m);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                double u = j * dx + r;
                double v = i * dy + r;
                double phi = i * phiY + j * phiX;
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
                C[i][j].draw(t, visible, D);
            }
        }
        D.setPenColor();
    }
}
