/* Stand-in for the image selector (no registry serves it): opens the system's image picker for the request code, for at most maxNum images. */
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public final int maxNum;

    private ISListConfig(int maxNum) {
        this.maxNum = maxNum;
    }

    /** The look of the selector (colours, title, back icon, crop, camera) is the system picker's own. */
    public static class Builder {
        private int maxNum = 9;

        public Builder rememberSelected(boolean rememberSelected) { return this; }

        public Builder btnBgColor(int color) { return this; }

        public Builder btnTextColor(int color) { return this; }

        public Builder statusBarColor(int color) { return this; }

        public Builder backResId(int resId) { return this; }

        public Builder title(String title) { return this; }

        public Builder titleColor(int color) { return this; }

        public Builder titleBgColor(int color) { return this; }

        public Builder needCrop(boolean needCrop) { return this; }

        public Builder needCamera(boolean needCamera) { return this; }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(maxNum);
        }
    }
}
