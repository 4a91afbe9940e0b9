/*
 * Empty base class; subclasses become Java-serializable by extending it.
 */
package keep.training.entity;

import java.io.Serializable;

public class SerializableEntity implements Serializable {

    public SerializableEntity() {}
}
