package base.widgets.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a store file from shared storage, where other apps can write too, and builds objects of
 * the listed classes only. A class that is not Serializable can only stand in the file by name,
 * as a score's game class does, so it is let through.
 */
class StoreInputStream extends ObjectInputStream {
    final List<Class<?>> allowed;

    StoreInputStream(InputStream in, Class<?>... allowed) throws IOException {
        super(in);
        // The allowed classes are matched exactly, so a subclass of a listed class is refused.
        this.allowed = Arrays.asList(allowed);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // A class that cannot be found fails here, before the allow check.
        Class<?> type = super.resolveClass(desc);
        // Arrays are Serializable, so an array type must be listed on its own to pass.
        if (!allowed.contains(type) && Serializable.class.isAssignableFrom(type)) {
            throw new InvalidClassException(desc.getName(), "not a class of this store");
        }
        return type;
    }
}
