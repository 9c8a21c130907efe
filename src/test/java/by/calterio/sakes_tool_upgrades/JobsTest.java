/*
 * Drives the mod entirely through text commands sent to a single Host and compares the text it
 * returns: the creative tab listing, tooltips, anvil results, attribute stats, damage dealt or
 * taken, and drop counts. Configuration is changed only by writing the TOML file under the
 * temporary game directory and then sending "reload". reset undoes that before every test, so no
 * test's config reaches the next. Random outcomes are checked by statistics: a command repeats a
 * roll TRIES times, and assertRate compares the reported count with the expected binomial mean.
 */
package by.calterio.sakes_tool_upgrades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/**
 * Each job of the mod as the stand-in host starts it: the mod's classes and resources loaded as from its jar, then
 * commands. One host serves every test, as the game loads a mod once; each test starts with sticks, which have no
 * slots, in every slot, a survival player and the default config.
 */
class JobsTest {
    /**
     * Rolls per drop command. For a 0.06 chance this gives a mean of 1200 and a standard deviation
     * of sqrt(20000 * 0.06 * 0.94) ≈ 33.6, so assertRate accepts counts within about 201 of 1200.
     */
    private static final int TRIES = 20000;

    /**
     * Static, so JUnit makes it once for the whole class, before start runs; the host's config
     * file lives under it.
     */
    @TempDir
    static Path gameDirectory;
    private static Host host;

    @BeforeAll
    static void start() throws Exception {
        // The classes path is relative to the working directory, so the tests need the mod
        // compiled and must run from the project root.
        host = new Host(Path.of("target/classes"), gameDirectory);
    }

    @BeforeEach
    void reset() throws Exception {
        // Deleted before the reload so that a file written by config in an earlier test does not
        // survive; deleteIfExists also covers the first test, when no file exists yet.
        Files.deleteIfExists(gameDirectory.resolve("config/sakes_tool_upgrades-common.toml"));
        run("reload");
        // Needed because creativePlayerGetsNoBlockDrops switches to creative and the host keeps
        // its state between tests.
        run("gamemode survival");
        // Overwriting every slot removes items and modifiers equipped by earlier tests, which
        // would otherwise change stats and damage.
        for (String slot : List.of("mainhand", "offhand", "head", "chest", "legs", "feet")) {
            run("equip " + slot + " minecraft:stick");
        }
    }

    private static String run(String line) {
        return host.run(line);
    }

    /**
     * Replaces the whole file with a single key, and the argument is TOML array text such as
     * ["minecraft:wooden_sword=2"]. The reload after writing is what makes the host read it.
     */
    private static void config(String modifiableItems) throws Exception {
        Files.createDirectories(gameDirectory.resolve("config"));
        Files.writeString(gameDirectory.resolve("config/sakes_tool_upgrades-common.toml"), "modifiable_items = " + modifiableItems);
        run("reload");
    }

    /**
     * Equips the item in the main hand, replacing what was there, and counts tooltip lines of the
     * form "  |[...]", one per slot. The header line "  | " has no bracket and is not counted, so
     * a golden helmet's tooltip (a header plus five "  |[]  (gray)" lines) gives 5.
     */
    private static long slots(String item) {
        run("equip mainhand " + item);
        return run("tooltip mainhand").lines().filter(line -> line.startsWith("  |[")).count();
    }

    /**
     * Takes the first stats line mentioning the attribute and returns the text after " = " up to
     * the next space; a missing attribute fails the test with its name as the message.
     */
    private static double stat(String attribute) {
        Matcher matcher = Pattern.compile(Pattern.quote(attribute) + ".* = (\\S+)").matcher(run("stats"));
        assertTrue(matcher.find(), attribute);
        return Double.parseDouble(matcher.group(1));
    }

    /**
     * Only a number with a decimal point matches, so an output like "10.0000" gives 10.0, while a
     * bare "10" would fail the assertion.
     */
    private static double number(String output) {
        Matcher matcher = Pattern.compile("(\\d+\\.\\d+)").matcher(output);
        assertTrue(matcher.find(), output);
        return Double.parseDouble(matcher.group(1));
    }

    /**
     * The count of an item among the drops is within six standard deviations of TRIES rolls at each chance.
     */
    private static void assertRate(String drops, String item, double... chances) {
        // An item missing from the drops counts as 0. That is what an empty chances list expects:
        // mean and variance are both 0, so the count must be exactly 0.
        Matcher matcher = Pattern.compile("(\\d+) " + Pattern.quote(item)).matcher(drops);
        int count = matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
        double mean = 0;
        double variance = 0;
        // Each chance is an independent roll per try, so means and variances add. For a cave
        // spider at 0.08 and 0.02 the mean is 2000 and the variance is 20000 * (0.0736 + 0.0196) =
        // 1864, giving a tolerance of about 259.
        for (double chance : chances) {
            mean += TRIES * chance;
            variance += TRIES * chance * (1 - chance);
        }
        assertEquals(mean, count, 6 * Math.sqrt(variance), drops);
    }

