package com.lanvezo.xjcscreentip.Bean;

/**
 * The clock's tick, posted by MyApp once a second.
 */
public class UpdateTimeBean {
}
