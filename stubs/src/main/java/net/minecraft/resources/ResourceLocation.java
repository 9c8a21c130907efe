// Stand-in for the game's net.minecraft.resources.ResourceLocation: a "namespace:path" id, "minecraft" when no
// namespace is given. As in the game, an id with a character outside a-z, 0-9, '_', '-', '.' (and '/' in the path)
// is refused.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        // A leading ':' leaves an empty namespace here; the game uses "minecraft".
        this.id = id.contains(":") ? id : "minecraft:" + id;
        String namespace = this.id.substring(0, this.id.indexOf(':'));
        String path = this.id.substring(namespace.length() + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/_.-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + id);
        }
    }

    /**
     * The id, or null where the text is not a valid id.
     */
    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && location.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
