package com.qq.e.comm.managers.setting;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT ad SDK, which can't be had here: which device ids the SDK may
 * read.
 */
public class GlobalSetting {
    /**
     * The map is ignored here; GDT keeps it to decide what it may read.
     */
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> privacyInfo) {
    }
}
