/*
 * Paints the opaque white layer under the animation and, in TROCHOID mode only, the trace built up
 * so far.
 */
package wave;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class BackgroundPane extends JPanel {

    public BackgroundPane() {
        super();
        this.setBackground(Color.WHITE);
    }

    @Override
    public Dimension getPreferredSize() {
        return GUI.size;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Draw D = new Draw((Graphics2D) g, GUI.size.width, GUI.size.height);
        D.setScale(0.0, 1.0, 0.0, 1.0);
        if (GUI.mode == Mode.TROCHOID) {
            D.setScale(0.0, 1.0, -0.5, 0.5);
            // Replays every 50 ms sample from 0 to GUI.t, so t = 1000 gives 21 calls, and the
            // whole trace is redrawn on each repaint.
            for (long tt = 0; tt <= GUI.t; tt += 50) {
                GUI.Tóbiás.drawBackground(tt / 1000.0, D);
            }
        }
    }
}
