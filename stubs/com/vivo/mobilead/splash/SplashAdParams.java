/* Stand-in for the vivo ad SDK: what a splash ad is loaded with. */
package com.vivo.mobilead.splash;

/**
 * Holds the position id, title and description that VivoSplashAd reads when loading; the timeout
 * and orientation arguments are ignored.
 */
public class SplashAdParams {
    final String positionId;
    final String appTitle;
    final String appDesc;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public static class Builder {
        private final String positionId;
        private String appTitle;
        private String appDesc;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setFetchTimeout(int timeoutMs) {
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
