/*
 * Mutable holder that pairs a string key with a string value, both readable and replaceable.
 */
package unnamed;

public class KeyValuePair {
    /**
     * The constructor overwrites these empty defaults, so a null argument leaves a null field.
     */
    private String key = "";
    private String value = "";

    public KeyValuePair(String key, String value){
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
