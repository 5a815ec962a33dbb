// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    private static final Map<String, Block> registry = new LinkedHashMap<String, Block>();

    protected IIcon field_149761_L;
    private String unlocalizedName = "tile.null";

    /**
     * The material is ignored here, whereas the game's block keeps it and derives properties from
     * it.
     */
    public Block(Material material) {
    }

    /** Stand-in registry: the name given to GameRegistry, prefixed with the mod id. */
    public static void register(String name, Block block) {
        registry.put(name, block);
    }

    /** A block by its registered name, with or without the "modid:" prefix. */
    public static Block byName(String name) {
        for (Map.Entry<String, Block> entry : registry.entrySet()) {
            if (entry.getKey().equals(name) || entry.getKey().endsWith(":" + name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static String nameOf(Block block) {
        for (Map.Entry<String, Block> entry : registry.entrySet()) {
            if (entry.getValue() == block) {
                return entry.getKey();
            }
        }
        return block.unlocalizedName;
    }

    public static List<String> registeredNames() {
        return new ArrayList<String>(registry.keySet());
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = "tile." + name;
        return this;
    }

    public String func_149732_F() {
        return StatCollector.func_74838_a(unlocalizedName + ".name");
    }

    /**
     * The tab is dropped, unlike the game, which stores it for the creative inventory.
     */
    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    protected String func_149641_N() {
        return "MISSING_ICON_BLOCK_" + unlocalizedName;
    }

    public boolean func_149744_f() {
        return false;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_149714_e(World world, int x, int y, int z, int meta) {
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    public void func_149725_f(World world, int x, int y, int z, int meta) {
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbour) {
    }

    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(func_149641_N());
    }
}
