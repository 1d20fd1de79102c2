package ad;

import com.google.gson.Gson;
import com.zenlenix.model.ADExtraData;

/**
 * Turns what a reward ad is for into the JSON that travels with the ad request as custom data.
 */
public class AdParamsBuilder {
    private final Gson gson = new Gson();

    public String build(ADExtraData data) {
        return gson.toJson(data);
    }
}
