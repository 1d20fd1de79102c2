// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package s2;

public class AdSdkConfig {
    public final String appId;
    public final String channel;
    public int channelType;
    public boolean debugMode;
    public boolean useTextureView;
    public boolean supportMultiProcess;
    public boolean built;

    public AdSdkConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    public AdSdkConfig build() {
        built = true;
        return this;
    }
}
