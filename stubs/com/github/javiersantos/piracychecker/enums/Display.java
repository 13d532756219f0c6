// Stand-in for PiracyChecker (com.github.javiersantos:piracy-checker, not served by any registry):
// how a failed check is shown.
package com.github.javiersantos.piracychecker.enums;

public enum Display {
    DIALOG
}
