// Stand-in for the Acoustic Mobile Push SDK's AttributesOperation: an operation on user attributes, told
// apart by its type.
package co.acoustic.mobile.push.sdk.api.attribute;

public class AttributesOperation {

    private final String type;

    public AttributesOperation(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
