// Stand-in for Minecraft's ResourceLocation: a "domain:path" registry name.
package net.minecraft.util;

public class ResourceLocation {
    private final String name;

    /**
     * Kept exactly as given, unlike Minecraft's, which lower-cases and defaults the domain to
     * minecraft.
     */
    public ResourceLocation(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && name.equals(((ResourceLocation) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
