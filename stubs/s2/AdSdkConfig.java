// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package s2;

public class AdSdkConfig {
    public AdSdkConfig(String appId, String channel) {
    }

    public void setChannelType(int channelType) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setUseTextureView(boolean useTextureView) {
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
    }

    public AdSdkConfig build() {
        return this;
    }
}
