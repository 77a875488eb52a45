/*
 * Stand-in for the vendor's ad SDK (see README): where a landing page leads back to. A placeholder
 * ad has no landing page, so nothing reads it.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
