/*
 * Stand-in for the vendor's ad SDK (see README): an ad request's position id, the width of a
 * native express ad and a banner's refresh interval. A placeholder ad has no landing page, video,
 * timeout or orientation, so those settings are taken and dropped.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    private final String positionId;
    private final int nativeExpressWidth;
    private final int refreshIntervalSeconds;

    private AdParams(String positionId, int nativeExpressWidth, int refreshIntervalSeconds) {
        this.positionId = positionId;
        this.nativeExpressWidth = nativeExpressWidth;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public static class Builder {
        private final String positionId;
        private int nativeExpressWidth;
        private int refreshIntervalSeconds;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setNativeExpressWidth(int dp) {
            nativeExpressWidth = dp;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId, nativeExpressWidth, refreshIntervalSeconds);
        }
    }
}
