/*
 * Static holder that builds the navigation library's argument types once, when the class is first
 * initialized. The static block creates ten type objects and keeps only the non-nullable double
 * type, in doubleType. Because the class is abstract and has no other members, that static field
 * is all it exposes.
 */
package app.navigation.types;

import androidx.navigation.serialization.InternalNavType$BoolNullableType$1;
import androidx.navigation.serialization.InternalNavType$DoubleArrayType$1;
import androidx.navigation.serialization.InternalNavType$DoubleNullableType$1;
import androidx.navigation.serialization.InternalNavType$DoubleType$1;
import androidx.navigation.serialization.InternalNavType$FloatNullableType$1;
import androidx.navigation.serialization.InternalNavType$IntNullableType$1;
import androidx.navigation.serialization.InternalNavType$LongNullableType$1;
import androidx.navigation.serialization.InternalNavType$StringNonNullableType$1;
import androidx.navigation.serialization.InternalNavType$StringNullableArrayType$1;
import androidx.navigation.serialization.InternalNavType$StringNullableListType$1;

public abstract class NavTypeRegistry {
    public static final InternalNavType$DoubleType$1 doubleType;

    static {
        new InternalNavType$IntNullableType$1();
        new InternalNavType$BoolNullableType$1();
        // doubleType is final and assigned here, once per class load.
        doubleType = new InternalNavType$DoubleType$1();
        new InternalNavType$DoubleNullableType$1();
        new InternalNavType$FloatNullableType$1();
        new InternalNavType$LongNullableType$1();
        new InternalNavType$StringNonNullableType$1();
        new InternalNavType$StringNullableArrayType$1();
        new InternalNavType$StringNullableListType$1();
        new InternalNavType$DoubleArrayType$1();
    }
}
