// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: the kinds of config file.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        /**
         * Forge also has CLIENT and SERVER types.
         */
        COMMON
    }
}
