package wave;

/**
 * A modulok típustagjai és a hozzájuk tartozó szöveges nevek.
 */
enum Mode {
    /**
     * The order sets the combo box order; NULL must stay first as the initial choice.
     */
    NULL, CARPET, OCEAN, TROCHOID, SPIRAL, LONGITUDINAL,
    TRANSVERSE;

    /**
     * Szöveges olvasat a kiírásokhoz.
     *
     * @return a szöveg
     */
    @Override
    public String toString() {
        // These texts are also used as card names and are matched back by getMode.
        switch (this) {
            case CARPET:
                return "Szőnyeghullám";
            case OCEAN:
                return "Óceánhullám";
            case TROCHOID:
                return "Trochoid";
            case SPIRAL:
                return "Spirálhullám";
            case LONGITUDINAL:
                return "Longitudinális hullám";
            case TRANSVERSE:
                return "Transzverzális hullám";
            case NULL:
                return "< Válassz! >";
            default:
                return null;
        }
    }

    /**
     * Egy String-et illeszt a megfelelő Mode-hoz a tetszőleges
     * operációkhoz. (A Mode nevek eltérnek a megjelenő szövegtől.)
     *
     * @param s, a bejövő String
     * @return a megfelelő móduszt.
     */
    static Mode getMode(String s) {
        // The match is on the display text, so two modes with equal text would resolve to the
        // first. Unknown text throws.
        for (Mode m : Mode.values()) {
            if (m.toString().equals(s)) {
                return m;
            }
        }
        throw new RuntimeException("Nincs ilyen mód.");
    }
}
