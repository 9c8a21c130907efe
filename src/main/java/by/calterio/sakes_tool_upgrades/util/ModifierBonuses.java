/*
 * Carries eight numeric bonuses for a modifier and lets them be summed or copied field by field,
 * so several modifiers can be combined into one accumulator. The fields are mutable; add and set
 * change the receiver in place and leave the argument unchanged.
 */
package by.calterio.sakes_tool_upgrades.util;

public class ModifierBonuses {
    double attackDamageBonus;
    double attackSpeedBonus;
    double miningSpeedBonus;
    double resistanceBonus;
    double armorToughnessBonus;
    double movementSpeedBonus;
    double poisonTimeBonus;
    double damageSpread;

    /**
     * All-zero start, the identity for add, so summing modifiers into it yields exactly their
     * total.
     */
    public ModifierBonuses(){
        attackDamageBonus = 0;
        attackSpeedBonus = 0;
        miningSpeedBonus = 0;
        resistanceBonus = 0;
        armorToughnessBonus = 0;
        movementSpeedBonus = 0;
        poisonTimeBonus = 0;
        damageSpread = 0;
    }

    /**
     * Arguments are positional, eight doubles with no names at the call site; ToolModifierType's
     * tables depend on this order, so reordering parameters silently moves every value to another
     * stat.
     */
    public ModifierBonuses(double attackDamage, double attackSpeed, double miningSpeed, double resistance,
                           double armorToughness, double movementSpeed, double poisonTimeBonus, double damageSpread) {
        this.attackDamageBonus = attackDamage;
        this.attackSpeedBonus = attackSpeed;
        this.miningSpeedBonus = miningSpeed;
        this.resistanceBonus = resistance;
        this.armorToughnessBonus = armorToughness;
        this.movementSpeedBonus = movementSpeed;
        this.poisonTimeBonus = poisonTimeBonus;
        this.damageSpread = damageSpread;
    }

    public double getDamageSpread() {
        return damageSpread;
    }

    public double getResistance() {
        return resistanceBonus;
    }

    public double getArmorToughnessBonus() {
        return armorToughnessBonus;
    }

    public double getAttackDamageBonus() {
        return attackDamageBonus;
    }

    public double getAttackSpeedBonus() {
        return attackSpeedBonus;
    }

    public double getMiningSpeedBonus() {
        return miningSpeedBonus;
    }

    public double getMovementSpeedBonus() {return movementSpeedBonus;}
    public double getPoisonTimeBonus() {return poisonTimeBonus;}


    /**
     * Sums each of the eight fields into this object, e.g. HEAVY's attack damage 0.075 plus
     * SWIFT's -0.025 leaves 0.05; nothing is clamped, so totals may go negative.
     */
    public void add(ModifierBonuses modifierBonuses){
        this.attackSpeedBonus += modifierBonuses.attackSpeedBonus;
        this.attackDamageBonus += modifierBonuses.attackDamageBonus;
        this.resistanceBonus += modifierBonuses.resistanceBonus;
        this.armorToughnessBonus += modifierBonuses.armorToughnessBonus;
        this.movementSpeedBonus += modifierBonuses.movementSpeedBonus;
        this.miningSpeedBonus += modifierBonuses.miningSpeedBonus;
        this.poisonTimeBonus += modifierBonuses.poisonTimeBonus;
        this.damageSpread += modifierBonuses.damageSpread;
    }

    /**
     * Overwrites every field with the argument's numbers, so later changes to the argument do not
     * reach this object.
     */
    public void set(ModifierBonuses modifierBonuses){
        this.attackSpeedBonus = modifierBonuses.attackSpeedBonus;
        this.attackDamageBonus = modifierBonuses.attackDamageBonus;
        this.resistanceBonus = modifierBonuses.resistanceBonus;
        this.armorToughnessBonus = modifierBonuses.armorToughnessBonus;
        this.movementSpeedBonus = modifierBonuses.movementSpeedBonus;
        this.miningSpeedBonus = modifierBonuses.miningSpeedBonus;
        this.poisonTimeBonus = modifierBonuses.poisonTimeBonus;
        this.damageSpread = modifierBonuses.damageSpread;
    }
}
