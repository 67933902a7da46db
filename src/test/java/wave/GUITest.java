/*
 * Launches the GUI once, finds its controls by type and button label, and then drives every test
 * from the same window. The tests share that window and the static state of GUI (the time t, the
 * built wave and the circle flag), so they run in name order, and each one starts paused at time
 * zero with circles off. Helpers run work on the event thread and return its result, paint the
 * drawing pane into an image, and measure the picture by counting coloured pixels or dark runs
 * along a row.
 */
package wave;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The window started by GUI.main, driven through its own controls on the event thread; the
 * drawing area is painted into an image and read back (600 x 600 pixels).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GUITest {

    private static JFrame frame;
    private static JComboBox<?> combo;
    private static JButton pause, restart;
    private static JCheckBox circles;
    private static JSlider slider;
    private static JLayeredPane drawing;

    /**
     * Pixel classes for the counts: BLUE means blue clearly above red, RED means strong red with
     * little green, and INK means any pixel whose channel sum is below 600, which excludes white
     * (765) and near-white.
     */
    private static final Predicate<Color> BLUE = c -> c.getBlue() > c.getRed() + 40;
    private static final Predicate<Color> RED = c -> c.getRed() > 200 && c.getGreen() < 80;
    private static final Predicate<Color> INK = c -> c.getRed() + c.getGreen() + c.getBlue() < 600;

    @BeforeClass
    public static void startProgram() throws Exception {
        GUI.main(new String[0]);
        edt(() -> {
            // Relies on the GUI's window being the first frame that AWT lists.
            frame = (JFrame) java.awt.Frame.getFrames()[0];
            drawing = find(frame.getContentPane(), JLayeredPane.class).get(0);
            combo = find(frame.getContentPane(), JComboBox.class).get(0);
            for (JButton b : find(frame.getContentPane(), JButton.class)) {
                // Buttons are told apart by their labels at startup, when the pause button still
                // reads START.
                if ("START".equals(b.getText())) {
                    pause = b;
                } else if ("Újraindítás".equals(b.getText())) {
                    restart = b;
                }
            }
            circles = find(frame.getContentPane(), JCheckBox.class).get(0);
            slider = find(frame.getContentPane(), JSlider.class).get(0);
            return null;
        });
    }

    @Before
    public void pausedAtZero() throws Exception {
        edt(() -> {
            // A PAUSE label means the animation is running, so one click stops it; t is reset only
            // after that, so a timer tick cannot move it again.
            if ("PAUSE".equals(pause.getText())) {
                pause.doClick();
            }
            if (circles.isSelected()) {
                circles.doClick();
            }
            GUI.t = 0;
            return null;
        });
    }

    @Test
    public void test01StartShowsControlsEmptyCardAndIcon() throws Exception {
        edt(() -> {
            assertTrue(frame.isShowing());
            assertEquals("Wave", frame.getTitle());
            assertEquals("< Válassz! >", combo.getItemAt(0));
            assertEquals("< Válassz! >", combo.getSelectedItem());
            assertEquals("START", pause.getText());
            assertNotNull(restart);
            assertNotNull(frame.getIconImage());
            // Content pane component 3 is taken as the panel of setting cards; whichever card is
            // visible for the placeholder choice must be empty.
            JPanel settings = (JPanel) frame.getContentPane().getComponent(3);
            for (Component card : settings.getComponents()) {
                if (card.isVisible()) {
                    assertEquals(0, ((JPanel) card).getComponentCount());
                }
            }
            return null;
        });
    }

    @Test
    public void test02CarpetBuildsFromSettingsAndDrawsWeb() throws Exception {
        Wave w = built(Mode.CARPET, CarpetWave.class, 40, 30);
        // phase i·phiY + j·phiX: the circle in row 1, column 2 starts at 60 degrees
        assertEquals(2 * w.dx + w.r + w.r * Math.cos(Math.toRadians(60)), w.C[1][2].x, 1e-9);
        assertEquals(w.dy + w.r + w.r * Math.sin(Math.toRadians(60)), w.C[1][2].y, 1e-9);
        assertTrue(count(shot(), BLUE) > 5000);
    }

    @Test
    public void test03OceanOrbitsShrinkWithDepth() throws Exception {
        Wave w = built(Mode.OCEAN, OceanWave.class, 19, 19);
        // Row 18 is the last of 19 rows and keeps the full radius r, while row 0 at the lowest y
        // has almost no orbit.
        assertEquals(w.r, orbit(w, 18, 0), 1e-9);
        assertTrue(orbit(w, 0, 0) < w.r / 100);
        assertTrue(count(shot(), BLUE) > 2000);
    }

    @Test
    public void test04TrochoidCircleTraceBaselineAndWrap() throws Exception {
        // Time is set before the mode is chosen, so the trochoid is drawn at t = 5000, the halfway
        // state that the pixel checks below assume.
        edt(() -> GUI.t = 5000);
        select(Mode.TROCHOID);
        BufferedImage img = shot();
        // baseline y = 0 on the middle row, away from the circle
        assertTrue(INK.test(new Color(img.getRGB(450, 299))) || INK.test(new Color(img.getRGB(450, 300))));
        // half way, the rolling circle's centre is at x = 0.5, y = r: pixel (300, 252)
        assertTrue(INK.test(new Color(img.getRGB(300, 252))));
        // Red pixels come from the traced point and its curve.
        assertTrue(count(img, RED) > 100);
        edt(() -> {
            // Starting from 9990 and waiting for t to drop checks that time wraps around instead
            // of growing on.
            GUI.t = 9990;
            pause.doClick();
            return null;
        });
        waitFor(() -> GUI.t < 9990);
    }

    @Test
    public void test05SpiralCentreHasPhaseZero() throws Exception {
        Wave w = built(Mode.SPIRAL, SpiralWave.class, 40, 30);
        // The centre circle at row 20, column 15 has phase zero, so its point sits r to the right
        // of the centre (15·dx + r, 20·dy + r), at the same height.
        assertEquals(15 * w.dx + 2 * w.r, w.C[20][15].x, 1e-9);
        assertEquals(20 * w.dy + w.r, w.C[20][15].y, 1e-9);
        assertTrue(count(shot(), BLUE) > 5000);
    }

    @Test
    public void test06LongitudinalBars() throws Exception {
        select(Mode.LONGITUDINAL);
        BufferedImage img = shot();
        // 24 bars cross y = 0 (row 300) and end at y = ±0.25 (rows 262..338)
        assertEquals(24, runs(img, 300));
        assertEquals(24, runs(img, 270));
        // Row 250 is above y = 0.25, so no bar reaches it.
        assertEquals(0, runs(img, 250));
    }

    @Test
    public void test07TransverseDotsAndGuideLines() throws Exception {
        select(Mode.TRANSVERSE);
        BufferedImage img = shot();
        // guide lines at y = 6, 0, -6; column 12 lies between the first two dots
        for (int row : new int[]{150, 300, 450}) {
            // The minimum over two rows allows a one-pixel line to fall on either side of the row
            // boundary; a value between 150 and 240 means a light grey line, not the white
            // background or a black dot.
            int grey = Math.min(img.getRGB(12, row - 1) & 0xff, img.getRGB(12, row) & 0xff);
            assertTrue("row " + row + ": " + grey, grey > 150 && grey < 240);
        }
        // the dot of phase 86.4 degrees sits near the top line, at x = -6.24
        assertEquals(Color.BLACK, new Color(img.getRGB(144, 150)));
    }

    @Test
    public void test08StartAndPause() throws Exception {
        edt(() -> {
            pause.doClick();
            assertEquals("PAUSE", pause.getText());
            return null;
        });
        // Time starts at 0, so reaching 90 shows that several ticks have passed.
        waitFor(() -> GUI.t >= 90);
        long stopped = edt(() -> {
            pause.doClick();
            assertEquals("START", pause.getText());
            return GUI.t;
        });
        // The test expects t to advance from 0 in steps of 30.
        assertEquals(0, stopped % 30);
        // If t is unchanged 300 ms after the pause, the timer has really stopped.
        Thread.sleep(300);
        assertEquals(stopped, (long) edt(() -> GUI.t));
    }

    @Test
    public void test09RestartFromPauseResetsAndRuns() throws Exception {
        long t = edt(() -> {
            GUI.t = 5000;
            // Restarting while paused must reset t to 0 and also start the animation, which the
            // PAUSE label and the later rise of t confirm.
            restart.doClick();
            assertEquals("PAUSE", pause.getText());
            return GUI.t;
        });
        assertEquals(0, t);
        waitFor(() -> GUI.t > 0);
    }

    @Test
    public void test10CheckBoxShowsOrbitsAndMovesToMode() throws Exception {
        select(Mode.OCEAN);
        // Ink count without orbits; turning the circles on must add over 1000 inked pixels.
        long plain = count(shot(), INK);
        edt(() -> {
            circles.doClick();
            assertTrue(GUI.showCircles);
            assertTrue(circles.isShowing());
            return null;
        });
        assertTrue(count(shot(), INK) > plain + 1000);
        select(Mode.SPIRAL);
        // The checkbox must still be showing after switching to the spiral mode's settings.
        assertTrue(edt(() -> circles.isShowing()));
    }

    @Test
    public void test11SliderRebuildsTrochoid() throws Exception {
        edt(() -> GUI.t = 5000);
        select(Mode.TROCHOID);
        String title = edt(() -> {
            // Slider value 45 must show as 0,45 with a decimal comma, and the trochoid is rebuilt
            // so its traced point lies 0.45 r from the centre.
            slider.setValue(45);
            return ((TitledBorder) slider.getBorder()).getTitle();
        });
        assertTrue(title, title.endsWith("= 0,45</html>"));
        // the traced point is now R = 0.45 r above the centre: row 231 (0.33 would give 236)
        BufferedImage img = shot();
        int red = 0;
        // A 3 by 4 pixel window around (302, 231) allows for rounding of the traced point.
        for (int x = 301; x <= 303; x++) {
            for (int y = 229; y <= 232; y++) {
                red += RED.test(new Color(img.getRGB(x, y))) ? 1 : 0;
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void missingImagePrintsErrorAndGivesNull() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard error is captured in a buffer and restored in finally, so a failing assertion
        // cannot leave later output going to the buffer.
        System.setErr(new PrintStream(out, true));
        try {
            assertNull(GUI.readImage("nincs.png"));
        } finally {
            System.setErr(err);
        }
        assertEquals("Hiba a kép olvasásánál.", out.toString().trim());
    }

    @Test
    public void unknownModeTextThrows() {
        try {
            Mode.getMode("Hanghullám");
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail();
        } catch (RuntimeException e) {
            assertEquals("Nincs ilyen mód.", e.getMessage());
        }
    }

    private static double orbit(Wave w, int i, int j) {
        // Distance of the circle's current point from its rest centre (j·dx + r, i·dy + r), which
        // is the orbit radius at the current time.
        return Math.hypot(w.C[i][j].x - (j * w.dx + w.r), w.C[i][j].y - (i * w.dy + w.r));
    }

    /** Chooses the mode in the combo box; gives the wave it built, of that type and size. */
    private static Wave built(Mode mode, Class<? extends Wave> type, int n, int m) throws Exception {
        select(mode);
        // GUI.Özséb holds the wave built for the chosen mode.
        Wave w = GUI.Özséb;
        assertTrue(type.isInstance(w));
        assertEquals(n, w.n);
        assertEquals(m, w.m);
        return w;
    }

    private static void select(Mode m) throws Exception {
        edt(() -> {
            // Combo items are the modes' toString texts; the selection is made on the event
            // thread, so the GUI's listeners have run before edt returns.
            combo.setSelectedItem(m.toString());
            return null;
        });
    }

    private static BufferedImage shot() throws Exception {
        return edt(() -> {
            // The 600 x 600 image matches the drawing area, and painting happens on the event
            // thread so no repaint can interleave.
            BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            drawing.paint(g);
            g.dispose();
            return img;
        });
    }

    private static long count(BufferedImage img, Predicate<Color> p) {
        long n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                n += p.test(new Color(img.getRGB(x, y))) ? 1 : 0;
            }
        }
        return n;
    }

    private static int runs(BufferedImage img, int row) {
        int n = 0;
        boolean in = false;
        for (int x = 0; x < img.getWidth(); x++) {
            // A pixel counts as dark when its blue channel is below 128; each light-to-dark
            // transition starts a new run, and a dark pixel at x = 0 also counts as one.
            boolean ink = (img.getRGB(x, row) & 0xff) < 128;
            n += ink && !in ? 1 : 0;
            in = ink;
        }
        return n;
    }

    private static void waitFor(Callable<Boolean> c) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // The condition is read on the event thread, and the 20 second limit fails the test
        // instead of letting it hang.
        while (!edt(c)) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static <T> T edt(Callable<T> c) throws Exception {
        FutureTask<T> f = new FutureTask<>(c);
        // invokeAndWait blocks until the task has run on the event thread; f.get then returns its
        // value or rethrows any failure, assertion errors included, wrapped in an
        // ExecutionException, so problems inside the callable fail the test. It must not be called
        // from the event thread itself.
        SwingUtilities.invokeAndWait(f);
        return f.get();
    }

    /**
     * Searches depth first in component order, so get(0) gives the first match in that order;
     * every Swing component is a Container, so the search reaches all nested children.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
