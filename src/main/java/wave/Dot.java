package wave;

/**
 * Az anyagi pontok mozgását leíró velejáró segédosztály.
 */
class Dot {

    /**
     * Az x0 és y0 viszonyítási pontok, az amplitudeX és amplitudeY a kitérések
     * a két koordináta irányban, a phi és omega a fázisszög és a körfrekvencia ill., a
     * length a mozgás irányára merőleges oszlop hossza.
     */
    private final double x0;
    private final double y0;
    private final double amplitudeX;
    private final double amplitudeY;
    private final double omega;
    private final double phi;
    private final double length;
    /**
     * A valós koordináták.
     */
    private double x;
    private double y;

    /**
     * A viszonyítási helyek, az amplitudók, a fázisszög és a
     * körfrekvencia megadása.
     *
     * @param x0 az x viszonyítási hely
     * @param y0 az y viszonyítási hely
     * @param amplitudeX a kitérés amplitudója x irányban
     * @param amplitudeY a kitérés amplitudója y irányban
     * @param phi a kezdő fázisszög
     * @param omega a körfrekvencia
     * @param length az oszlop méretezési hosszúsága hullámpercek
     * ábrázolásához
     */
    public Dot(double x0, double y0, double amplitudeX, double amplitudeY, double phi, double omega, double length) {
        this.x0 = x0;
        this.y0 = y0;
        this.amplitudeX = amplitudeX;
        this.amplitudeY = amplitudeY;
        this.phi = phi;
        this.omega = omega;
        this.length = length;
        // Set the position at t = 0 so x and y are valid before the first draw.
        this.calculate(0.0);
    }

    /**
     * Az aktuális koordináták számolása harmonikus hullám esetén.
     *
     * @param t az idő
     */
    public final void calculate(double t) {
        // A single sine drives both axes, so the point moves on a straight segment through (x0,
        // y0), reaching amplitude on each side. phi and omega must already be in radians.
        double tmp = Math.sin(phi + omega * t);
        x = x0 + amplitudeX * tmp;
        y = y0 + amplitudeY * tmp;
    }

    /**
     * A hullampercek kirajzolása egy vertikális vonal formájában.
     *
     * @param t az idő
     * @param D a rajzolásra szolgáló objektum
     */
    public void drawBars(double t, Draw D) {
        calculate(t);
        // The bar is centred on the current point and has total height length.
        D.line(x, y - length / 2, x, y + length / 2);
    }

    /**
     * A hullampercek kirajzolása egy szabályos kör formájában.
     *
     * @param t az idő
     * @param D a rajzolásra szolgáló objektum
     */
    public void drawCircles(double t, Draw D) {
        calculate(t);
        // length is the diameter here, so the circle matches the bar height.
        D.filledCircle(x, y, length / 2);
    }
}
