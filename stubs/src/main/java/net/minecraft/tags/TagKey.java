// Stand-in for the game's net.minecraft.tags.TagKey: names a tag; keys compare by identity.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;

    public TagKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "#" + location;
    }
}
