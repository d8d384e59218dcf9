// Stand-in for the game's dedicated server with Forge's mod loading, as one console program. It
// loads the add-on as Forge does (found by its META-INF/mods.toml on the class path), logs in the
// players named on its command line (Name[:oplevel], op level 4 by default), runs each line of
// standard input as the README's table says, and at the end of input logs everyone out.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.mcreator.bleachvibes.BleachVibesMod;
import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.block.AdvancedReishiCollectorBlock;
import net.mcreator.bleachvibes.block.ReishiCollectorBlock;
import net.mcreator.bleachvibes.block.SpiritualHotSpringBlock;
import net.mcreator.bleachvibes.potion.VolstandigEffectPotionEffect;
import net.mcreator.bleachvibes.procedures.ChatProcedure;
import net.mcreator.bleachvibes.procedures.ReishiPressureProcedure;
import net.mcreator.bleachvibes.procedures.ZanpakutoTypeGeneratorProcedure;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Console {
    private static boolean modsLoaded;
    public final MinecraftServer server;
    /**
     * Entities stay here after logout, so a returning name keeps its variables, but only for this
     * run; a real server reloads its players from saved world data instead.
     */
    private final Map<String, ServerPlayerEntity> knownPlayers = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out);
        for (String player : args) {
            console.login(player);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            console.run(line);
        }
        for (String player : new ArrayList<>(console.server.players.keySet())) {
            console.logout(player);
        }
    }

    public Console(PrintStream out) throws Exception {
        synchronized (Console.class) {
            if (!modsLoaded) {
                loadMods();
                modsLoaded = true;
            }
        }
        server = new MinecraftServer(out);
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
    }

    /** Forge's part: constructs each @Mod class and registers each subscriber class on its bus. */
    private static void loadMods() throws Exception {
        // The game's and the host mod's own content registers as its classes load.
        for (Class<?> content : Arrays.asList(Blocks.class, Items.class, BleachVibesMod.class, ReishiCollectorBlock.class,
                AdvancedReishiCollectorBlock.class, SpiritualHotSpringBlock.class, VolstandigEffectPotionEffect.class, Effects.class)) {
            Class.forName(content.getName());
        }
        URI modsToml = ClassLoader.getSystemResource("META-INF/mods.toml").toURI();
        if (modsToml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(modsToml, Collections.<String, Object>emptyMap());
        }
        Path root = Paths.get(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList())) {
                // Only classes that name Forge's @Mod annotations are loaded, so mixin classes never are.
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length())));
                }
            }
        }
        for (Class<?> modClass : classes) {
            if (modClass.isAnnotationPresent(Mod.class)) {
                modClass.getConstructor().newInstance();
            }
        }
        EventBus modBus = new EventBus();
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Only the particle-type registry gets a Register event here; Forge posts one for each
        // registry, so mod-bus handlers for blocks, items or effects never run.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.PARTICLE_TYPES));
    }

    /** Runs one console line; a line that fails prints its error and the console goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "tick":
                    // Time moves only through this command; a real server ticks by itself about 20
                    // times a second.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                    }
                    break;
                case "block":
                    BlockPos pos = position(words, 1);
                    if (words.length > 4) {
                        server.world.func_180501_a(pos, registered(ForgeRegistries.BLOCKS, words[4]).func_176223_P(), 3);
                    }
                    TileEntity tileEntity = server.world.func_175625_s(pos);
                    server.print("block", pos + " " + server.world.func_180495_p(pos).func_177230_c().getRegistryName()
                            + (tileEntity == null ? "" : " " + tileEntity.getTileData()));
                    break;
                case "toss":
                    online(words[1]);
                    ItemEntity item = new ItemEntity(server.world, position(words, 3), new ItemStack(registered(ForgeRegistries.ITEMS, words[2])));
                    // The result of the post is ignored, unlike the game, which drops the item
                    // only when the event is not cancelled.
                    MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item));
                    server.print("toss", words[1] + " tossed " + words[2] + " to " + item.func_233580_cy_());
                    break;
                case "use":
                    ServerPlayerEntity user = online(words[1]);
                    boolean holding = words.length > 5 && !words[5].equals("sneak");
                    user.mainHand = holding ? new ItemStack(registered(ForgeRegistries.ITEMS, words[5])) : ItemStack.EMPTY;
                    user.sneaking = words[words.length - 1].equals("sneak");
                    BlockPos clicked = position(words, 2);
                    // A click that is not cancelled ends here; unlike the game, the block's own
                    // right-click action is never run.
                    boolean canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(user, Hand.MAIN_HAND, clicked));
                    server.print("use", words[1] + " right-clicked " + clicked + (canceled ? ": cancelled" : ": passed on to the block"));
                    break;
                case "effect":
                    online(words[1]).effects.put(registered(ForgeRegistries.POTIONS, words[2]),
                            new int[] {Integer.parseInt(words[3]), Integer.parseInt(words[4])});
                    server.print("effect", words[1] + " has " + words[2] + " " + words[3] + " for " + words[4] + " ticks");
                    break;
                case "health":
                    ServerPlayerEntity patient = online(words[1]);
                    if (words.length > 2) {
                        patient.health = Float.parseFloat(words[2]);
                    }
                    server.print("health", words[1] + " " + patient.health);
                    break;
                case "login":
                    login(words[1]);
                    break;
                case "logout":
                    logout(words[1]);
                    break;
                default:
                    if (line.trim().startsWith("/")) {
                        server.func_195571_aL().func_197059_a(server.func_195573_aM(), line.trim());
                        break;
                    }
                    ServerPlayerEntity player = online(words[0]);
                    String rest = line.trim().substring(words[0].length()).trim();
                    if (rest.startsWith("/")) {
                        server.func_195571_aL().func_197059_a(player.func_195051_bN(), rest);
                    } else {
                        chat(player, rest);
                    }
            }
        } catch (RuntimeException e) {
            server.print("host", "ERROR: " + e);
        }
    }

    private void tick() {
        server.world.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, server.world));
        for (ServerPlayerEntity player : new ArrayList<>(server.players.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            // The host mod's reishi pressure, once a second for each player.
            if (server.world.gameTime % 20 == 0) {
                ReishiPressureProcedure.executeProcedure(dependencies(player));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, server.world));
    }

    /** Logs in a player, Name[:oplevel]; a player new to the server gets new host mod variables. */
    public void login(String player) {
        String name = player.split(":")[0];
        ServerPlayerEntity entity = knownPlayers.computeIfAbsent(name, key -> {
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + key).getBytes(StandardCharsets.UTF_8)), key);
            // Without a level the player gets 4, the highest op level; a real server gives players
            // not listed as operators no operator rights.
            ServerPlayerEntity created = new ServerPlayerEntity(server, profile, player.contains(":") ? Integer.parseInt(player.split(":")[1]) : 4);
            created.capabilities.put(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, new BleachVibesModVariables.PlayerVariables());
            return created;
        });
        server.players.put(name, entity);
        server.print("all", name + " joined the game");
        if (entity.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).zanpakuto_type == 0) {
            ZanpakutoTypeGeneratorProcedure.executeProcedure(dependencies(entity));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(entity));
    }

    private void logout(String name) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(online(name)));
        server.players.remove(name);
        server.print("all", name + " left the game");
    }

    private void chat(ServerPlayerEntity player, String text) {
        String name = player.func_146103_bH().getName();
        server.print("all", "<" + name + "> " + text);
        // No ServerChatEvent is posted, though Forge posts one for each chat line; here the line
        // reaches only the host mod's chat procedure.
        Map<String, Object> dependencies = dependencies(player);
        dependencies.put("text", new StringTextComponent(text));
        ChatProcedure.executeProcedure(dependencies);
    }

    private ServerPlayerEntity online(String name) {
        ServerPlayerEntity player = server.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    private static Map<String, Object> dependencies(ServerPlayerEntity player) {
        Map<String, Object> dependencies = new HashMap<>();
        dependencies.put("entity", player);
        return dependencies;
    }

    private static BlockPos position(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static <V extends ForgeRegistryEntry<V>> V registered(ForgeRegistry<V> registry, String id) {
        V value = registry.getValue(new ResourceLocation(id));
        if (value == null) {
            throw new IllegalArgumentException("Unknown id " + id);
        }
        return value;
    }
}