    @Test
    void loadsItemsAttributesTabAndConfig() {
        assertEquals("""
                tab sakes_tool_upgrades:sakes_upgradable_items "Sakes Upgradable Items", icon sakes_tool_upgrades:crystallized_redstone "Crystallized Redstone"
                  sakes_tool_upgrades:crystalline_amalgamation "Crystalline Amalgamation"
                  sakes_tool_upgrades:crystallized_redstone "Crystallized Redstone"
                  sakes_tool_upgrades:envenomed_fang "Envenomed Fang"
                  sakes_tool_upgrades:obsidian_chunk "Obsidian Chunk"
                  sakes_tool_upgrades:envenomed_obsidian_formation "Envenomed Obsidian Formation"
                  sakes_tool_upgrades:rough_diamond "Rough Diamond\"""", run("tab"));
        assertEquals(5, run("stats").lines().filter(line -> line.contains("sakes_tool_upgrades:")).count());
        assertEquals(2, slots("minecraft:iron_pickaxe"));
    }

    @Test
    void configGivesSlotCountsAndFallsBackToDefaults() throws Exception {
        assertEquals(3, slots("minecraft:diamond_chestplate"));
        assertEquals(0, slots("minecraft:wooden_sword"));

        // A list naming only the wooden sword leaves every unlisted item, the iron pickaxe among
        // them, without slots.
        config("[\"minecraft:wooden_sword=2\"]");
        assertEquals(2, slots("minecraft:wooden_sword"));
        assertEquals(0, slots("minecraft:iron_pickaxe"));

        // One entry naming an unknown item makes the whole list fall back to the defaults: the
        // wooden sword loses its two slots and the pickaxe regains its default two.
        config("[\"minecraft:wooden_sword=2\", \"minecraft:no_such_item=1\"]");
        assertEquals(0, slots("minecraft:wooden_sword"));
        assertEquals(2, slots("minecraft:iron_pickaxe"));

        // Upper-case letters are not allowed in an id, so this entry too sends the list back to
        // the defaults.
        config("[\"minecraft:wooden_sword=2\", \"minecraft:Iron_Pickaxe=1\"]");
        assertEquals(0, slots("minecraft:wooden_sword"));
        assertEquals(2, slots("minecraft:iron_pickaxe"));

        // An empty list is accepted as it is, giving no item any slots rather than falling back.
        config("[]");
        assertEquals(0, slots("minecraft:iron_pickaxe"));
    }

    @Test
    void modifierItemTooltipShowsItsStats() {
        run("equip mainhand sakes_tool_upgrades:envenomed_obsidian_formation");
        assertEquals("""
                tooltip of sakes_tool_upgrades:envenomed_obsidian_formation "Envenomed Obsidian Formation"
                  |11% Attack Damage  (green)
                  |-5% Attack Speed  (red)
                  |-10% Mining Speed  (red)
                  |-5% Movement Speed  (red)
                  |0.5s Poison  (green)
                  |9% Damage Spread  (yellow)""", run("tooltip mainhand"));
    }

    @Test
    void slottedItemTooltipShowsOneLineASlot() throws Exception {
        run("equip head minecraft:golden_helmet");
        // The header line ends with a space, and each of the helmet's five default slots adds an
        // empty "[]" line.
        assertEquals("tooltip of minecraft:golden_helmet\n  | " + "\n  |[]  (gray)".repeat(5), run("tooltip head"));

        config("[\"minecraft:stick=2\"]");
        assertEquals("tooltip of minecraft:stick\n  | " + "\n  |[]  (gray)".repeat(2), run("tooltip mainhand"));
    }

    @Test
    void anvilSetsModifiersIntoFreeSlotsUntilFull() {
        run("equip mainhand minecraft:iron_pickaxe");
        // The modifier's name goes into the first free entry of the Slots list, and the second
        // stays "" (free); the anvil charges one level and one item.
        assertTrue(run("anvil mainhand sakes_tool_upgrades:obsidian_chunk")
                .endsWith("Slots:[\"HEAVY\", \"\"]},sakes_tool_upgrades:HasSlotsAdded:1b}, level cost 1, material cost 1"));
        assertTrue(run("tooltip mainhand").endsWith("|[HEAVY]  (gray)\n  |[]  (gray)"));
        assertTrue(run("anvil mainhand sakes_tool_upgrades:rough_diamond").contains("Slots:[\"HEAVY\", \"PROSPECTING\"]"));
        assertEquals("anvil: no result", run("anvil mainhand sakes_tool_upgrades:envenomed_fang"));
    }

    @Test
    void anvilGivesNothingWithoutSlotsOrModifier() {
        assertEquals("anvil: no result", run("anvil mainhand sakes_tool_upgrades:obsidian_chunk"));
        run("equip mainhand minecraft:iron_pickaxe");
        // A stick in the second input is not a modifier, so even a slotted pickaxe gives no
        // result.
        assertEquals("anvil: no result", run("anvil mainhand minecraft:stick"));
    }

