/*
 * Wraps a single object reference in a public, reassignable field.
 */
package keep.common.holder;

public class ObjectHolder {
    public Object value;

    public ObjectHolder(Object value, String str) {
        this.value = value;
    }
}
