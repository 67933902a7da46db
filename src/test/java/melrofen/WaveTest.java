/*
 * Runs Wave.main to completion, saves the StdDraw canvas as a PNG, counts grey pixels, and checks
 * that a window is still showing afterwards.
 */
package melrofen;

import static org.junit.Assert.assertTrue;

import edu.princeton.cs.introcs.StdDraw;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;

public class WaveTest {

    @Test
    public void drawsTheCarpetWebAndKeepsTheLastFrame() throws Exception {
        Wave.main(new String[0]);
        File file = File.createTempFile("wave", ".png");
        file.deleteOnExit();
        StdDraw.save(file.getPath());
        BufferedImage img = ImageIO.read(file);
        // the links fade from white toward black: grey pixels
        int grey = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int rgb = img.getRGB(x, y) & 0xffffff;
                int b = rgb & 0xff;
                // A pixel is grey when all three channels are equal, as in 0x808080 = 0x80 *
                // 0x010101, and below 220, which excludes white and near-white.
                grey += b < 220 && rgb == b * 0x010101 ? 1 : 0;
            }
        }
        assertTrue("grey pixels: " + grey, grey > 10000);
        assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(Frame::isShowing));
    }
}
