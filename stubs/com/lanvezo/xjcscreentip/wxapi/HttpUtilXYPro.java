package com.lanvezo.xjcscreentip.wxapi;

import com.lanvezo.xjcscreentip.AD.OnBasicListener;

/**
 * Stand-in for the maker's account server, which can't be had here: a look-up of the user
 * answers that the server could not be reached, and that the session is not offline.
 */
public class HttpUtilXYPro {
    public interface OnOffLine {
        void result(boolean isOffLine);
    }

    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        listener.result(false, "账号服务器无法连接");
        onOffLine.result(false);
    }
}
