// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package t2;

import java.util.Map;

public interface AdSdkListener {
    void onSuccess(Map<String, String> ids, Exception e);

    void onFailure(Map<String, String> ids, Exception e);
}
