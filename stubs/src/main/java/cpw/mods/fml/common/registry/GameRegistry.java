// Stand-in for the game (Minecraft 1.7.10 with Forge), not the game itself: only what the mod calls.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import standin.Game;

public class GameRegistry {
    /** Registers the block as "modid:name" and creates its item from the item class. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        Block.register(Game.current.loadingModId() + ":" + name, block);
        try {
            Item.registerBlockItem(block, itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }
}
