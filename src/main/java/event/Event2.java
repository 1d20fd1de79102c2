package event;

/**
 * An event on the app bus: its key and its data.
 */
public class Event2 {
    private final String key;
    private final Object data;

    public Event2(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getTag() {
        return key;
    }

    public String getAction() {
        return key;
    }

    public String getType() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
