package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Replacement for the youyi view library (no registry serves it): the answer of a list menu.
 */
public interface OnSelectListener {
    void onSelect(int index, String text);
}
