package com.lanvezo.xjcscreentip.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random sRandom = new Random();

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        // max must be at least min, because nextInt throws on a bound that is not positive.
        return min + sRandom.nextInt(max - min + 1);
    }
}
