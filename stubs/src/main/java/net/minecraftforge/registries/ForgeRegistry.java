// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: what is registered, under its id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Registry<V> {
    private final ResourceKey<? extends Registry<V>> registryKey;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<V>> getRegistryKey() {
        return registryKey;
    }

    public void register(ResourceLocation key, V value) {
        // A key registered twice takes the new value here, where Forge's registry refuses a
        // second, different value for a name.
        values.put(key, value);
        keys.put(value, key);
    }

    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    /**
     * In the order they were registered.
     */
    public Collection<V> getValues() {
        return values.values();
    }
}
