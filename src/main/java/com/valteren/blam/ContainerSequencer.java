/*
 * Container bound to one TileEntitySequencer; it stores only that tile entity and answers its
 * single yes/no query from it.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerSequencer
  extends Container
{
  private TileEntitySequencer tileEntity;
  
  public ContainerSequencer(InventoryPlayer invPlayer, TileEntitySequencer tileEntity)
  {
    this.tileEntity = tileEntity;
  }
  
  /**
   * The answer comes straight from the tile entity's isUseableByPlayer, so the rules live there.
   */
  public boolean func_75145_c(EntityPlayer par1EntityPlayer)
  {
    return this.tileEntity.isUseableByPlayer(par1EntityPlayer);
  }
}
