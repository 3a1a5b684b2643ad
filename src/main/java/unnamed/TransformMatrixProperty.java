/*
 * Property that lets an animator push float[] matrix values into a ChangeTransform.b through its a
 * method. get always returns null, so the property can be written but not read back.
 */
package unnamed;

import android.util.Property;

import androidx.transition.ChangeTransform;

public final class TransformMatrixProperty extends Property<ChangeTransform.b, float[]> {
    public TransformMatrixProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override // android.util.Property
    public void set(ChangeTransform.b object, float[] value) {
        object.a(value);
    }

    @Override // android.util.Property
    public float[] get(ChangeTransform.b object) {
        return null;
    }
}
