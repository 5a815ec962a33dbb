/*
 * Container for a note-mapper screen: it keeps the given TileEntityNoteMapper and lets that entity
 * decide whether a player may use it.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerNoteMapper extends Container {
    private TileEntityNoteMapper tileEntity;

    public ContainerNoteMapper(InventoryPlayer invPlayer, TileEntityNoteMapper entity)
    {
        tileEntity = entity;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.isUseableByPlayer(player);
    }
}
