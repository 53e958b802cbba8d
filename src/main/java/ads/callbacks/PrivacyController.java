/*
 * Tells the ad SDK which device data it may use. Every permission query here returns false, which
 * denies phone state, external writes, Android ID, location, audio recording and Wi-Fi state.
 */
package ads.callbacks;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PrivacyController extends TTCustomController {

    @Override
    public Map userPrivacyConfig() {
        // Each call builds a new map with the single entry mcod mapped to the string 0.
        Map map = new LinkedHashMap<>();
        map.put("mcod", "0");
        return map;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public boolean alist() {
        return false;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }
}
