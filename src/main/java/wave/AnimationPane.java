/*
 * Paints the moving layer on a transparent pane, so the background layer shows through. It draws
 * only the object that GUI.mode selects and passes GUI.t converted from milliseconds to seconds.
 */
package wave;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class AnimationPane extends JPanel {

    public AnimationPane() {
        super();
        setOpaque(false);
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
        // In NULL mode no branch matches and nothing is drawn.
        if (GUI.mode == Mode.CARPET || GUI.mode == Mode.OCEAN || GUI.mode == Mode.SPIRAL) {
            GUI.Özséb.draw(GUI.t / 1000.0, GUI.showCircles, D);
        } else if (GUI.mode == Mode.LONGITUDINAL) {
            // These ranges match the GUI's longitudinal row, which starts at x = -10 and is 20
            // wide.
            D.setXscale(-10.0, 10.0);
            D.setYScale(-2.0, 2.0);
            GUI.Anasztáz.draw(GUI.t / 1000.0, D);
        } else if (GUI.mode == Mode.TRANSVERSE) {
            D.setXscale(-12.0, 12.0);
            D.setYScale(-12.0, 12.0);
            GUI.Kinga.draw(GUI.t / 1000.0, D);
        } else if (GUI.mode == Mode.TROCHOID) {
            D.setScale(0.0, 1.0, -0.5, 0.5);
            GUI.Tóbiás.drawCurrentPosition(GUI.t / 1000.0, D);
        }
    }
}
