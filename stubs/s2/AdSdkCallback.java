// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package s2;

import org.json.JSONObject;

public interface AdSdkCallback {
    void onInit(boolean isSuccess, String code, String message, String data, String dataMap, String ts, String nonce);

    void onInfo(boolean isSuccess, JSONObject info);

    void onConfig(boolean isSuccess, JSONObject rtaConfig);

    void onEvent(String eventName, String eventParams);

    void onError(String logReport, String tcpReport, String httpReport);
}
