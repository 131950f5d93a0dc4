// Stand-in for the Acoustic Mobile Push SDK's Attribute: a key, a type name (such as "string") and a value,
// as sent with events. Callers subclass it.
package co.acoustic.mobile.push.sdk.api.attribute;

public abstract class Attribute {

    private final String key;
    private final String type;
    private final Object value;

    protected Attribute(String key, String type, Object value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
