/*
 * Builds the Swing window and drives the animation through static state that the two panes read.
 * mode chooses which model object is drawn, and t holds elapsed time in milliseconds. A Swing
 * Timer adds timerStep to t on each tick and calls draw, which repaints the layers at once. The
 * buttons, the check box, the combo box and the slider change the same fields and then also call
 * draw. main builds the window on the event thread and only then creates the timer, which stays
 * stopped until START is pressed.
 */
package wave;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class GUI {

    private static JFrame frame;
    private static JPanel contentPane;
    private static JLayeredPane layeredPane;
    private static JPanel animationPane, backgroundPane, modePane, settingsPane, carpetSettingsPane,
            oceanSettingsPane, trochoidSettingsPane,
            spiralSettingsPane, longiSettingsPane,
            transverseSettingsPane, nullSettingsPane;
    private static JComboBox modeComboBox;
    private static JButton pauseButton, restartButton;
    private static JCheckBox showCirclesCheckBox;
    private static JSlider R_per_rSlider;
    private static final String title = "Wave"; //Az ablak címe.
    /**
     * Serves both panes as their preferred size and as the pixel size they pass to Draw.
     */
    static final Dimension size = new Dimension(600, 600); //A rajzterület méretei.
    /**
     * Starts true, so the first press of the pause button starts the timer and relabels the button
     * PAUSE.
     */
    private static boolean isPaused = true; //Az animáció indulási helyzetének logikai értéke.
    static Mode mode = Mode.NULL; //A megjelenítési mód default értéke.
    /**
     * Used as both the timer delay and the amount added to t per tick, so t counts ticks times 30
     * whether or not ticks arrive on time.
     */
    private static int timerStep = 30; //A Timer objektum screen refresh rate-je.
    /**
     * The panes divide t by 1000; in TROCHOID mode, draw wraps it into one period.
     */
    static long t = 0; //... az idő.
    private static Timer T; //A Timer objektum.
    static boolean showCircles = false; //A speciális körök azonosítására való jelző default értéke.
    //A mezők alapértékei. 
    private static int waveN = 40;
    private static int waveM = 30;
    private static double wavePhiX = 20.0;
    private static double wavePhiY = 20.0;
    private static int oceanN = 19;
    private static double oceanPhiX = 20.0;
    private static int spiralN = 40;
    private static int spiralM = 30;
    private static double spiralPhiX = 20.0;
    private static double spiralPhiY = 20.0;
    private static int spiralOy = 20;
    private static int spiralOx = 15;
    /**
     * The model objects exist with their defaults from class load on, before any mode is chosen;
     * the combo box listener replaces them on each mode change.
     */
    static Wave Özséb = new CarpetWave(waveN, waveM, wavePhiX, wavePhiY);
    private static double trochoidTau = 10.0;
    private static double trochoidR_per_r = 0.33;
    private static int trochoidN = 2;
    static Trochoid Tóbiás = new Trochoid(trochoidTau, trochoidR_per_r, trochoidN);
    private static int longiN = 24;
    private static double longiWidth = 20.0;
    private static double longix0 = -10.0;
    private static double longiy0 = 0.0;
    private static double longiOmega = 270.0;
    private static double longiAmplitude = 1.0;
    private static double longiDeltaPhi = 40.0;
    private static double longiLength = 0.5;
    static LongitudinalWave Anasztáz = new LongitudinalWave(longiN, longiWidth, longix0, longiy0, longiOmega, longiAmplitude, longiDeltaPhi, longiLength);
    private static int transN = 25;
    private static double transWidth = 24.0;
    private static double transx0 = -12.0;
    private static double transy0 = 0.0;
    private static double transOmega = 90;
    private static double transAmplY = 6.0;
    /**
     * Set after transN, so 25 points give a lag of 14.4 degrees between neighbours and one full
     * turn across the row.
     */
    private static double transDeltaPhi = 360.0 / transN;
    private static double transRadius = 0.309;
    static TransverseWave Kinga = new TransverseWave(transN, transWidth, transx0, transy0, transOmega, transAmplY, transDeltaPhi, transRadius);
    private static final Locale locale = Locale.GERMAN; //Az R/r formázó Locale-je.
    /**
     * The slider title and the tick labels share one formatter; the static block fixes it at one
     * decimal, and code that needs two sets it back to one afterwards.
     */
    private static NumberFormat formatter = NumberFormat.getInstance(locale); //Az R/r formázó alapértéke.

    static {
        formatter.setMaximumFractionDigits(1);
        formatter.setMinimumFractionDigits(1);
    }

    //Az action eseményfigyelők.
    private static final ActionListener buttonListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            Object source = ae.getSource();
            // Toggles the timer between running and stopped; t is kept, so the animation resumes
            // where it stopped.
            if (source.equals(pauseButton)) {
                if (isPaused) {
                    pauseButton.setText("PAUSE");
                    isPaused = false;
                    T.restart();
                } else {
                    T.stop();
                    pauseButton.setText("START");
                    isPaused = true;
                }
            }
            // Restart always resumes running from t = 0, even when the animation was paused.
            if (source.equals(restartButton)) {
                pauseButton.setText("PAUSE");
                isPaused = false;
                t = 0;
                T.restart();
            }
            // Repainting here shows the new state at once, including while the timer is stopped.
            draw();
        }
    };
    
    //A kijelölés figyelők.
    private static final ItemListener checkBoxListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getItemSelectable();
            if (source.equals(showCirclesCheckBox)) {
                // Only the flag changes; the panes read it on their next paint, which the draw
                // call below forces.
                showCircles = ((JCheckBox) source).isSelected();
            }
            draw();
        }
    };
    private static final ItemListener comboBoxListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getItemSelectable();
            // JComboBox reports the deselected item and then the selected one, so this runs twice
            // per change; the selected item, handled last, decides the card and the mode.
            if (source.equals(modeComboBox)) {
                CardLayout cl;
                cl = (CardLayout) settingsPane.getLayout();
                // The card names are the Mode display strings, so the item text picks the matching
                // card.
                cl.show(settingsPane, (String) ie.getItem());
                // getMode throws a RuntimeException if the text matches no Mode.
                mode = Mode.getMode((String) ie.getItem());
                // Each case builds a fresh model from the stored defaults, so switching back to a
                // mode restarts that model; t is not reset.
                switch (mode) {
                    case CARPET:
                        Özséb = new CarpetWave(GUI.waveN, GUI.waveM, GUI.wavePhiX, GUI.wavePhiY);
                        // A Swing component has a single parent, so adding the shared check box
                        // here takes it off whichever card held it before.
                        carpetSettingsPane.add(showCirclesCheckBox);
                        break;
                    case OCEAN:
                        Özséb = new OceanWave(oceanN, oceanPhiX);
                        oceanSettingsPane.add(showCirclesCheckBox);
                        break;
                    case TROCHOID:
                        // Built with the current trochoidR_per_r, so the last slider value
                        // survives a mode change.
                        Tóbiás = new Trochoid(trochoidTau, trochoidR_per_r, trochoidN);
                        break;
                    case SPIRAL:
                        Özséb = new SpiralWave(spiralN, spiralM, spiralPhiX, spiralPhiY, spiralOy, spiralOx);
                        spiralSettingsPane.add(showCirclesCheckBox);
                        break;
                    case LONGITUDINAL:
                        Anasztáz = new LongitudinalWave(longiN, longiWidth, longix0, longiy0, longiOmega, longiAmplitude, longiDeltaPhi, longiLength);
                        break;
                    case TRANSVERSE:
                        Kinga = new TransverseWave(transN, transWidth, transx0, transy0, transOmega, transAmplY, transDeltaPhi, transRadius);
                        break;
                    // NULL leaves the models unchanged, and AnimationPane draws nothing in that
                    // mode.
                    default:
                        break;
                }
            }
            draw();
        }
    };
    private static final ChangeListener sliderListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent ce) {
            JSlider source = (JSlider) ce.getSource();
            // Reacting only after adjusting ends means a drag rebuilds the trochoid once, on
            // release.
            if (!source.getValueIsAdjusting()) {
                if (source.equals(R_per_rSlider)) {
                    // The slider's 0 to 200 maps to 0.00 to 2.00, so 33 gives 0.33, shown as 0,33
                    // in the German locale.
                    trochoidR_per_r = R_per_rSlider.getValue() / 100.0;
                    formatter.setMaximumFractionDigits(2);
                    R_per_rSlider.setBorder(BorderFactory.createTitledBorder("<html><span style=\"font-family: serif; font-style: italic;\">R</span>/"
                            + "<span style=\"font-family: serif; font-style: italic;\">r</span> = "
                            + formatter.format(trochoidR_per_r) + "</html>"));
                    formatter.setMaximumFractionDigits(1);
                    // The new ratio reaches the drawn model only by building a new Trochoid here.
                    Tóbiás = new Trochoid(trochoidTau, trochoidR_per_r, trochoidN);
                }
                draw();
            }
        }
    };
    //A megjelenítési frissítést végző Action. A Swing Timer is action listener-t használ.
    private static final ActionListener updateTimerAction = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            // Outside TROCHOID mode, t only grows; draw wraps it only in that mode.
            t += timerStep;
            draw();
        }
    };

    private static void createAndShowGUI() {
        frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        contentPane = new JPanel();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS));
        // The order of these calls sets the vertical order: drawing area, a 5-pixel gap, the mode
        // row, then the settings cards.
        initializeAnimationPane();
        contentPane.add(Box.createRigidArea(new Dimension(0, 5)));
        initializeModePane();
        initializeSettingsPane();
        frame.setContentPane(contentPane);
        frame.pack();
        // readImage returns null when the icon cannot be read.
        frame.setIconImage(readImage("lambda.png"));
        pauseButton.requestFocusInWindow();
        frame.setVisible(true);
    }

    private static void initializeAnimationPane() {
        layeredPane = new JLayeredPane();
        // JLayeredPane has no layout manager, so this preferred size and the explicit bounds below
        // are what size and place the two panes.
        layeredPane.setPreferredSize(size);
        backgroundPane = new BackgroundPane();
        backgroundPane.setBounds(0, 0, size.width, size.height);
        animationPane = new AnimationPane();
        animationPane.setBounds(0, 0, size.width, size.height);
        // The higher layer paints on top, so the transparent animation pane lies over the white
        // background.
        layeredPane.add(backgroundPane, new Integer(1));
        layeredPane.add(animationPane, new Integer(2));
        contentPane.add(layeredPane);
        layeredPane.setAlignmentX(.5f);
    }

    private static void initializeModePane() {
        modePane = new JPanel();
        modePane.setLayout(new BoxLayout(modePane, BoxLayout.LINE_AXIS));
        // The items follow the Mode declaration order with display names, so NULL's prompt comes
        // first and is the initial selection.
        String[] comboBoxItems = new String[Mode.values().length];
        int i = 0;
        for (Mode m : Mode.values()) {
            comboBoxItems[i] = m.toString();
            i++;
        }
        modeComboBox = new JComboBox(comboBoxItems);
        modeComboBox.setEditable(false);
        modeComboBox.addItemListener(comboBoxListener);
        pauseButton = new JButton();
        pauseButton.setMnemonic(KeyEvent.VK_S);
        pauseButton.addActionListener(buttonListener);
        // Starts as START to match isPaused being true.
        pauseButton.setText("START");
        restartButton = new JButton("Újraindítás");
        restartButton.setMnemonic(KeyEvent.VK_R);
        restartButton.addActionListener(buttonListener);
        modePane.add(modeComboBox);
        modePane.add(Box.createRigidArea(new Dimension(5, 0)));
        modePane.add(pauseButton);
        modePane.add(Box.createRigidArea(new Dimension(5, 0)));
        modePane.add(restartButton);
        contentPane.add(modePane);
    }

    private static void initializeSettingsPane() {
        // Each card is registered under its Mode's display name, so the text of a combo box item
        // can select it.
        settingsPane = new JPanel(new CardLayout());
        carpetSettingsPane = new JPanel();
        oceanSettingsPane = new JPanel();
        trochoidSettingsPane = new JPanel();
        spiralSettingsPane = new JPanel();
        longiSettingsPane = new JPanel();
        transverseSettingsPane = new JPanel();
        nullSettingsPane = new JPanel();
        carpetSettingsPane.setLayout(new BoxLayout(carpetSettingsPane, BoxLayout.LINE_AXIS));
        oceanSettingsPane.setLayout(new BoxLayout(oceanSettingsPane, BoxLayout.LINE_AXIS));
        trochoidSettingsPane.setLayout(new BoxLayout(trochoidSettingsPane, BoxLayout.LINE_AXIS));
        spiralSettingsPane.setLayout(new BoxLayout(spiralSettingsPane, BoxLayout.LINE_AXIS));
        longiSettingsPane.setLayout(new BoxLayout(longiSettingsPane, BoxLayout.LINE_AXIS));
        transverseSettingsPane.setLayout(new BoxLayout(transverseSettingsPane, BoxLayout.LINE_AXIS));
        nullSettingsPane.setLayout(new BoxLayout(nullSettingsPane, BoxLayout.LINE_AXIS));
        showCirclesCheckBox = new JCheckBox("Körpályák mutatása");
        showCirclesCheckBox.setSelected(showCircles);
        showCirclesCheckBox.setMnemonic(KeyEvent.VK_K);
        showCirclesCheckBox.addItemListener(checkBoxListener);
        // The check box starts on the carpet card; the combo box listener moves it to the card of
        // the chosen mode.
        carpetSettingsPane.add(showCirclesCheckBox);
        // The range is the ratio in hundredths, and the initial value is (int) (100 * 0.33) = 33.
        R_per_rSlider = new JSlider(JSlider.HORIZONTAL, 0, 200, (int) (100.0 * trochoidR_per_r));

        formatter.setMaximumFractionDigits(2);
        R_per_rSlider.setBorder(BorderFactory.createTitledBorder("<html><span style=\"font-family: serif; font-style: italic;\">R</span>/"
                + "<span style=\"font-family: serif; font-style: italic;\">r</span> = "
                + formatter.format(trochoidR_per_r) + "</html>"));
        formatter.setMaximumFractionDigits(1);
        Font font = new Font("Sans", Font.PLAIN, 8);
        Hashtable labelTable = new Hashtable();
        int i = 0;
        // A tick every 10 hundredths gives 21 labels, from 0,0 to 2,0, keyed by slider value.
        int N = 10;
        JLabel label;
        while (i <= 200) {
            label = new JLabel(formatter.format(i / 100.0));
            label.setFont(font);
            labelTable.put(i, label);
            i += N;
        }
        R_per_rSlider.setLabelTable(labelTable);
        R_per_rSlider.setPaintLabels(true);
        R_per_rSlider.addChangeListener(sliderListener);
        trochoidSettingsPane.add(R_per_rSlider);
        settingsPane.add(nullSettingsPane, Mode.NULL.toString());
        settingsPane.add(carpetSettingsPane, Mode.CARPET.toString());
        settingsPane.add(oceanSettingsPane, Mode.OCEAN.toString());
        settingsPane.add(trochoidSettingsPane, Mode.TROCHOID.toString());
        settingsPane.add(spiralSettingsPane, Mode.SPIRAL.toString());
        settingsPane.add(longiSettingsPane, Mode.LONGITUDINAL.toString());
        settingsPane.add(transverseSettingsPane, Mode.TRANSVERSE.toString());
        contentPane.add(settingsPane);
    }

    /**
     * A main metódus.
     *
     * @param args argumentumok
     */
    public static void main(String[] args) {
        // The window is built on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
                // The window's events are dispatched only after this task ends, so T is set before
                // any button uses it; the pause button's restart call is what starts the timer.
                T = new Timer(timerStep, updateTimerAction);
                // The first tick waits one full step, like all later ones.
                T.setInitialDelay(timerStep);
            }
        });
    }

    private static void draw() {
        // paintImmediately paints synchronously on the calling thread instead of queueing a
        // repaint.
        animationPane.paintImmediately(0, 0, animationPane.getWidth(), animationPane.getHeight());
        if (mode == Mode.TROCHOID) {
            backgroundPane.paintImmediately(0, 0, backgroundPane.getWidth(), backgroundPane.getHeight());
            // Wrapping t into one period, so tau 10 gives t modulo 10000 ms, also caps how many
            // samples BackgroundPane replays per paint.
            t %= (long) (Tóbiás.getTau() * 1000.0);
        }
    }

    /**
     * Képolvasó segédmetódus.
     *
     * @param s fájlnév
     * @return bufferelt kép
     */
    static BufferedImage readImage(String s) {
        BufferedImage img = null;
        try {
            // getResourceAsStream gives null for a missing resource, and ImageIO.read rejects null
            // with an IllegalArgumentException, so both failures are caught and null is returned.
            img = ImageIO.read(GUI.class.getResourceAsStream("/images/" + s));
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("Hiba a kép olvasásánál.");
        }
        return img;
    }
}
