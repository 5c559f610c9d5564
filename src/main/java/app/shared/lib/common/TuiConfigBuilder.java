/*
 * Returns a fresh TUIKitConfigs on each build call, so callers never share a config instance.
 */
package app.shared.lib.common;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Builds the configuration handed to TUIKit.init; the app sets nothing beyond the defaults.
 */
public class TuiConfigBuilder {

    public TUIKitConfigs build() {
        return new TUIKitConfigs();
    }
}
