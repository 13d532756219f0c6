// Stand-in for PiracyChecker (com.github.javiersantos:piracy-checker, not served by any registry):
// the store an install must come from.
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID {
    GOOGLE_PLAY
}
