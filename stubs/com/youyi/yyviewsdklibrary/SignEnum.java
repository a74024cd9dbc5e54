package com.youyi.yyviewsdklibrary;

/**
 * Replacement for the youyi view library (no registry serves it): the signatures that
 * YYSDK.isRightSign is asked about.
 */
public enum SignEnum {
    lanvezo
}
