// Stand-in for the game itself, a single-player client running Forge: it loads one mod's jar (or classes folder)
// as Forge finds it in mods/, then reads the commands of shared/JOBS.md, one a line, and prints what came back.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Runs the mod's startup in one fixed order and then turns each command into the events the game
 * would fire. It leaves out the game's own effects, so breaking blocks, deaths, explosions and
 * anvil uses yield only what the mod's handlers do.
 */
public class Host {
    private static final TooltipFlag NORMAL = new TooltipFlag() {};
    /** The break speed the game would compute before the event; one, as the block and tool are not modelled. */
    private static final float BASE_BREAK_SPEED = 1.0f;

    private final Map<String, Block> blocks = new HashMap<>();
    private final Map<String, EntityType<? extends LivingEntity>> entityTypes = new HashMap<>();
    private final ForgeRegistry<CreativeModeTab> creativeModeTabs = new ForgeRegistry<>(Registries.f_279569_);
    private final IEventBus modBus = new EventBus();
    private final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
    private final Path gameDirectory;
    private final String modId;
    private final JsonObject language;
    private final Level level = new Level();
    private final Player player;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public Host(Path mod, Path gameDirectory) throws Exception {
        this.gameDirectory = gameDirectory;
        addVanillaContent();

        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Host.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException(mod + " holds no @Mod class"));
        modId = modClass.getAnnotation(Mod.class).value();
        Path modsToml = root.resolve("META-INF/mods.toml");
        if (!Files.exists(modsToml) || new TomlParser().parse(modsToml, FileNotFoundAction.THROW_ERROR).<List<Config>>get("mods")
                .stream().noneMatch(entry -> modId.equals(entry.get("modId")))) {
            throw new IllegalStateException(mod + " has no META-INF/mods.toml naming the mod " + modId);
        }
        Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
        language = Files.exists(lang) ? JsonParser.parseString(Files.readString(lang)).getAsJsonObject() : new JsonObject();

        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid field is not checked here; Forge registers such a class only for the mod
            // its annotation names, or for its own mod when none is named.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Only these three registries get a RegisterEvent here, items first; the game fires one
        // for each registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ATTRIBUTES));
        modBus.post(new RegisterEvent(creativeModeTabs));
        loadConfigs(new ModConfigEvent.Loading());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        player = EntityType.f_20532_.create(level);
    }

    /**
     * The game's own content that the commands use: tools and armour, a stick, some blocks and entities, and the
     * attributes the mod changes, with the player's base values.
     */
    private void addVanillaContent() {
        for (String tier : List.of("stone", "iron", "diamond", "netherite", "golden")) {
            for (String tool : List.of("pickaxe", "axe", "sword", "hoe", "shovel")) {
                addItem(tier + "_" + tool, new Item.Properties().wearable(EquipmentSlot.MAINHAND));
            }
        }
        for (String tier : List.of("chainmail", "iron", "diamond", "netherite", "golden")) {
            Map.of("helmet", EquipmentSlot.HEAD, "chestplate", EquipmentSlot.CHEST, "leggings", EquipmentSlot.LEGS, "boots", EquipmentSlot.FEET)
                    .forEach((piece, slot) -> addItem(tier + "_" + piece, new Item.Properties().wearable(slot)));
        }
        addItem("wooden_sword", new Item.Properties().wearable(EquipmentSlot.MAINHAND));
        addItem("stick", new Item.Properties());

        blocks.put("minecraft:stone", new Block());
        blocks.put("minecraft:obsidian", new Block(Tags.Blocks.OBSIDIAN));
        blocks.put("minecraft:coal_ore", new Block(Tags.Blocks.ORES));
        blocks.put("minecraft:iron_ore", new Block(Tags.Blocks.ORES));
        blocks.put("minecraft:redstone_ore", new Block(Tags.Blocks.ORES, Tags.Blocks.ORES_REDSTONE));
        blocks.put("minecraft:diamond_ore", new Block(Tags.Blocks.ORES, Tags.Blocks.ORES_DIAMOND));

        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.attack_damage"), Attributes.f_22281_);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.attack_speed"), Attributes.f_22283_);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.armor_toughness"), Attributes.f_22285_);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic.movement_speed"), Attributes.f_22279_);
        EntityType.f_20532_.addAttribute(Attributes.f_22281_, 1.0);
        EntityType.f_20532_.addAttribute(Attributes.f_22283_, 4.0);
        EntityType.f_20532_.addAttribute(Attributes.f_22285_, 0.0);
        EntityType.f_20532_.addAttribute(Attributes.f_22279_, 0.1);

        entityTypes.put("minecraft:player", EntityType.f_20532_);
        entityTypes.put("minecraft:zombie", new EntityType<>(LivingEntity::new));
        entityTypes.put("minecraft:spider", new EntityType<>(Spider::new));
        entityTypes.put("minecraft:cave_spider", new EntityType<>(CaveSpider::new));
    }

    private static void addItem(String name, Item.Properties properties) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(properties));
    }

    /**
     * Loads each config the mod registered from config/MODID-TYPE.toml under the game directory, its defaults
     * where there is no such file, then tells the mod.
     */
    private void loadConfigs(ModConfigEvent event) {
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : context.getConfigs().entrySet()) {
            Path file = gameDirectory.resolve("config").resolve(modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
            config.getValue().acceptConfig(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
        }
        modBus.post(event);
    }

    public String run(String line) {
        String[] given = line.trim().split("\\s+");
        String[] words = Arrays.copyOf(given, Math.max(given.length, 4));
        Arrays.fill(words, given.length, words.length, "");
        try {
            return switch (words[0]) {
                case "tab" -> tab();
                case "equip" -> equip(slot(words[1]), item(words[2]));
                case "tooltip" -> tooltip(stackIn(slot(words[1])));
                case "anvil" -> anvil(slot(words[1]), item(words[2]));
                case "stats" -> stats();
                case "attack" -> attack(parse(entityTypes::get, words[1], "entity"), parse(Float::valueOf, words[2], "damage"));
                case "hurt" -> hurt(parse(Float::valueOf, words[1], "damage"));
                case "mine" -> mine(parse(blocks::get, words[1], "block"), parse(Integer::valueOf, words[2], "height"),
                        parse(Integer::valueOf, words[3], "count"));
                case "kill" -> kill(parse(entityTypes::get, words[1], "entity"), parse(Integer::valueOf, words[2], "count"));
                case "explode" -> explode(parse(blocks::get, words[1], "block"), parse(Integer::valueOf, words[2], "count"));
                case "gamemode" -> gamemode(parse(Map.of("survival", false, "creative", true)::get, words[1], "game mode"));
                case "reload" -> reload();
                default -> throw new BadCommand("bad command: " + line.trim());
            };
        } catch (BadCommand e) {
            return e.getMessage();
        }
    }

    private static <T> T parse(Function<String, T> parser, String word, String kind) {
        try {
            T value = parser.apply(word);
            if (value != null) {
                return value;
            }
        } catch (IllegalArgumentException e) {
            // reported below
        }
        throw new BadCommand("bad " + kind + ": " + word);
    }

    private static EquipmentSlot slot(String word) {
        return parse(name -> EquipmentSlot.valueOf(name.toUpperCase(Locale.ROOT)), word, "slot");
    }

    private static Item item(String word) {
        return parse(id -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), word, "item");
    }

    private ItemStack stackIn(EquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        if (stack == null) {
            throw new BadCommand("nothing in " + slot.name().toLowerCase(Locale.ROOT));
        }
        return stack;
    }

    private String tab() {
        StringBuilder out = new StringBuilder();
        for (CreativeModeTab tab : creativeModeTabs.getValues()) {
            out.append("tab ").append(creativeModeTabs.getKey(tab)).append(" \"").append(text(tab.getDisplayName()))
                    .append("\", icon ").append(name(tab.getIconItem().m_41720_()));
            tab.getDisplayItems().forEach(item -> out.append("\n  ").append(name(item)));
        }
        return out.toString();
    }

    private String equip(EquipmentSlot slot, Item item) {
        equipment.put(slot, new ItemStack(item));
        updateAttributes();
        return "equipped " + slot.name().toLowerCase(Locale.ROOT) + ": " + name(item);
    }

    private String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, lines, NORMAL);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        return "tooltip of " + name(stack.m_41720_()) + lines.stream().map(line -> "\n  |" + text(line)).collect(Collectors.joining());
    }

    /**
     * Left the stack in the slot, right a new stack of the item, as the anvil fires the event once both are in; a
     * result is taken into the slot.
     */
    private String anvil(EquipmentSlot slot, Item item) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(stackIn(slot), new ItemStack(item));
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return "anvil: cancelled";
        }
        // Without an output from a handler, the game goes on to its own repair and combine logic;
        // here there is simply no result.
        if (event.getOutput() == null) {
            return "anvil: no result";
        }
        equipment.put(slot, event.getOutput());
        updateAttributes();
        return "anvil: " + name(event.getOutput().m_41720_()) + " " + event.getOutput().m_41783_() + ", level cost "
                + event.getCost() + ", material cost " + event.getMaterialCost();
    }

    /**
     * As the game does on an equipment change: the modifiers every equipped stack gives in its slot, anew.
     */
    private void updateAttributes() {
        ForgeRegistries.ATTRIBUTES.getValues().stream().map(player::m_21051_).filter(instance -> instance != null)
                .forEach(AttributeInstance::removeModifiers);
        equipment.forEach((slot, stack) -> {
            ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, slot);
            MinecraftForge.EVENT_BUS.post(event);
            event.getModifiers().forEach(modifier -> {
                AttributeInstance instance = player.m_21051_(modifier.getKey());
                if (instance != null) {
                    instance.addModifier(modifier.getValue());
                }
            });
        });
    }

    private String stats() {
        StringBuilder out = new StringBuilder("player attributes");
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            AttributeInstance instance = player.m_21051_(attribute);
            if (instance != null) {
                out.append("\n  ").append(named(ForgeRegistries.ATTRIBUTES.getKey(attribute), attribute.getDescriptionId()))
                        .append(" = ").append(format(instance.m_22135_()));
            }
        }
        return out.toString();
    }

    private String attack(EntityType<? extends LivingEntity> type, float damage) {
        LivingEntity target = type.create(level);
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target))) {
            return "attack cancelled";
        }
        // No LivingAttackEvent is fired between these two, as the game does, and the amount left
        // after handlers is only reported, not applied.
        LivingHurtEvent event = new LivingHurtEvent(target, new DamageSource(player), damage);
        MinecraftForge.EVENT_BUS.post(event);
        String effects = target.getActiveEffects().stream()
                .map(effect -> effect.getEffect().getDescriptionId() + " " + effect.getDuration() + " ticks")
                .collect(Collectors.joining(", "));
        return "damage dealt " + format(event.getAmount()) + ", effects: " + (effects.isEmpty() ? "none" : effects);
    }

    private String hurt(float damage) {
        LivingHurtEvent event = new LivingHurtEvent(player, new DamageSource(entityTypes.get("minecraft:zombie").create(level)), damage);
        MinecraftForge.EVENT_BUS.post(event);
        return "damage taken " + format(event.getAmount());
    }

    private String mine(Block block, int y, int count) {
        // One speed event serves the whole command, with no block. The game asks for the speed of
        // the block being mined again and again while it is dug.
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, BASE_BREAK_SPEED);
        MinecraftForge.EVENT_BUS.post(speed);
        for (int i = 0; i < count; i++) {
            // The blocks are not placed or removed, and nothing drops by itself; only what
            // handlers add to the level shows up in the drops.
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(i, y, 0), block.defaultBlockState(), player));
        }
        return "break speed " + format(speed.getNewSpeed()) + "\n" + drops();
    }

    private String kill(EntityType<? extends LivingEntity> type, int count) {
        for (int i = 0; i < count; i++) {
            // Each death has no damage source and brings no loot of its own; the game drops the
            // entity's loot after this event.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(type.create(level)));
        }
        return drops();
    }

    private String explode(Block block, int count) {
        List<BlockPos> affected = IntStream.range(0, count).mapToObj(i -> new BlockPos(i, 0, 0)).toList();
        affected.forEach(pos -> level.setBlock(pos, block.defaultBlockState()));
        // The blocks are placed but never destroyed, and nothing drops unless a handler adds it;
        // the game removes the affected blocks after this event.
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, affected));
        return drops();
    }

    /**
     * The stacks dropped into the level since the last command, counted by item.
     */
    private String drops() {
        Map<String, Integer> counts = new TreeMap<>();
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ItemEntity drop) {
                counts.merge(ForgeRegistries.ITEMS.getKey(drop.getItem().m_41720_()).toString(), 1, Integer::sum);
            }
        }
        level.getEntities().clear();
        return "drops: " + (counts.isEmpty() ? "none"
                : counts.entrySet().stream().map(count -> count.getValue() + " " + count.getKey()).collect(Collectors.joining(", ")));
    }

    private String gamemode(boolean creative) {
        player.setCreative(creative);
        return "game mode " + (creative ? "creative" : "survival");
    }

    private String reload() {
        // Fired on command here; Forge fires it when the config file changes on disk.
        loadConfigs(new ModConfigEvent.Reloading());
        return "config reloaded";
    }

    private String name(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return named(id, "item." + id.toString().replace(':', '.'));
    }

    private String named(ResourceLocation id, String langKey) {
        return language.has(langKey) ? id + " \"" + translate(langKey) + "\"" : id.toString();
    }

    private String translate(String key) {
        return language.has(key) ? language.get(key).getAsString() : key;
    }

    private String text(Component component) {
        String color = component.getColor() == null ? "" : "  (" + component.getColor().name().toLowerCase(Locale.ROOT) + ")";
        return component.getString(this::translate) + color;
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.4f", value);
    }

    private static class BadCommand extends RuntimeException {
        BadCommand(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws Exception {
        Host host;
        try {
            host = new Host(Path.of(args[0]), Path.of(""));
        } catch (IllegalStateException e) {
            System.err.println(e.getMessage());
            System.exit(1);
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim() + "\n" + host.run(line));
            }
        }
    }
}
