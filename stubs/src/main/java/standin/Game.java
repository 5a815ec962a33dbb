// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: the host's part of a
// single player game, with a server world and the client's copy, one player in each.
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;

/**
 * Drives a single player game for tests: two worlds and two players, mods loaded through
 * reflection, world state kept in a flat file of block records, and block placing, breaking,
 * clicking, GUI input, ticks and text dumps run directly against the worlds.
 */
public class Game {
    public static Game current;
    public static PrintStream out = System.out;

    public final World serverWorld = new World(false);
    public final World clientWorld = new World(true);
    public final EntityPlayer serverPlayer = new EntityPlayer(serverWorld);
    public final EntityPlayer clientPlayer = new EntityPlayer(clientWorld);
    public final Minecraft mc = new Minecraft(clientWorld);
    private final List<Object> mods = new ArrayList<Object>();
    private final List<ClassLoader> loaders = new ArrayList<ClassLoader>();
    private final Map<String, String> lang = new HashMap<String, String>();
    private final Map<String, BufferedImage> images = new HashMap<String, BufferedImage>();
    private String loadingModId = "minecraft";
    private int mouseX;
    private int mouseY;

    public Game() throws IOException {
        current = this;
        readLang(Game.class.getClassLoader(), "minecraft");
        serverWorld.connectClient(clientWorld);
        standAt(0.5, 65, 0.5);
    }

    private void standAt(double x, double y, double z) {
        for (EntityPlayer player : new EntityPlayer[] {serverPlayer, clientPlayer}) {
            player.field_70165_t = x;
            player.field_70163_u = y;
            player.field_70161_v = z;
        }
    }

    public static void print(String line) {
        out.println(line);
    }

    /** What the game logs of a missing texture, name or tile entity. */
    public static void report(String what) {
        print("missing: " + what);
    }

    public String loadingModId() {
        return loadingModId;
    }

