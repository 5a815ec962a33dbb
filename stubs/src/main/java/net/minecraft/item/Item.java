// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;

public class Item {
    private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

    /** Stand-in: the item that GameRegistry made for a block. */
    public static void registerBlockItem(Block block, Item item) {
        blockItems.put(block, item);
    }

    public static Item func_150898_a(Block block) {
        return blockItems.get(block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    @SuppressWarnings("rawtypes")
    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
    }

    public String func_77653_i(ItemStack stack) {
        return "item";
    }
}
