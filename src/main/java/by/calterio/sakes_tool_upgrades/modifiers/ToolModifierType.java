/*
 * Enumerates six tool modifiers, each pairing a fixed ModifierBonuses record with a lowercase key.
 */
package by.calterio.sakes_tool_upgrades.modifiers;

import by.calterio.sakes_tool_upgrades.util.ModifierBonuses;

public enum ToolModifierType {
    CRYSTALLINE(new ModifierBonuses(0.01, -0.005, 0.01, 0.035, 0.0, 0.0, 0.0, 0.0), "crystalline"),
    HEAVY(new ModifierBonuses(0.075, -0.075, -0.075, 0.75, 0.1, -0.2, 0.0, 0.0), "heavy"),
    UNSTABLE(new ModifierBonuses(0.11, -0.05, -0.1, 0.0, 0.0, -0.05, 0.5, 9.0), "unstable"),
    ENVENOMED(new ModifierBonuses(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 3.0), "envenomed"),
    PROSPECTING(new ModifierBonuses(0.0, 0.0, 0.03, 0.0, 0.0, 0.01, 0.0, 0.0), "prospecting"),
    SWIFT(new ModifierBonuses(-0.025, 0.05, 0.025, -0.1, -0.1, 0.025, 0.0, 0.0), "swift");

    private ModifierBonuses stats;
    private String name;

    ToolModifierType(ModifierBonuses stats, String name) {
        this.stats = stats;
        this.name = name;
    }

    /**
     * Returns the instance held by the constant, so add or set on it changes this modifier
     * everywhere; accumulate into a new ModifierBonuses instead.
     */
    public ModifierBonuses getStats() {
        return stats;
    }

    /**
     * Uppercasing the key makes it equal the constant's name, e.g. heavy gives HEAVY.
     */
    public String getName() {
        return name.toUpperCase();
    }
}
