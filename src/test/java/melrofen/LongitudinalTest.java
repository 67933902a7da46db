/*
 * Runs Longitudinal.main on a separate thread, saves the StdDraw canvas to a temporary PNG and
 * reads it back to check that bars are drawn and keep moving. The thread is a daemon so the test
 * JVM can exit while the program keeps animating. Each wait is bounded by one shared 20 second
 * deadline.
 */
package melrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.princeton.cs.introcs.StdDraw;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;

public class LongitudinalTest {

    @Test
    public void animatesBarsUntilClosed() throws Exception {
        Thread program = new Thread(() -> Longitudinal.main(new String[0]));
        program.setDaemon(true);
        program.start();
        File file = File.createTempFile("longitudinal", ".png");
        file.deleteOnExit();
        long end = System.currentTimeMillis() + 20000;
        // 30 bars 0.8 apart from x = -12: those within x = -10..10 show, 20 px apart, 1 tall
        BufferedImage first = picture(file, end);
        // Row 30 lies above where the bars end, so it must show no dark runs.
        assertEquals(0, bars(first, 30));
        // Keeps saving frames until row 50 differs from the first frame, which shows the animation
        // has moved; picture fails the test once the deadline passes.
        while (Arrays.equals(row(first), row(picture(file, end)))) {
        }
        assertTrue(program.isAlive());
    }

    /** Reads the picture back until it shows at least 24 bars across y = 0 (row 50 of 100). */
    private static BufferedImage picture(File file, long end) throws Exception {
        while (true) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
            StdDraw.save(file.getPath());
            BufferedImage img = ImageIO.read(file);
            if (bars(img, 50) >= 24) {
                return img;
            }
        }
    }

    private static int[] row(BufferedImage img) {
        return img.getRGB(0, 50, img.getWidth(), 1, null, 0, img.getWidth());
    }

    private static int bars(BufferedImage img, int y) {
        int n = 0;
        boolean in = false;
        for (int x = 0; x < img.getWidth(); x++) {
            // A pixel counts as ink when its blue channel is below 64; counting only light-to-dark
            // transitions counts each bar once, however wide it is.
            boolean ink = (img.getRGB(x, y) & 0xff) < 64;
            n += ink && !in ? 1 : 0;
            in = ink;
        }
        return n;
    }
}
