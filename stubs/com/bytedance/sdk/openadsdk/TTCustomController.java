// Stand-in for the ad SDK's TTCustomController (com.bytedance.sdk.openadsdk): what the app lets the
// SDK read. The stand-in reads nothing, whatever the answers.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public Map userPrivacyConfig() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }
}
