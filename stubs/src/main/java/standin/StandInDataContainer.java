package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/** Stand-in (see README) for an entity's persistent data: values by key, read back only as the type they were stored with. */
public class StandInDataContainer implements PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * Stores the value as given, unlike Bukkit, which converts it with the type's toPrimitive and
     * rejects null arguments.
     */
    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { values.put(key, value); }

    @Override
    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) { return type.getComplexType().isInstance(values.get(key)); }

    @Override
    public boolean has(NamespacedKey key) { return values.containsKey(key); }

    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return has(key, type) ? type.getComplexType().cast(values.get(key)) : null;
    }

    @Override
    public void remove(NamespacedKey key) { values.remove(key); }

    @Override
    public String toString() { return values.toString(); }
}