    @Test
    void equippedModifiersChangeAttributesOnlyInTheirOwnSlot() {
        run("equip mainhand minecraft:iron_chestplate");
        run("anvil mainhand sakes_tool_upgrades:obsidian_chunk");
        // A chestplate held in the main hand is not in its own slot, so its modifier adds nothing.
        assertEquals(0.0, stat("sakes_tool_upgrades:resistance"));

        run("equip chest minecraft:iron_chestplate");
        run("anvil chest sakes_tool_upgrades:obsidian_chunk");
        assertEquals(0.75, stat("sakes_tool_upgrades:resistance"), 1e-9);
        assertEquals(0.1, stat("minecraft:generic.armor_toughness"), 1e-9);
        assertEquals(1.075, stat("minecraft:generic.attack_damage"), 1e-4);
        assertEquals(0.08, stat("minecraft:generic.movement_speed"), 1e-4);
    }

    @Test
    void hitPoisonsForTwentyTicksASecond() {
        run("equip mainhand minecraft:iron_sword");
        run("anvil mainhand sakes_tool_upgrades:envenomed_fang");
        assertTrue(run("attack minecraft:zombie 5").endsWith("effects: effect.minecraft.poison 20 ticks"));
    }

    @Test
    void resistanceCutsDamageTaken() {
        assertEquals(10.0, number(run("hurt 10")), 1e-4);
        run("equip chest minecraft:iron_chestplate");
        run("anvil chest sakes_tool_upgrades:obsidian_chunk");
        // Expected damage is 10 * 0.96^0.75 ≈ 9.6985: the test treats each point of resistance as
        // a 4% cut, with the 0.75 applied as a power.
        assertEquals(10 * Math.pow(0.96, 0.75), number(run("hurt 10")), 1e-4);
    }

    @Test
    void damageSpreadVariesHitsByWholePercentsNeverBelowOne() {
        run("equip mainhand minecraft:iron_sword");
        run("anvil mainhand sakes_tool_upgrades:envenomed_obsidian_formation");
        Set<Double> dealt = new TreeSet<>();
        for (int i = 0; i < 1000; i++) {
            // Collects the distinct results of 1000 hits of 100. The assertion below needs every
            // one of the 19 whole percents from 91 to 109 to turn up and nothing else, which the
            // test relies on 1000 tries making all but certain.
            dealt.add(number(run("attack minecraft:zombie 100")));
        }
        Set<Double> percents = new TreeSet<>();
        for (int percent = -9; percent <= 9; percent++) {
            percents.add(100.0 + percent);
        }
        assertEquals(percents, dealt);
        for (int i = 0; i < 100; i++) {
            // A 1-damage hit at -9% would be 0.91, so this checks that the floor of 1 holds.
            assertTrue(number(run("attack minecraft:zombie 1")) >= 1);
        }
    }

    @Test
    void miningSpeedMultipliesBreakSpeed() {
        assertTrue(run("mine minecraft:stone 64 0").startsWith("break speed 1.0000"));
        run("equip mainhand minecraft:iron_pickaxe");
        run("anvil mainhand sakes_tool_upgrades:rough_diamond");
        // The rough diamond raises break speed from 1.0000 to 1.0300, a 3% factor.
        assertTrue(run("mine minecraft:stone 64 0").startsWith("break speed 1.0300"));
    }

    @Test
    void blocksDropModifiersAtTheirRates() {
        assertRate(run("mine minecraft:obsidian 64 " + TRIES), "sakes_tool_upgrades:obsidian_chunk", 0.06);
        assertRate(run("mine minecraft:iron_ore 31 " + TRIES), "sakes_tool_upgrades:crystalline_amalgamation", 0.035);
        assertEquals("break speed 1.0000\ndrops: none", run("mine minecraft:coal_ore 32 " + TRIES));
        String redstone = run("mine minecraft:redstone_ore 40 " + TRIES);
        assertRate(redstone, "sakes_tool_upgrades:crystallized_redstone", 0.05);
        // No chances are given, so redstone ore must drop no crystalline amalgamation at all.
        assertRate(redstone, "sakes_tool_upgrades:crystalline_amalgamation");
    }

    @Test
    void creativePlayerGetsNoBlockDrops() {
        run("gamemode creative");
        assertEquals("break speed 1.0000\ndrops: none", run("mine minecraft:redstone_ore 0 " + TRIES));
        assertEquals("break speed 1.0000\ndrops: none", run("mine minecraft:obsidian 0 " + TRIES));
    }

    @Test
    void spidersDropFangsAtTheirRates() {
        assertRate(run("kill minecraft:spider " + TRIES), "sakes_tool_upgrades:envenomed_fang", 0.02);
        // Two chances, because the test expects a cave spider to roll both its own chance and the
        // plain spider's 0.02.
        assertRate(run("kill minecraft:cave_spider " + TRIES), "sakes_tool_upgrades:envenomed_fang", 0.08, 0.02);
        assertEquals("drops: none", run("kill minecraft:zombie " + TRIES));
    }

    @Test
    void blastedDiamondOreDropsRoughDiamonds() {
        assertRate(run("explode minecraft:diamond_ore " + TRIES), "sakes_tool_upgrades:rough_diamond", 0.15);
        assertEquals("drops: none", run("explode minecraft:stone " + TRIES));
    }
}
