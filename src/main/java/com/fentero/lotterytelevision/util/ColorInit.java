/*
 * Fills every colour theme at once: init calls init on the black, green, blue, white and pink
 * managers, each reached through its own lazily created single instance.
 */
package com.fentero.lotterytelevision.util;

public class ColorInit {

    private static ColorInit colorInit;

    private ColorInit() {

    }

    public void init() {
        BlackColorManager.getInstance().init();
        GreenColorManager.getInstance().init();
        BlueColorManager.getInstance().init();
        WhiteColorManager.getInstance().init();
        PinkColorManager.getInstance().init();
    }

    public static ColorInit getInstance() {
        if (null == colorInit) {
            colorInit = new ColorInit();
        }
        return colorInit;
    }

}
