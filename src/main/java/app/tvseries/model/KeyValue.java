/*
 * Holds a key string and a value string; the constructor sets both.
 */
package app.tvseries.model;

public class KeyValue {
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key, value;
}
