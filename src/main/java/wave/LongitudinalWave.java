package wave;

/**
 * A modul reprezentálója, a kirajzolást DoT-ok halmazán keresztül intézi.
 */
public class LongitudinalWave {

    /**
     * Tagjai: N a pontok száma, width a pontsor szélessége, x0 és y0 az első DoT
     * koordinátái, amplitudeX a mozgás amplitudója, omega a körfrekvencia, Dots
     * a DoT-ok tömbje.
     */
    private final int N;
    private final double width;
    private final double x0;
    private final double y0;
    private final double amplitudeX;
    private final double omega;
    private final double deltaphi;
    private final double length;
    private final Dot[] Dots;

    public LongitudinalWave(int N, double width, double x0, double y0, double omega,
            double amplitudeX, double deltaphi, double height) {
        this.N = N;
        this.width = width;
        this.x0 = x0;
        this.y0 = y0;
        this.amplitudeX = amplitudeX;
        // Angles are given in degrees and converted, because Dot expects radians.
        this.omega = Math.toRadians(omega);
        this.deltaphi = Math.toRadians(deltaphi);
        // The height parameter becomes the bar length of each dot.
        this.length = height;
        this.Dots = new Dot[N];
        for (int i = 0; i < N; i++) {
            // Dots are spaced width / N apart, so the last one stops one gap short of x0 + width.
            // With the defaults that is about 9.17 rather than 10.
            double x = this.x0 + i * width / N;
            double y = this.y0;
            double amplitudeY = 0;
            // With a vertical amplitude of 0 the dots move only along x. The phase grows by
            // deltaphi per dot.
            Dots[i] = new Dot(x, y, this.amplitudeX, amplitudeY, i * this.deltaphi, this.omega, length);
        }
    }

    /**
     * A modul kirajzolását végző metódus.
     *
     * @param t Az idő másodpercben.
     * @param D A 2D kirajzolás
     */
    public void draw(double t, Draw D) {
        for (int i = 0; i < N; i++) {
            Dots[i].drawBars(t, D);
        }
    }
}