    /** Loads a mod as Forge does: its lang file, then pre-init with its source file, init and post-init. */
    public Object loadMod(Class<?> modClass, File source) throws Exception {
        // Each mod runs all three phases before the next mod loads, unlike Forge, which runs
        // pre-init for every mod, then init for every mod, then post-init.
        loadingModId = modClass.getAnnotation(Mod.class).modid();
        ClassLoader loader = modClass.getClassLoader();
        loaders.add(loader);
        readLang(loader, loadingModId.toLowerCase());
        Object mod = modClass.newInstance();
        mods.add(mod);
        fire(mod, new FMLPreInitializationEvent(source));
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLPostInitializationEvent());
        return mod;
    }

    private void readLang(ClassLoader loader, String domain) throws IOException {
        Enumeration<URL> langFiles = loader.getResources("assets/" + domain + "/lang/en_US.lang");
        while (langFiles.hasMoreElements()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(langFiles.nextElement().openStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.startsWith("#")) {
                    lang.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
            reader.close();
        }
    }

    private void fire(Object mod, FMLEvent event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
    }

    /** The client registers the blocks' icons; the server starts and loads the world file, if any. */
    public void start(File worldFile) throws Exception {
        TextureMap textureMap = new TextureMap();
        for (String name : Block.registeredNames()) {
            if (!name.startsWith("minecraft:")) {
                Block.byName(name).func_149651_a(textureMap);
            }
        }
        for (Object mod : mods) {
            fire(mod, new FMLServerStartingEvent());
        }
        // The world file is this class's own stream of block records read to end of file, not the
        // game's region and NBT save format.
        if (worldFile != null && worldFile.exists()) {
            DataInputStream in = new DataInputStream(new FileInputStream(worldFile));
            try {
                while (true) {
                    String name = in.readUTF();
                    int x = in.readInt();
                    int y = in.readInt();
                    int z = in.readInt();
                    int meta = in.readByte();
                    serverWorld.change(x, y, z, Block.byName(name), meta);
                    if (in.readBoolean()) {
                        TileEntity entity = TileEntity.func_145827_c(NBTTagCompound.read(in));
                        if (entity != null) {
                            serverWorld.func_147455_a(x, y, z, entity);
                        }
                    }
                    serverWorld.sendToClient(x, y, z);
                }
            } catch (EOFException end) {
                in.close();
            }
        }
        for (World world : new World[] {serverWorld, clientWorld}) {
            for (Chunk chunk : world.loadedChunks()) {
                MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
            }
        }
    }

    /** The server stops and saves the world file, if any. */
    public void stop(File worldFile) throws Exception {
        for (Object mod : mods) {
            fire(mod, new FMLServerStoppingEvent());
        }
        if (worldFile != null) {
            DataOutputStream file = new DataOutputStream(new FileOutputStream(worldFile));
            for (Chunk chunk : serverWorld.loadedChunks()) {
                for (int i = 0; i < 16 * 256 * 16; i++) {
                    int x = chunk.field_76635_g * 16 + (i & 15);
                    int y = i >> 8;
                    int z = chunk.field_76647_h * 16 + ((i >> 4) & 15);
                    Block block = serverWorld.func_147439_a(x, y, z);
                    if (block != Blocks.field_150350_a) {
                        file.writeUTF(Block.nameOf(block));
                        file.writeInt(x);
                        file.writeInt(y);
                        file.writeInt(z);
                        file.writeByte(serverWorld.func_72805_g(x, y, z));
                        TileEntity entity = serverWorld.func_147438_o(x, y, z);
                        file.writeBoolean(entity != null);
                        if (entity != null) {
                            NBTTagCompound compound = new NBTTagCompound();
                            entity.func_145841_b(compound);
                            compound.write(file);
                        }
                    }
                }
            }
            file.close();
        }
    }

    public void loadImage(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (!images.containsKey(path)) {
            BufferedImage image = null;
            for (ClassLoader loader : loaders) {
                URL url = loader.getResource(path);
                if (url != null) {
                    try {
                        image = ImageIO.read(url);
                    } catch (IOException e) {
                        image = null;
                    }
                    break;
                }
            }
            if (image == null) {
                report("texture " + location);
            }
            images.put(path, image);
        }
    }

    public String translate(String key) {
        String text = lang.get(key);
        if (text == null) {
            report("name " + key);
            return key;
        }
        return text;
    }

    private static Block block(String name) {
        Block block = Block.byName(name);
        if (block == null) {
            throw new IllegalArgumentException("no block " + name);
        }
        return block;
    }

    /** What the game's ItemBlock does on the server when the player places the block. */
    public void place(String name, int x, int y, int z, float yaw) {
        Block block = block(name);
        serverPlayer.field_70177_z = yaw;
        clientPlayer.field_70177_z = yaw;
        // Metadata is always 0 and the block's onBlockPlaced hook is never called, so metadata it
        // would choose from the side and hit point is lost; onBlockPlacedBy and onPostBlockPlaced
        // still run.
        serverWorld.func_147465_d(x, y, z, block, 0, 3);
        block.func_149689_a(serverWorld, x, y, z, serverPlayer, new ItemStack(block));
        block.func_149714_e(serverWorld, x, y, z, 0);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, y, z, serverWorld, block, serverWorld.func_72805_g(x, y, z), serverPlayer));
    }

    /** Places redstone wire at the level, or sets the level of the wire that is there. */
    public void wire(int x, int y, int z, int level) {
        if (serverWorld.func_147439_a(x, y, z) == Blocks.field_150488_af) {
            serverWorld.func_72921_c(x, y, z, level, 3);
        } else {
            serverWorld.func_147465_d(x, y, z, Blocks.field_150488_af, level, 3);
            MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, y, z, serverWorld, Blocks.field_150488_af, level, serverPlayer));
        }
    }

    public void breakBlock(int x, int y, int z) {
        Block block = serverWorld.func_147439_a(x, y, z);
        int meta = serverWorld.func_72805_g(x, y, z);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, serverWorld, block, meta, serverPlayer));
        // Nothing is dropped or harvested here, unlike a survival break in the game.
        serverWorld.func_147468_f(x, y, z);
        block.func_149725_f(serverWorld, x, y, z, meta);
    }

    /** A right-click by the player, who first walks onto the block: the client's world first, then the server's; returns the screen that opened. */
    public GuiScreen use(int x, int y, int z) {
        standAt(x + 0.5, y + 1, z + 0.5);
        // Both sides are called directly with side 1 and a fixed hit point, with no packet between
        // them, and the client's return value does not decide whether the server side is called.
        clientWorld.func_147439_a(x, y, z).func_149727_a(clientWorld, x, y, z, clientPlayer, 1, 0.5f, 1.0f, 0.5f);
        serverWorld.func_147439_a(x, y, z).func_149727_a(serverWorld, x, y, z, serverPlayer, 1, 0.5f, 1.0f, 0.5f);
        return mc.field_71462_r;
    }

    /** Presses the mouse on the open screen's control (1 is the first) at the fraction of its track, and releases it. */
    public void slide(int control, float fraction) throws Exception {
        GuiButton button = (GuiButton) mc.field_71462_r.field_146292_n.get(control - 1);
        mouseX = button.field_146128_h + 4 + Math.round(fraction * (button.field_146120_f - 8));
        mouseY = button.field_146129_i + button.field_146121_g / 2;
        mouse("func_73864_a", mouseX, mouseY);
        // Only press and release are sent, with no drag calls between them, so a control that
        // updates only while dragged sees a single click at the target point.
        mouse("func_146286_b", mouseX, mouseY);
    }

    private void mouse(String name, int x, int y) throws Exception {
        Method method = GuiScreen.class.getDeclaredMethod(name, int.class, int.class, int.class);
        method.setAccessible(true);
        try {
            method.invoke(mc.field_71462_r, x, y, 0);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    public void close() {
        mc.func_147108_a(null);
    }

    /** Player ticks, client and server, 50 ms apart. */
    public void tick(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            for (EntityPlayer player : new EntityPlayer[] {serverPlayer, clientPlayer}) {
                // Only player tick events are posted, both sides on one thread; the game also
                // posts server, client and world ticks, which never happen here.
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            Thread.sleep(50);
        }
    }

    /** The open screen as text: what it draws, then each control's label, its knob and whether it is disabled. */
    public String screenText() {
        GuiScreen screen = mc.field_71462_r;
        if (screen == null) {
            return "no screen";
        }
        mc.field_71466_p.drawn.clear();
        screen.func_73863_a(mouseX, mouseY, 0.0f);
        StringBuilder text = new StringBuilder("screen: " + String.join(" | ", mc.field_71466_p.drawn));
        for (int i = 0; i < screen.field_146292_n.size(); i++) {
            GuiButton button = (GuiButton) screen.field_146292_n.get(i);
            text.append("\n  ").append(i + 1).append(". ").append(button.field_146126_j);
            if (button.knob != null) {
                text.append(String.format(" [knob %.2f]", button.knob));
            }
            if (!button.field_146124_l) {
                text.append(" (disabled)");
            }
        }
        return text.toString();
    }

    /** The client world's blocks in the box, with their metadata and tile entity data. */
    public String show(int x1, int y1, int z1, int x2, int y2, int z2) {
        StringBuilder text = new StringBuilder();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    Block block = clientWorld.func_147439_a(x, y, z);
                    if (block != Blocks.field_150350_a) {
                        text.append(x + " " + y + " " + z + " " + Block.nameOf(block) + " meta " + clientWorld.func_72805_g(x, y, z));
                        TileEntity entity = clientWorld.func_147438_o(x, y, z);
                        if (entity != null) {
                            NBTTagCompound compound = new NBTTagCompound();
                            entity.func_145841_b(compound);
                            text.append(" " + compound);
                        }
                        text.append("\n");
                    }
                }
            }
        }
        return text.length() == 0 ? "only air" : text.toString().trim();
    }

    /** Each mod's creative tab: its name, icon, icon damage and items in order. */
    @SuppressWarnings("unchecked")
    public String tabs() {
        StringBuilder text = new StringBuilder();
        for (CreativeTabs tab : CreativeTabs.tabs.subList(1, CreativeTabs.tabs.size())) {
            Item icon = tab.func_78016_d();
            text.append("tab " + tab.func_78024_c() + ": icon " + icon.func_77653_i(new ItemStack(icon, 1, tab.func_151243_f()))
                    + ", damage " + tab.func_151243_f() + "\n");
            List<ItemStack> items = new ArrayList<ItemStack>();
            tab.func_78018_a(items);
            for (ItemStack stack : items) {
                text.append("  " + stack.func_77973_b().func_77653_i(stack) + "\n");
            }
        }
        return text.toString().trim();
    }

    /** The item's tooltip: its name, then the lines the item adds. */
    @SuppressWarnings("unchecked")
    public List<String> tooltip(String name) {
        ItemStack stack = new ItemStack(block(name));
        List<String> lines = new ArrayList<String>();
        lines.add(stack.func_77973_b().func_77653_i(stack));
        stack.func_77973_b().func_77624_a(stack, clientPlayer, lines, false);
        return lines;
    }
}
